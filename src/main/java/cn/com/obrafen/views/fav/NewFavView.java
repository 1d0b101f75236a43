/*
 * Reads the favourites once, when the view is built, for the uid stored as signed in. The list
 * does not refresh afterwards.
 */
package cn.com.obrafen.views.fav;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.util.EntryNavigator;

import java.util.List;

/**
 * The favourites screen's content: the signed-in user's favourite articles, newest first as the
 * favourites store keeps them; a tap opens the article. With none, a line says so.
 */
public class NewFavView extends FrameLayout {

    public NewFavView(Context context) {
        super(context);
        final List<ArticleItem> articles = FavoriteDatabase.getInstance(context)
                .getFavoriteArticles(UserStorage.getUid(context));
        // With no favourites, the view holds only the text line and no list.
        if (articles.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("暂无收藏");
            addView(empty);
            return;
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<ArticleItem>(context, android.R.layout.simple_list_item_1, articles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Each row's text is set to the title, because the plain ArrayAdapter would show
                // the item's toString.
                view.setText(getItem(position).getTitle());
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The navigator gets a one-element array holding only the tapped article.
                EntryNavigator.navigate(getContext(), new Entry[]{articles.get(position)});
            }
        });
        addView(list);
    }
}
