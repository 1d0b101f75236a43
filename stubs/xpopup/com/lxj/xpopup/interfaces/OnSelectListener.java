// Stand-in for XPopup (com.lxj.xpopup, not served): list item selection.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
