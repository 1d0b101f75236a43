/*
 * Shows one mixed list of two entry kinds: tasks that earn coins, and coin items that can be
 * exchanged. getView tells them apart by type. Task rows show points in green with no button. Coin
 * rows show a red price and an exchange button that passes the item to the coin activity. The ids
 * set by setHighlightIds pick which rows carry a section heading.
 */
package cn.com.ralrinix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;
import cn.com.drararel.view.ViewHolder;
import cn.com.ralrinix.R;
import cn.com.ralrinix.model.ExchangeData.CoinItem;
import cn.com.ralrinix.model.CoinTaskData.TaskItem;

import java.util.List;

public class MyCoinAdapter extends BaseAdapter2<Entry> {
  
  Context context;
  
  /**
   * Id of the task row that gets the get_more_coin heading; empty until setHighlightIds is called.
   */
  private String highlightId = "";
  /**
   * Id of the coin row that gets the exchange heading.
   */
  private String highlightExchangeId = "";

  public MyCoinAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Entry item = getItem(position);
    ViewHolder holder = ViewHolder
        .getOrCreate(context, convertView,
            R.layout.my_coin_listview_item);
    View head = holder.findView(R.id.my_coin_item_head_layout);
    TextView head_title = (TextView) holder.findView(R.id.my_coin_item_head_title);
    TextView title = (TextView) holder.findView(R.id.my_coin_item_title);
    TextView desc = (TextView) holder.findView(R.id.my_coin_item_desc);
    TextView number = (TextView) holder.findView(R.id.my_coin_item_number);
    Button exchange = (Button) holder.findView(R.id.my_coin_item_button);

    if (item instanceof TaskItem) {
      TaskItem taskItem = (TaskItem) item;
      // Only the row whose id matches shows the heading; every other row hides it, which also
      // resets recycled views.
      if (taskItem.getId().equals(highlightId)) {
        head.setVisibility(View.VISIBLE);
        head_title.setText(R.string.get_more_coin);
      } else {
        head.setVisibility(View.GONE);
      }
      title.setText(taskItem.getTitle());
      desc.setText(taskItem.getDesc());
      desc.setTextColor(context.getResources().getColor(
          R.color.my_coin_green_color));
      // Points are shown with a plus sign, so 5 becomes "+5".
      number.setText("+" + taskItem.getPoints());
      number.setTextColor(context.getResources().getColor(
          R.color.my_coin_green_color));
      // Visibility is set both ways because a recycled view may come from a coin row.
      number.setVisibility(View.VISIBLE);
      exchange.setVisibility(View.GONE);

    } else if (item instanceof CoinItem) {
      final CoinItem coinItem = (CoinItem) item;
      if (coinItem.getId().equals(highlightExchangeId)) {
        head.setVisibility(View.VISIBLE);
        head_title.setText(R.string.exchange);
      } else {
        head.setVisibility(View.GONE);
      }
      title.setText(coinItem.getName());
      // The price is turned into text and formatted into the coin string resource.
      desc.setText(ValueUtils.formatString(context, R.string.coin,
          coinItem.getPrice() + ""));
      desc.setTextColor(context.getResources().getColor(
          R.color.my_coin_red_color));
      // Mirror of the task branch: hides the number and shows the exchange button.
      number.setVisibility(View.GONE);
      exchange.setVisibility(View.VISIBLE);
      exchange.setOnClickListener(new CoinExchangeClickListener(this, coinItem));
    }
    return holder.getRootView();
  }
  
  public void setEntries(List<Entry> list) {
    synchronized (list) {
      for (Entry entry : list) {
        add(entry);
      }
    }
  }
  
  /**
   * An id that matches no row leaves every heading of that kind hidden.
   */
  public void setHighlightIds(String highId, String exId) {
    highlightId = highId;
    highlightExchangeId = exId;
  }

}
