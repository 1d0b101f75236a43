/*
 * Paging callbacks for scroll with offset, selection and removal, each by position.
 */
package cn.com.obrafen.views.listener;

/**
 * 页面事件
 */
public interface PageListener {
    public void onPageScrolled(int position, int yOffset);

    public void onPageSelected(int position);

    public void onPageRemoved(int position);
}
