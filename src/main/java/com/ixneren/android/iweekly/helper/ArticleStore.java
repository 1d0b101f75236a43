package com.ixneren.android.iweekly.helper;

/**
 * Per-fragment holder of the older column fragments (FragmentView, ShiYeFragmentView,
 * ShiYeFragmentView2); they create one each and call no member of it.
 */
public class ArticleStore {
}
