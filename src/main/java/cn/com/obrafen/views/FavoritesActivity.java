/*
 * Screen that shows the favourites list. onCreate stores the activity as its context and builds a
 * NewFavView that fills the whole window as the content view. The back key closes the screen.
 */
package cn.com.obrafen.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.fav.NewFavView;
import cn.com.drararel.SlateBaseActivity;

public class FavoritesActivity extends SlateBaseActivity {

	private Context context;
	protected NewFavView favView;
	/**
	 * 初始化favview
	 */
	private void initFavView() {
		favView=new NewFavView(context);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		setContentView(favView,lp);	
	}

	@Override
	public String getActivityName() {
		return FavoritesActivity.class.getName();
	}

	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before initFavView, which hands this context to the NewFavView constructor.
		context=this;
		initFavView();	
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Back finishes the screen and consumes the key; any other key goes to the base class.
		  if (keyCode == KeyEvent.KEYCODE_BACK) {  
			  finish();
              return true;  
          }  
          return super.onKeyDown(keyCode, event);  
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
