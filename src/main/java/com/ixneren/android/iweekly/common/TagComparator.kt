package com.ixneren.android.iweekly.common

import com.ixneren.android.iweekly.bean.Articletag

/**
 * Orders columns by their position number (phoneColumnProperty.positionNum), lowest first; a
 * column without a number goes last.
 */
class TagComparator : Comparator<Articletag> {
    override fun compare(o1: Articletag, o2: Articletag): Int =
        position(o1).compareTo(position(o2))

    private fun position(tag: Articletag) = tag.phoneColumnProperty.positionNum.toIntOrNull() ?: Int.MAX_VALUE
}
