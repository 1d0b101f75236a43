/*
 * onTagSelected casts the object to a String tag name, resets selectedPosition to -1, picks the
 * first item whose tag name equals it, then refreshes the list. Any exception, such as a
 * non-String argument, is printed and the selection stays as set so far.
 */
package cn.com.obrafen.views.column;

import cn.com.obrafen.listener.MainListener;

/**
 * 栏目选中回调
 */
class TagSelectCallback implements MainListener {
    final ColumnAdapter adapter;

    TagSelectCallback(ColumnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagSelected(Object object) {
        try {
            adapter.selectedPosition = -1;
            String tag = (String) object;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).getTagName().equals(tag)) {
                    adapter.selectedPosition = i;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
