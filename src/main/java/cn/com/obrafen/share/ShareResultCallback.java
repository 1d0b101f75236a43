/*
 * Result callback that shares the stored title and content to Weibo only when the result is
 * confirmed. A false result does nothing.
 */
package cn.com.obrafen.share;

import cn.com.obrafen.util.account.BoolCallback;

class ShareResultCallback implements BoolCallback {
    final ResourceIds resourceIds;
    final String title;
    final String content;

    ShareResultCallback(ResourceIds resourceIds, String title, String content) {
        this.resourceIds = resourceIds;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onResult(boolean confirmed) {
        // The callback only forwards the share; the Weibo handling itself is in ResourceIds.
        if (confirmed) {
            this.resourceIds.shareToWeibo(this.title, this.content);
        }
    }
}
