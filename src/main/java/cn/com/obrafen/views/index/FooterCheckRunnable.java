/*
 * Starts loading more rows when the column's list is scrolled to its bottom and still has a
 * footer.
 */
package cn.com.obrafen.views.index;

class FooterCheckRunnable implements Runnable {

    final ColumnListView columnListView;

    FooterCheckRunnable(ColumnListView listView) {
        columnListView = listView;
    }

    @Override
    public void run() {
        // The footer count check keeps a list with no footer from trying to load more.
        if (columnListView.listView.isAtBottom()
                && columnListView.listView.getFooterViewsCount() > 0) {
            columnListView.listView.startLoadMore();
        }
    }
}
