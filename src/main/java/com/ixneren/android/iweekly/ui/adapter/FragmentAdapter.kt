/*
 * Serves ViewPager2 pages from a given list of fragments: the page count is the list size, and
 * createFragment returns the existing instance at that index.
 */
package com.ixneren.android.iweekly.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter ( activity: FragmentActivity, fragmentList: ArrayList<Fragment>) : FragmentStateAdapter(activity) {

    private val mFragmentList: ArrayList<Fragment> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }
}
