package cn.com.obrafen.listener;

import android.content.Context;
import android.widget.Toast;

import cn.com.obrafen.R;

/** Told when an article was added to or removed from the favourites; tells the user. */
public class FavListener {
    protected final Context context;

    public FavListener(Context context) {
        this.context = context;
    }

    public void onFavChanged(boolean added) {
        Toast.makeText(context, added ? R.string.fav_added : R.string.fav_removed, Toast.LENGTH_SHORT).show();
    }
}
