/*
 * A chat screen that sends user text to a streaming AI API and shows the replies as Markdown rows
 * in a list. When conversationId is zero or less, sending first creates a conversation.
 * sendMessage then adds the question and a blank answer row and starts that id's AiChatStreamApi,
 * which is kept in apiMap. Stream callbacks for the current id are throttled and posted to a
 * main-looper Handler that writes the last row; an end or failure message turns sending back on.
 * Loading history rebuilds the list from a server response, and auto-scroll follows the bottom
 * unless the user has dragged away from it.
 */
package com.evnedor.ai.shao.ai.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.ai.shao.ai.model.AiChatStreamInfo;
import com.evnedor.ai.shao.ai.network.AiChatStreamApi;
import com.evnedor.ai.shao.ai.network.RequestCallback;
import com.evnedor.ai.shao.ai.network.RequestManager;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryDataBean;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;
import com.evnedor.ai.shao.ai.ui.adapter.AiChatAdapter;
import com.evnedor.ai.shao.ai.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.noties.markwon.Markwon;

import retrofit2.Call;
import retrofit2.Response;

import com.ixneren.android.iweekly.resources.AppResources;

/**
 * AI聊天界面
 *
 */

public class AiChatFragment extends BaseFragment implements AiChatStreamApi.ICallback
{
	/**
	 * AI聊天回调投送消息，消息内容
	 */
	public static final int MSG_CHUNK = 1;
	
	/**
	 * AI聊天回调结束消息，消息内容
	 */
	public static final int MSG_END = 2;
	
	/**
	 * 按帧输出流式输出聊天信息的时间间隔
	 */
	private static final long FLUSH_INTERVAL = 300;
	
	/**
	 * 历史记录按钮
	 */
	public ImageView historyButton;
	
	/**
	 * 创建新聊天按钮
	 */
	public ImageView newChatButton;
	
	/**
	 * 聊天标题
	 */
	public TextView titleView;
	
	/**
	 * AI聊天信息列表的权柄
	 */
	public RecyclerView chatRecyclerView;
	
	/**
	 * 输入字段
	 */
	public EditText inputEditText;
	
	/**
	 * 发送按钮
	 */
	public Button sendButton;
	
	/**
	 * 新聊天提示布局
	 */
	public ViewGroup newChatLayout;
	
	/**
	 * AI聊天适配器
	 */
	public AiChatAdapter adapter;
	
	/**
	 * AI文本解析器
	 */
	public Markwon parser;
	
	/**
	 * 父组件监听器
	 */
	public AiChatListener listener;
	
	/**
	 * 对话ID
	 */
	public int conversationId;
	
	/**
	 * 是否触摸
	 */
	public boolean userTouching;
	
	/**
	 * 是否应当自动滚动
	 */
	public boolean shouldAutoScroll;
	
	/**
	 * 是否正在创建对话
	 */
	public boolean creating;
	
	/**
	 * 是否在加载历史记录
	 */
	public boolean loadingHistory;
	
	/**
	 * 用于下载AI聊天反馈的API接口Map
	 */
	public Map<Integer, AiChatStreamApi> apiMap = new HashMap<>();
	
	/**
	 * 上次刷新的时间
	 */
	public long lastUpdateTime = System.currentTimeMillis();
	
	/**
	 * 用于刷新MarkDown内容的Handler对象，负责MarkDown的转译和刷新
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		// Runs on the main looper, so adapter and view updates happen on the UI thread whichever
		// thread posts the message.
		@Override
		public void handleMessage(@NonNull Message msg)
		{
			switch (msg.what)
			{
				//MSG_END类型的Handler不仅包含MSG_CHUNK的内容
				//更多还多出来一些结束标记位需要处理
				case MSG_END:
				{
					sendButton.setEnabled(true);
					if (listener != null)
						listener.onStreamEnd();
				}
				// MSG_END has no break and falls through into this case. After turning sending
				// back on, it also updates the last row, and msg.what == MSG_END passes true as
				// the end flag.
				case MSG_CHUNK:
				{
					// Both the raw text and its Markdown parse go to updateLastItem.
					String chunk = msg.obj.toString();
					adapter.updateLastItem(msg.what == MSG_END, chunk, parser.parse(chunk));
					scrollToBottomIfNeeded();
				}
			}
		}
	};
	
	@SuppressLint("ClickableViewAccessibility")
	private void initViews(){
		//定义标签权柄
		historyButton = rootView.findViewById(AppResources.id.history_btn);
		newChatButton = rootView.findViewById(AppResources.id.new_btn);
		titleView = rootView.findViewById(AppResources.id.title_tv);
		chatRecyclerView = rootView.findViewById(AppResources.id.recyclerView);
		inputEditText = rootView.findViewById(AppResources.id.editText);
		sendButton = rootView.findViewById(AppResources.id.ai_send_btn);
		newChatLayout = rootView.findViewById(AppResources.id.new_chat_layout);
		
		// 初始化适配器
		adapter = new AiChatAdapter(activity, parser);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setSmoothScrollbarEnabled(true);
		chatRecyclerView.setLayoutManager(layoutManager);
		chatRecyclerView.setAdapter(adapter);
		chatRecyclerView.setItemViewCacheSize(0); // 禁用缓存
		// With item animations off, the frequent last-row updates are not animated one by one.
		chatRecyclerView.setItemAnimator(null); // 禁用动画
		
		// 设置触摸监听，手指抬起时若已滑到最后一项则恢复自动滚动
		chatRecyclerView.setOnTouchListener((v, event) -> {
			// Dragging sets userTouching, which blocks scrollToBottomIfNeeded. On release,
			// auto-scroll resumes only if the last item is visible: with 10 items, a last visible
			// position of 9 turns it on and 8 turns it off.
			if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				userTouching = true;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				userTouching = false;
				LinearLayoutManager lm = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
				int lastVisible = lm.findLastVisibleItemPosition();
				int totalCount = chatRecyclerView.getLayoutManager().getItemCount();
				if (lastVisible == totalCount - 1)
				{
					shouldAutoScroll = true;
				}
				else
				{
					shouldAutoScroll = false;
				}
			}
			// Returning false leaves scrolling to the RecyclerView's own touch handling.
			return false;
		});
		
		// 设置关闭按钮
		rootView.findViewById(AppResources.id.close_btn).setOnClickListener(v ->
			activity.finish()
		);
		
		//设置历史记录
		historyButton.setOnClickListener(v -> {
			if (listener != null)
				listener.onHistoryClicked();
		});
		
		//设置新建聊天按钮的功能
		newChatButton.setOnClickListener(v -> {
			// An empty list already counts as a new conversation, so only a toast is shown.
			if (adapter.getItems().isEmpty())
				showToastRes(AppResources.string.ai_chat_already_new);
			else
				resetConversation();
		});
		
		//设置发送按钮的功能
		sendButton.setOnClickListener(v -> {
			String msg = inputEditText.getText().toString();
			// Empty input is ignored; whitespace-only text is still sent.
			if (!msg.isEmpty())
			{
				// With no conversation yet (id 0 after a reset), one is created first, and the
				// same text is sent once creation returns an id.
				if (conversationId <= 0)
					createConversation(msg);
				else
					sendMessage(conversationId, msg);
			}
		});
		
	}
	
	/**
	 * 文本聊天新建窗口
	 *
	 * @return fragment
	 */
	public static AiChatFragment newInstance()
	{
		AiChatFragment fragment = new AiChatFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * 判断对话窗口id是否一致，一致则重置对话id并刷新
	 *
	 * @param id 聊天窗口记录
	 */
	public void onConversationDeleted(int id)
	{
		if (conversationId == id)
		{
			resetConversation();
		}
	}
	
	/**
	 * 更新发送消息的状态显示
	 */
	public final void updateSendState()
	{
		//判断当前对话的API是否仍在加载
		AiChatStreamApi api = getApi(conversationId);
		// Called after the rows are rebuilt. If this conversation's stream is still running, a
		// blank answer row is appended as the last row for the stream to write into, and sending
		// stays off.
		if (api.isLoading())
		{
			sendButton.setEnabled(false);
			//仍在加载，添加一条用于接收回复的空白信息
			AiChatStreamInfo info = AiChatStreamInfo.createAnswerInfo();
			info.setParseNode(parser.parse(info.getContent()));
			adapter.addItem(info);
		}
		else
		{
			sendButton.setEnabled(true);
		}
	}
	
	/**
	 * 提取相应的API发送信息
	 *
	 * @param id     请求标识
	 */
	public final AiChatStreamApi getApi(int id)
	{
		//判断是否有API请求
		if (!apiMap.containsKey(id))
		{
			//根据标识新建一个API等待信息
			AiChatStreamApi api = new AiChatStreamApi(id);
			// Every API created here reports to this fragment; the callbacks drop events whose id
			// is not conversationId. This method creates an API when none exists, so it does not
			// return null.
			api.setCallback(this);
			apiMap.put(id, api);
			return api;
		}
		else
			return apiMap.get(id);
	}
	
	public void loadHistory(AiChatHistoryListBean.AiChatHistory item)
	{
		//如果ID<=0或者没有任何信息，则直接返回
		if (item == null || item.getId() <= 0 || loadingHistory)
			return;
		
		//获取聊天的ID
		int id = item.getId();
		// Selecting the conversation that is already open leaves its rows and any running stream
		// untouched.
		if (id == conversationId)
			return;
		
		//开始加载历史记录
		loadingHistory = true;
		// Rows are cleared and the id switched before the request. While loadingHistory is true,
		// stream responses for the new id are dropped, and those for the old id fail the id check.
		adapter.clearItems();
		setConversation(id, item.getTitle());
		showLoading();
		
		// 请求历史记录
		RequestCallback<AiChatHistoryDataBean> callback = new RequestCallback<AiChatHistoryDataBean>()
		{
			@Override
			public void onFailure(Call<AiChatHistoryDataBean> call, Throwable t)
			{
				// Callbacks that arrive once the host is finishing touch no views or flags.
				if (activity == null || activity.isFinishing())
					return;
				
				loadingHistory = false;
				dismissLoading();
				updateSendState();
				super.onFailure(call, t);
			}
			
			@Override
			public void onResponse(Call<AiChatHistoryDataBean> call, Response<AiChatHistoryDataBean> response)
			{
				if (activity == null || activity.isFinishing())
					return;
				dismissLoading();
				
				if (response.isSuccessful() && response.body() != null)
				{
					if (response.body().getData() != null)
					{
						//将历史记录转换为聊天信息
						List<AiChatHistoryDataBean.AiChatHistoryData> history = response.body().getData();
						ArrayList<AiChatStreamInfo> cache = new ArrayList<>();
						for (AiChatHistoryDataBean.AiChatHistoryData data : history)
						{
							AiChatStreamInfo info;
							// Only the role "user" becomes a question; any other role, including
							// null, becomes an answer row.
							if ("user".equals(data.getRole()))
								info = AiChatStreamInfo.createAskInfo(data.getContent());
							else
								info = AiChatStreamInfo.createAnswerInfo(data.getContent());
							info.setParseNode(parser.parse(info.getContent()));
							cache.add(info);
						}
						
						adapter.setItems(cache);
						// Runs after setItems, so the blank row for a live stream comes after the
						// history.
						updateSendState();
						// 滚动到底部
						scrollToBottomIfNeeded();
						// Cleared only after the rows are in place, so stream chunks for this id
						// are accepted again from here on.
						loadingHistory = false;
						return;
					}
					else if (response.body().getError() != null)
					{
						String error = response.body().getError().getMsg();
						// Falls back to the numeric code when the message is missing or empty; for
						// example, code 7 shows "Error code 7".
						if (error == null || error.isEmpty())
							error = "Error code " + response.body().getError().getCode();
						showToast(error);
					}
				}
				// Reached for unsuccessful responses, missing bodies, and bodies with neither data
				// nor error; the send state is still refreshed.
				updateSendState();
				loadingHistory = false;
				super.onResponse(call, response);
			}
		};
		
		RequestManager.getInstance().getAiChatHistory(callback, id);
	}
	
	
	public final void createConversation(String msg)
	{
		//如果正在创建信息
		if (creating)
			return;
		
		//反之则重新创建相关信息
		creating = true;
		// creating blocks repeated taps until the request returns; both onFailure and onResponse
		// clear it.
		showLoading();
		RequestCallback<CreateAiChatBean> callback = new RequestCallback<CreateAiChatBean>()
		{
			@Override
			public void onFailure(Call<CreateAiChatBean> call, Throwable t)
			{
				if (activity == null || activity.isFinishing())
					return;
				creating = false;
				dismissLoading();
				super.onFailure(call, t);
			}
			
			@Override
			public void onResponse(Call<CreateAiChatBean> call, Response<CreateAiChatBean> response)
			{
				if (activity == null || activity.isFinishing())
					return;
				creating = false;
				dismissLoading();
				
				if (response.isSuccessful() && response.body() != null)
				{
					// A positive id is required. The original text is then sent as the first
					// message, and setConversation inside sendMessage switches to the new id.
					if (response.body().getData() != null && response.body().getData().getId() > 0)
					{
						int conversationID = response.body().getData().getId();
						sendMessage(conversationID, msg);
						return;
					}
					else if (response.body().getError() != null)
					{
						String error = response.body().getError().getMsg();
						if (error == null || error.isEmpty())
							error = "Error code " + response.body().getError().getCode();
						showToast(error);
					}
				}
				super.onResponse(call, response);
			}
		};
		RequestManager.getInstance().createAiChat(callback, msg);
	}
	
	/**
	 * 滚动到底部
	 */
	public final void scrollToBottomIfNeeded()
	{
		// Skipped while the user is dragging or has left the bottom; setConversation turns
		// auto-scroll back on.
		if (!userTouching && shouldAutoScroll)
		{
			chatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
		}
	}
	
	/**
	 * 发送消息
	 *
	 * @param id   消息标识
	 * @param text 消息内容
	 */
	public final void sendMessage(int id, String text)
	{
		//提取相应的请求
		AiChatStreamApi api = getApi(id);
		//请求不存在或正在加载，则返回
		if (api == null || api.isLoading())
			return;
		
		//设置当前对话
		setConversation(id, text);
		
		// 添加用户消息
		adapter.addItem(AiChatStreamInfo.createAskInfo(text));
		inputEditText.setText("");
		// Sending stays off until the handler processes MSG_END, resetConversation runs, or
		// updateSendState finds the stream idle.
		sendButton.setEnabled(false);
		
		// 添加空白回复
		AiChatStreamInfo info = AiChatStreamInfo.createAnswerInfo();
		// The empty answer is parsed up front so the row has a parse node before any chunk
		// arrives.
		info.setParseNode(parser.parse(info.getContent()));
		adapter.addItem(info);
		
		// 滚动到底部
		scrollToBottomIfNeeded();
		// 发起请求
		api.requestOpenAiStream(text);
	}
	
	/**
	 * 设置父组件监听器
	 *
	 * @param listener 父组件监听器
	 */
	public void setListener(AiChatListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * 设置当前的对话窗口
	 *
	 * @param id    标识信息
	 * @param title 标题信息
	 */
	public final void setConversation(int id, String title)
	{
		// Auto-scroll is turned back on even when the id is unchanged. Only a new id sets the
		// title and swaps the empty-state layout for the list; when sendMessage opens a new
		// conversation, the message text becomes the title.
		shouldAutoScroll = true;
		if (conversationId == id)
			return;
		
		//获取聊天窗口的id，并设置标题
		conversationId = id;
		titleView.setText(title);
		newChatLayout.setVisibility(View.GONE);
		chatRecyclerView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 重置对话信息
	 */
	public final void resetConversation()
	{
		//重置对话信息
		conversationId = 0;
		// Id 0 makes the next send create a conversation. Streams still in apiMap keep running,
		// but their callbacks no longer match conversationId.
		adapter.clearItems();
		titleView.setText(AppResources.string.ai_chat_title);
		newChatLayout.setVisibility(View.VISIBLE);
		chatRecyclerView.setVisibility(View.GONE);
		sendButton.setEnabled(true);
	}
	
	@Override
	public void onAiStreamFailure(int id, int code, String error)
	{
		if (id != conversationId || activity == null || activity.isFinishing())
			return;
		String errorText = getString(AppResources.string.ai_error_info, error);
		// The error text is posted twice: MSG_CHUNK shows it, and MSG_END shows it again as the
		// final content and turns sending back on.
		Message.obtain(handler, MSG_CHUNK, errorText).sendToTarget();
		Message.obtain(handler, MSG_END, errorText).sendToTarget();
	}
	
	@Override
	public void onAiStreamFinished(int id)
	{
	
	}
	
	@Override
	public void onAiStreamResponse(int id, String status, String text)
	{
		// Dropped for another conversation or while history is loading, so a background stream
		// never writes into the visible list.
		if (id != conversationId || activity == null || activity.isFinishing() || loadingHistory)
			return;
		//当前时间
		long now = System.currentTimeMillis();
		//超过刷新间隔才投送消息，并记录刷新时间
		if (now - lastUpdateTime > FLUSH_INTERVAL)
		{
			// Throttle with a 300 ms interval: responses at 100, 250 and 350 ms after the last
			// flush post only the 350 ms one. The end status posts MSG_END whatever the throttle
			// does, so the final text always reaches the list.
			Message.obtain(handler, MSG_CHUNK, text).sendToTarget();
			lastUpdateTime = System.currentTimeMillis();
		}
		
		// 结束时保证最后一次更新
		if ("end".equals(status))
			Message.obtain(handler, MSG_END, text).sendToTarget();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		//填充布局，创建解析器并初始化控件
		inflateView(AppResources.layout.ai_fragment_chat);
		// The parser has to exist before initViews, which hands it to the adapter.
		parser = Markwon.create(activity);
		initViews();
		return rootView;
	}
	
	/**
	 * AI聊天界面监听器
	 *
	 */
	public interface AiChatListener
	{
		/**
		 * 点击历史记录按钮
		 */
		void onStreamEnd();
		
		/**
		 * 发送消息的按钮已就绪
		 */
		void onHistoryClicked();
	}
}
