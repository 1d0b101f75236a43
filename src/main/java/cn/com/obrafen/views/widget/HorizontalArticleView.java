/*
 * Builds, once in its constructor, a header view for an article with its title, description and
 * first picture, plus a horizontal list of its sub-articles; callers take the result through
 * getView.
 */
package cn.com.obrafen.views.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.AppResources.IdRes;
import cn.com.obrafen.views.AppResources.LayoutRes;
import cn.com.obrafen.views.adapter.ArticleHorizontalAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.drararel.util.ValueUtils;

import java.util.List;

public class HorizontalArticleView {
	private Context context;
	private List<ArticleItem> subArticles;

	private View rootView;
	private ImageView titleImage;
	private TextView titleText;
	private TextView descText;
	private RecyclerView subRecycler;

	public View getView() {
		return rootView;
	}

	public HorizontalArticleView(Context context, ArticleItem article) {
		this.context = context;
		subArticles = article.getSubArticleLists();
		rootView = LayoutInflater.from(context).inflate(LayoutRes.horizontal_article_title, null);
		titleImage = (ImageView) rootView.findViewById(IdRes.horizontal_title_image);
		titleText = (TextView) rootView.findViewById(IdRes.horizontal_title_text);
		descText = (TextView) rootView.findViewById(IdRes.horizontal_title_desc);
		subRecycler = (RecyclerView) rootView.findViewById(IdRes.horizontal_title_recyclerview);
		
		titleText.setText(article.getTitle());
		descText.setText(article.getDesc());
		// The image is requested only when the picture list is non-null and non-empty; otherwise
		// the image view keeps what the layout gives it.
		if (article.getPicList() != null && article.getPicList().size() > 0) {
			ViewImageHelper.setImage(titleImage, article.getPicList().get(0).getUrl());
		}

		// When ValueUtils.listNotEmpty rejects the sub-articles, the recycler gets neither a
		// layout manager nor an adapter, so it shows no items.
		if (ValueUtils.listNotEmpty(subArticles)) {
			// Sub-articles are laid out side by side in one scrolling row, each bound by
			// ArticleHorizontalAdapter.
			LinearLayoutManager llm = new LinearLayoutManager(context);
			llm.setOrientation(LinearLayoutManager.HORIZONTAL);
			subRecycler.setLayoutManager(llm);
			ArticleHorizontalAdapter adapter = new ArticleHorizontalAdapter(this.context, subArticles);
			subRecycler.setAdapter(adapter);
		}
	}
}
