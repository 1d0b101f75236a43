/*
 * Builds a message page from the MessageList passed in. init checks the reward info, inflates the
 * layout, and either fills a MessageAdapter or replaces the list with the empty text. Each row's
 * text is chosen by the item's type code. Tapping a row goes through MessageItemClickListener back
 * to onItemClick, which picks a screen by the same code. allowJump is read when a row is clicked,
 * so changing it also affects rows already shown.
 */
package cn.com.ralrinix.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obrafen.widget.CheckScrollListview;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.adapter.BaseAdapter2;
import cn.com.ralrinix.listener.CardPageView;
import cn.com.ralrinix.model.MessageList;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.helper.CoinRewardHelper;

import java.util.List;

public class MessageView implements CardPageView {
	private Context context;
	private View rootView, barLayout;
	/**
	 * The constructor always overwrites this initial value with its argument, and init
	 * dereferences that argument.
	 */
	private MessageList messageData = new MessageList();
	private CheckScrollListview listView;
	private MessageAdapter adapter;
	private TextView emptyView;
	/**
	 * Passed to every navigation call in onItemClick for types 1 to 4.
	 */
	private boolean allowJump = true;
	public static final String MESSAGE_TAG = "message";

	public MessageView(Context context, MessageList messageData) {
		this.context = context;
		this.messageData = messageData;
		init();
	}

	private void init() {
		// The reward check runs before any view is inflated.
		CoinRewardHelper.checkReward(context, messageData.getRewardInfo());
		rootView = LayoutInflater.from(context).inflate(
				ResourceIds.Layout.activity_message, null);
		barLayout = rootView.findViewById(ResourceIds.Id.message_bar_layout);
		listView = (CheckScrollListview) rootView
				.findViewById(ResourceIds.Id.message_list_view);
		emptyView = (TextView) rootView
				.findViewById(ResourceIds.Id.message_no_msg);
		adapter = new MessageAdapter(context);
		listView.setAdapter(adapter);

		// With no messages the list is hidden and the empty text is shown instead.
		if (ValueUtils.listNotEmpty(messageData.getMessageList())) {
			adapter.addItems(messageData.getMessageList());
		}
		else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	public View getBackButton() {
		return rootView.findViewById(ResourceIds.Id.message_button_back);
	}

	public void setAllowJump(boolean allow) {
		this.allowJump = allow;
	}

	@Override
	public void setVisible(boolean show) {
		// Only the top bar is toggled; the list and the empty text keep their visibility.
		barLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	class MessageAdapter extends BaseAdapter2<MessageList.MessageItem> {
		public MessageAdapter(Context context) {
			super(context);
		}

		public void addItems(List<MessageList.MessageItem> items) {
			// Holds the list's monitor while copying, so other code that synchronizes on the same
			// list waits until every item is added.
			synchronized (items) {
				for (MessageList.MessageItem item : items) {
					add(item);
				}
			}
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view; a recycled row reuses the
			// holder stored in its tag.
			if (v == null) {
				holder = new ViewHolder();
				v = LayoutInflater.from(context).inflate(
						ResourceIds.Layout.favorites_item, null);
				holder.nameView = (TextView) v
						.findViewById(ResourceIds.Id.favorites_item_name);
				// Multi-line text lets long message texts wrap instead of being cut to one line.
				holder.nameView.setSingleLine(false);
				v.setTag(holder);
			}
			else {
				holder = (ViewHolder) v.getTag();
			}
			MessageList.MessageItem item = getItem(position);
			if (item != null) {
				String title = item.getContent();
				String name = "";
				// Type 1 formats the content and comment count, 2 the fan count, 3 a fixed text
				// and 4 the content. Type 0 and any other code leave the text empty.
				switch (item.getType()) {
				case 1:
					name = String.format(
							context.getString(ResourceIds.StringRes.message_new_comment),
							title, item.getCommentCount());
					break;
				case 2:
					name = String.format(
							context.getString(ResourceIds.StringRes.message_new_fans),
							item.getFansCount());
					break;
				case 3:
					name = context
							.getString(ResourceIds.StringRes.message_user_is_recommended);
					break;
				case 4:
					name = String.format(
							context.getString(ResourceIds.StringRes.message_card_is_recommended),
							title);
					break;
				case 0:
					break;
				default:
					break;
				}
				holder.nameView.setText(name);
				// A fresh listener is attached on every bind, so a recycled row opens the item it
				// now shows.
				v.setOnClickListener(new MessageItemClickListener(this, item));
			}
			return v;
		}

		protected void onItemClick(MessageList.MessageItem item) {
			// Type 2 opens the signed-in user's list with mode 2, type 3 opens that user's card,
			// and types 1 and 4 open the card detail by the item's card id turned into a string.
			// Type 0 and any other code do nothing.
			switch (item.getType()) {
			case 2:
				LoginData userInfo = UserStorage.getUser(context);
				CardActions.openUserList(context, userInfo, 2, allowJump);
				break;
			case 3:
				LoginData userInfo2 = UserStorage.getUser(context);
				CardActions.openUserCard(context, userInfo2, allowJump);
				// 中断，不执行卡片详情跳转
				break;
			case 4:
			case 1:
				CardActions.openCardDetail(context, item.getCardId() + "", allowJump);
				break;
			case 0:
				break;
			default:
				break;
			}
		}

	}

	class ViewHolder {
		TextView nameView;
	}

	@Override
	public View getView() {
		return rootView;
	}

}
