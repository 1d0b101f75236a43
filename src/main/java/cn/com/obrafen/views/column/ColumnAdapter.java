/*
 * List adapter for column tags. Items come in through addTagList, and ArticleViewHolder builds
 * each row from the image config. A TagSelectCallback registered with the main activity moves
 * selectedPosition to the row whose tag name matches the chosen tag. totalCount is set by the
 * caller and is not derived from the item count.
 */
package cn.com.obrafen.views.column;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.listener.MainListener;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.views.config.ImageData;
import cn.com.obrafen.views.index.adapter.ArticleViewHolder;
import cn.com.drararel.SlateApplication;

import java.util.List;

/**
 * 栏目列表适配器
 */
public class ColumnAdapter extends ArrayAdapter<TagInfo> {
    int selectedPosition = 0;//选中的索引
    private Context context;
    private ImageData columnInfo;
    /**
     * Stays -1 until setTotalCount is called.
     */
    private int totalCount = -1;//总数
    private MainListener listener = new TagSelectCallback(this);

    public ColumnAdapter(Context context, ImageData columnInfo) {
        super(context, 0);
        this.context = context;
        this.columnInfo = columnInfo;
        // Registration only happens when the context is a CommonMainActivity; in any other context
        // the selection callback is never attached.
        if (context instanceof CommonMainActivity) {
            ((CommonMainActivity) context).addListener(listener);
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagInfo info = getItem(position);
        ArticleViewHolder holder = ArticleViewHolder.obtain(context,
                convertView, columnInfo.getList().getData(),"");
        holder.bindTagInfo(info, position, this);
        return holder.getRootView();
    }

    /**
     * 向适配器中添加数据
     */
    public void addTagList(List<TagInfo> lists) {
        synchronized (lists) {
            for (TagInfo bean : lists) {
                add(bean);
            }
        }
    }

    /**
     * 设置栏目总数量
     */
    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * When the subscribe mode is 1, a request to select index 0 is ignored and the previous
     * selection is kept; any other index is stored unchanged.
     */
    public void setSelectedPosition(int selected) {
        // 模式为1时不选中第0项
        if (SlateApplication.subscribeStatus.getMode() == 1 && selected == 0) {

        } else {
            selectedPosition = selected;
        }
    }

}
