/*
 * Creator callbacks for VerticalViewPager.SavedState, used with androidx ParcelableCompat: one
 * rebuilds a state from a Parcel with the supplied class loader, and the other allocates a typed
 * array.
 */
package cn.com.obrafen.views.widget;

import android.os.Parcel;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

/**
 * Used internally for saved state creation.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {

	@Override
	public VerticalViewPager.SavedState createFromParcel(Parcel source, ClassLoader loader) {
		return new VerticalViewPager.SavedState(source, loader);
	}

	@Override
	public VerticalViewPager.SavedState[] newArray(int size) {
		return new VerticalViewPager.SavedState[size];
	}
}
