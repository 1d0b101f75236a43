/*
 * Sends a chat message to the AI stream endpoint and passes the server-sent lines to an ICallback
 * as they arrive. requestOpenAiStream posts the message as JSON through OkHttp, then reads the
 * response body line by line, parsing each "data: " line into one shared AiChatStreamBean and
 * throttling intermediate updates. mLoading allows only one stream at a time per instance. The
 * client id the server returns is stored for the session through ChatSessionStore until the stream
 * ends normally. If a stored id exists when the object is built, checkBuildTask starts
 * TaskStatusThread, which waits and polls before reporting the session finished.
 */
package cn.com.obrafen.iweekly.ai.network;

import android.content.Context;
import android.util.Log;

import cn.com.obrafen.iweekly.ai.network.bean.AiChatStreamBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.ixneren.android.iweekly.util.ChatSessionStore;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AiChatStreamApi {

    /**
     * Checked again before each event is sent, so a callback set after a request starts still
     * receives the later events.
     */
    private ICallback callback;
    private int sessionId;
    private int mChatType;

    private Context mContext;
    /**
     * True while a stream request or the status thread is running; requestOpenAiStream returns at
     * once without sending anything while it is set.
     */
    private boolean mLoading;
    /**
     * Client id of an unfinished stream for this session, either loaded from ChatSessionStore or
     * taken from the first stream data that carries one; cleared after a stream ends normally.
     */
    private String mClientId;

    /**
     * Runs checkBuildTask at once, so a session with a stored client id starts polling as soon as
     * the object exists, and requestOpenAiStream calls are ignored until that thread clears
     * mLoading.
     */
    public AiChatStreamApi(Context context, int sessionId,int chatType) {
        this.mContext = context;
        this.sessionId = sessionId;
        this.mChatType = chatType;
        checkBuildTask();
    }

    /**
     * Returns true when work is already running or has just been resumed from a stored client id.
     * Returns false only when nothing is running and the session has no stored, non-empty id.
     */
    public boolean checkBuildTask() {
        if (isLoading()) {
            return true;
        }
        mClientId = ChatSessionStore.getClientId(mContext, sessionId);
        if (mClientId != null && !mClientId.isEmpty()) {
            mLoading = true;
            new TaskStatusThread().start();
            return true;
        }
        return false;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Posts the common parameters plus sessionId, content, message_type and, when given, meta_info
     * as JSON. The callbacks below run on an OkHttp worker thread, not the main thread.
     */
    public void requestOpenAiStream(String content, int message_types, Map<String, Object> mapData) {
        if (mLoading) {
            return;
        }

        mLoading = true;
        HashMap<String, Object> params = RequestParams.getInstance().commonParamMap();
        params.put("sessionId", sessionId);
        params.put("content", content);
        params.put("message_type", message_types);
        if (mapData != null) {
            params.put("meta_info", mapData);
        }

        String paramsJson = new JSONObject(params).toString();
        RequestBody body = RequestBody.create(MediaType.get("application/json"), paramsJson);
        Request request = new Request.Builder()
                .url(AI_URL.getAiChatStream())
                .post(body)
                .build();

        HttpClient.getClient().newCall(request).enqueue(new Callback() {
            // One bean per request, updated by every data line and passed to every callback, so
            // receivers see the same object each time. lastUpdateDataTime starts at 0, so the
            // first status-2 update always passes the throttle.
            AiChatStreamBean bean = new AiChatStreamBean();
            long lastUpdateDataTime = 0;
            int lastUpdateType = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                mLoading = false;
                if (callback != null) {
                    callback.onAiStreamFailure(sessionId, 0, e.getMessage(), bean);
                }
                if (callback != null) {
                    callback.onAiStreamFinished(sessionId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // An HTTP error goes through onFailure, which clears mLoading and reports a
                    // failure and then finished; the stored client id is left in place.
                    onFailure(call, new IOException(response.message()));
                    return;
                }
                try {
                    InputStream inputStream = response.body().byteStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    String jsonString;

                    while ((line = reader.readLine()) != null) {

                        if (line.startsWith("data: ")) {
                            Log.i("AiChatStreamApi", line);
                            // Drops the six-character "data: " prefix and keeps the JSON payload.
                            // Lines without that prefix, such as blank separators, are skipped.
                            jsonString = line.substring(6);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // 检查code是否为200
                                int code = jsonObject.optInt("code", 0);
                                // A non-200 code reports the message as a failure and stops
                                // reading. Control then still reaches the finished callback and
                                // the client id clearing after the loop.
                                if (code != 200) {
                                    String message = jsonObject.optString("message");
                                    if (callback != null) {
                                        callback.onAiStreamFailure(sessionId, 0, message, bean);
                                    }
                                    break;
                                }

                                if (jsonObject.has("data")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    bean.parseJson(data);
                                    // Saves the id only when none is known, so an instance that
                                    // already holds an id keeps it.
                                    if (mClientId == null && bean.getClientId() != null && !bean.getClientId().isEmpty()) {
                                        mClientId = bean.getClientId();
                                        ChatSessionStore.saveClientId(mContext, sessionId, bean.getClientId());
                                    }

                                    // Status 2 marks an intermediate chunk. If one chunk is
                                    // delivered at t=1000 ms, a chunk at 1200 is skipped because
                                    // 200 is not over 300, and one at 1301 is delivered. Skipped
                                    // chunks have still been parsed into bean.
                                    if (bean.getMessage_status() == 2) {
                                        // throttle intermediate updates to one per 300 ms
                                        if (System.currentTimeMillis() - lastUpdateDataTime > 300) {
                                            if (callback != null) {
                                                callback.onAiStreamResponse(sessionId, bean);
                                            }
                                            lastUpdateDataTime = System.currentTimeMillis();
                                            continue;
                                        } else {
                                            continue;
                                        }
                                    }
                                    // Any other status is delivered without throttling. Status 3
                                    // is delivered and then ends the read loop.
                                    if (callback != null) {
                                        callback.onAiStreamResponse(sessionId, bean);
                                    }

                                    if (bean.getMessage_status() == 3) {
                                        break;
                                    }

                                }

                            } catch (Exception ex) {
                            }

                        }
                    }

                } catch (Exception e) {
                    // On a read error, the failure is reported only if status 3 has not been seen.
                    // Returning here skips onAiStreamFinished and keeps the stored client id;
                    // finally still closes the response.
                    e.printStackTrace();
                    mLoading = false;
                    if (bean.getMessage_status() != 3) {
                        if (callback != null) {
                            callback.onAiStreamFailure(sessionId, 0, e.getMessage(), bean);
                        }
                    }
                    return;
                } finally {
                    response.close();
                }
                // Normal end: clears loading, reports finished, and removes the client id from
                // memory and from ChatSessionStore, so a new instance for this session does not
                // start the status thread.
                mLoading = false;
                if (callback != null) {
                    callback.onAiStreamFinished(sessionId);
                }
                mClientId = null;
                ChatSessionStore.clearClientId(mContext, sessionId);
            }
        });
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public interface ICallback {
        void onAiStreamResponse(int sessionId, AiChatStreamBean bean);

        void onAiStreamFailure(int sessionId, int code, String msg, AiChatStreamBean bean);

        void onAiStreamFinished(int sessionId);
    }

    /**
     * Started by checkBuildTask for a session with a stored client id. It waits one second, then
     * calls request() every five seconds until it reports completion, then sends
     * onAiStreamFinished and clears mLoading. It does not clear the stored client id.
     */
    public class TaskStatusThread extends Thread {
        AiChatStreamBean tmpBean = null;

        private boolean request() {
            return true;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            while (true) {
                boolean completed = request();
                if (completed) {
                    break;
                }
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            if (callback != null) {
                callback.onAiStreamFinished(sessionId);
            }
            mLoading = false;
        }
    }
}
