package com.ixneren.android.iweekly.multistatepage

import android.content.Context
import android.widget.FrameLayout

/**
 * Container of a page's states (content, loading, empty, error). Callers only hold it as a field.
 */
class MultiStateContainer(context: Context) : FrameLayout(context)
