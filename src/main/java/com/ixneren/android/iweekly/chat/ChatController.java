/*
 * Drives the AI conversation list. The first question of a new chat creates a server session, and
 * then each question goes to an AiChatStreamApi kept per session id. A question row and an empty
 * answer row go into the adapter, and stream callbacks update them on the main thread. chatId is
 * the state everything shares: stream and history responses for any other session are ignored.
 * That is how switching chats through loadHistory or startNewChat leaves older streams running
 * without touching the list.
 */
package com.ixneren.android.iweekly.chat;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.obrafen.iweekly.ai.adapter.AiChatAdapter;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.network.AiChatStreamApi;
import cn.com.obrafen.iweekly.ai.network.RequestCallback;
import cn.com.obrafen.iweekly.ai.network.RequestManager;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryDataBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatStreamBean;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The conversation shown in AiFragment's list: opens a session for the first question, streams
 * each answer into the list (AiChatStreamApi) and loads a chosen chat from the history.
 */
public class ChatController implements AiChatStreamApi.ICallback {

    /**
     * Callbacks to the hosting screen; each call is skipped while no listener is set.
     */
    public interface ChatListener {
        /** A question leaves the input: the keyboard may close. */
        void onClearRequested();

        /** A new chat got its title (the first question). */
        void onTitleChanged(String title);

        /** An answer has ended: the send bar may take the next question. */
        void onChatCleared();
    }

    private final FragmentActivity activity;
    private final RecyclerView list;
    private final AiChatAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One stream API per session id, created on demand and kept. A chat left while answering can
     * then be seen as still loading when it is opened again.
     */
    private final Map<Integer, AiChatStreamApi> apiMap = new HashMap<>();
    private ChatListener listener;
    /**
     * 0 means no session yet; sendMessage creates one before anything is sent.
     */
    private int chatId;
    /**
     * Set while createAiChat is pending. A question sent in that time is dropped rather than
     * creating a second session.
     */
    private boolean creating;

    public ChatController(FragmentActivity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
        // The list must already have an AiChatAdapter set before this controller is built.
        this.adapter = (AiChatAdapter) list.getAdapter();
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    /** The open chat session, 0 while the chat is new. */
    public int getChatId() {
        return chatId;
    }

    public void startNewChat() {
        // Streams already running are not stopped. Their callbacks carry the old id and no longer
        // match chatId.
        chatId = 0;
        adapter.clearItems();
    }

    /** Sends a question; the first one of a new chat opens a session first. */
    public void sendMessage(String text, Map<String, Object> params) {
        if (chatId > 0) {
            send(chatId, text, params);
            return;
        }
        if (creating) {
            return;
        }
        creating = true;
        RequestManager.getInstance().createAiChat(new RequestCallback<CreateAiChatBean>() {
            @Override
            public void onResponse(Call<CreateAiChatBean> call, Response<CreateAiChatBean> response) {
                creating = false;
                CreateAiChatBean body = response.body();
                // A session counts only with a positive id. Otherwise the error message from the
                // body, or the fallback text, is shown.
                if (body != null && body.getData() != null && body.getData().getId() > 0) {
                    chatId = body.getData().getId();
                    if (listener != null) {
                        listener.onTitleChanged(body.getData().getTitle());
                    }
                    // The question that caused the session to be created is sent once the session
                    // exists.
                    send(chatId, text, params);
                } else {
                    fail(body != null && body.getError() != null ? body.getError().getMsg() : null);
                }
            }

            @Override
            public void onFailure(Call<CreateAiChatBean> call, Throwable t) {
                creating = false;
                fail(t.getMessage());
            }
        }, text);
    }

    /** Shows the messages of a chat of the history. */
    public void loadHistory(AiChatHistoryListBean.AiChatHistory item) {
        // Opening the chat that is already shown does nothing.
        if (item == null || item.getId() == chatId) {
            return;
        }
        int id = item.getId();
        // chatId changes before the request, so a response arriving after another chat is chosen
        // fails the id check below and is dropped.
        chatId = id;
        adapter.clearItems();
        RequestManager.getInstance().getAiChatHistory(new RequestCallback<AiChatHistoryDataBean>() {
            @Override
            public void onResponse(Call<AiChatHistoryDataBean> call, Response<AiChatHistoryDataBean> response) {
                AiChatHistoryDataBean body = response.body();
                if (id != chatId || body == null || body.getData() == null) {
                    return;
                }
                List<AiChatStreamInfo> messages = body.getData();
                for (AiChatStreamInfo info : messages) {
                    if (info.getContent() != null) {
                        // Each message's content is parsed into a markdown node once, here, before
                        // the list shows it.
                        info.setParseNode(adapter.markdownParser.parse(info.getContent()));
                    }
                    info.setMsgState(3);
                }
                adapter.setItems(messages);
                // This session's answer is still streaming, so an empty answer row is appended
                // after the loaded messages.
                if (getApi(id).isLoading()) {
                    adapter.addItem(AiChatStreamInfo.createAnswerInfo());
                }
                list.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFailure(Call<AiChatHistoryDataBean> call, Throwable t) {
                fail(t.getMessage());
            }
        }, id);
    }

    private AiChatStreamApi getApi(int id) {
        AiChatStreamApi api = apiMap.get(id);
        if (api == null) {
            api = new AiChatStreamApi(activity, id, 1);
            api.setCallback(this);
            apiMap.put(id, api);
        }
        return api;
    }

    private void send(int id, String text, Map<String, Object> params) {
        AiChatStreamApi api = getApi(id);
        // Only one question per session is in flight; while its answer streams, further questions
        // are ignored.
        if (api.isLoading()) {
            return;
        }
        if (listener != null) {
            listener.onClearRequested();
        }
        AiChatStreamInfo ask = AiChatStreamInfo.createAskInfo(text);
        if (params != null && params.get("image_url") != null) {
            ask.getMetaInfo().setImage_url(String.valueOf(params.get("image_url")));
        }
        // The question row and an empty answer row are added before the request starts.
        adapter.addItem(ask);
        adapter.addItem(AiChatStreamInfo.createAnswerInfo());
        list.scrollToPosition(adapter.getItemCount() - 1);
        api.requestOpenAiStream(text, 1, params);
    }

    private void fail(String msg) {
        // A null or empty message is replaced by a fixed text. The listener is then told the
        // answer ended, so the send bar frees up after a failure too.
        Toast.makeText(activity, msg == null || msg.isEmpty() ? "网络异常" : msg, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onChatCleared();
        }
    }

    @Override
    public void onAiStreamResponse(int sessionId, AiChatStreamBean bean) {
        // Stream callbacks are moved onto the main thread, where the adapter and list may be
        // changed. Updates for a session other than the open one are dropped.
        handler.post(() -> {
            if (sessionId != chatId) {
                return;
            }
            // Status 3 finishes the answer; any other status updates it in place.
            if (bean.getMessage_status() == 3) {
                adapter.finishStreamingAnswer(bean);
            } else {
                adapter.updateStreamingAnswer(bean);
            }
            list.scrollToPosition(adapter.getItemCount() - 1);
        });
    }

    @Override
    public void onAiStreamFailure(int sessionId, int code, String msg, AiChatStreamBean bean) {
        handler.post(() -> {
            // A failure in a chat that is not shown is ignored, leaving its rows as they were.
            if (sessionId == chatId) {
                adapter.finishStreamingAnswer(bean);
                fail(msg);
            }
        });
    }

    @Override
    public void onAiStreamFinished(int sessionId) {
        // Only the open chat's end re-enables sending.
        handler.post(() -> {
            if (sessionId == chatId && listener != null) {
                listener.onChatCleared();
            }
        });
    }
}
