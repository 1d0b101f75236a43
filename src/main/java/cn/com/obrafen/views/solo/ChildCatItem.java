package cn.com.obrafen.views.solo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagInfoList;

import java.util.List;
import java.util.Map;

/**
 * One page of ChildCatPagerView: a child column, headed by a row of the columns under it
 * (AppValue.uriTagInfoList's child map). A tab goes to the pager view's TagSelectListener; the
 * row starts at the pager view's offset and follows notifyScroll.
 */
class ChildCatItem extends LinearLayout {
    private final View headView;
    private final int childSize;

    ChildCatItem(Context context, AttributeSet attrs, TagInfoList.TagInfo tag, final int offset,
            final BaseChildCatView parent) {
        super(context, attrs);
        setOrientation(VERTICAL);
        SoloHead head = new SoloHead(context, null) {
            @Override
            protected void onChildSelected(int index, TagInfoList.TagInfo info) {
                if (parent.tagSelectListener != null) {
                    parent.tagSelectListener.onTagSelected(index, info);
                }
            }
        };
        TagInfoList children = new TagInfoList();
        Map<String, List<TagInfoList.TagInfo>> map = AppValue.uriTagInfoList.getChildMap();
        if (ValueUtils.mapContains(map, tag.getTagName())) {
            children.getList().addAll(map.get(tag.getTagName()));
        }
        head.setData(children, "");
        childSize = children.getList().size();
        headView = head.getView();
        addView(headView);
        headView.post(new Runnable() {
            @Override
            public void run() {
                headView.scrollTo(offset, 0);
            }
        });
    }

    View getHeadView() {
        return headView;
    }

    int getChildSize() {
        return childSize;
    }

    void notifyScroll(int left, TagInfoList.TagInfo info) {
        headView.scrollTo(left, 0);
    }
}
