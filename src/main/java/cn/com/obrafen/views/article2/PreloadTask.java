/*
 * Background task that preloads the resource for key through ResourceIds, using the binder's
 * context. If the task is cancelled, it tells ResourceIds to cancel that same preload.
 */
package cn.com.obrafen.views.article2;

import android.os.AsyncTask;

import cn.com.drararel.util.ResourceIds;

class PreloadTask extends AsyncTask<String, Integer, b.g.g.n> {
    final String key;
    final ArticleItemBinder owner;

    PreloadTask(ArticleItemBinder owner, String key) {
        super();
        this.owner = owner;
        this.key = key;
    }

    @Override
    protected b.g.g.n doInBackground(String... params) {
        // Arguments passed to execute are ignored; the key comes only from the constructor.
        ResourceIds.preload(key, owner.context);
        // The result is always null, and onPostExecute only calls super.
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        ResourceIds.cancelPreload(key);
    }

    @Override
    protected void onPostExecute(b.g.g.n result) {
        super.onPostExecute(result);
    }
}
