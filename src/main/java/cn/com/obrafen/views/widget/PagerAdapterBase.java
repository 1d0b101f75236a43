/*
 * Abstract pager adapter with the framework PagerAdapter's contract, plus getPageHeight for
 * vertical paging. Each ViewGroup method a pager calls casts its container and forwards to a View
 * overload, so subclasses may override either form. instantiateItem and destroyItem throw unless
 * overridden, and the other hooks default to doing nothing. Observers are registered through
 * package-private methods and told of changes by notifyDataSetChanged.
 */
package cn.com.obrafen.views.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用到的PagerAdapter的基类
 */
public abstract class PagerAdapterBase {
	private DataSetObservable observable = new DataSetObservable();
	/**
	 * Values getItemPosition can return; the default reports POSITION_UNCHANGED for every object.
	 */
	public static final int POSITION_UNCHANGED = -1;
	public static final int POSITION_NONE = -2;

	public Object instantiateItem(ViewGroup view, int position) {
		return instantiateItem((View) view, position);
	}

	public void finishUpdate(ViewGroup container) {
		finishUpdate((View) container);
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View) container, position, object);
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		setPrimaryItem((View) container, position, object);
	}

	public void startUpdate(ViewGroup container) {
		startUpdate((View) container);
	}

	public abstract int getCount();

	public CharSequence getPageTitle(int position) {
		return null;
	}

	/**
	 * The default of 1 means a page spans the pager's full width, and for getPageHeight its full
	 * height; a subclass returns a smaller fraction for smaller pages.
	 */
	public float getPageWidth(int position) {
		return 1.f;
	}

	public float getPageHeight(int position) {
		return 1.f;
	}

	/**
	 * Reaches the pager only through observers added with registerDataSetObserver.
	 */
	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}

	public int getItemPosition(Object object) {
		return POSITION_UNCHANGED;
	}

	public Object instantiateItem(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem " +
				"was not overridden");
	}

	public void finishUpdate(View container) {
	}

	public void setPrimaryItem(View container, int position, Object object) {
	}

	public void destroyItem(View container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem " +
				"was not overridden");
	}

	public void startUpdate(View container) {
	}

	public abstract boolean isViewFromObject(View view, Object object);

	public Parcelable saveState() {
		return null;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}
}
