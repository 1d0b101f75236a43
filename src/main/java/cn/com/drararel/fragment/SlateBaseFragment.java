/*
 * Abstract base fragment: each subclass must supply data loading and visibility-change handling.
 */
package cn.com.drararel.fragment;

import androidx.fragment.app.Fragment;

/**
 * 
 * base 页面
 *
 */
public abstract class SlateBaseFragment extends Fragment {
	abstract public void loadData();
	abstract public void onVisibleChanged(boolean visible);
}
