/*
 * Handles page changes of the type-4 inner pager for AdvActivity: hides the up and down arrows at
 * the list's ends, allows horizontal swiping and the countdown only on the middle item, reports
 * the exposure of the item shown, and points tvJump at it.
 */
package com.ixneren.android.iweekly.ui.activity

import android.view.View
import com.ixneren.android.iweekly.bean.Top
import com.ixneren.android.iweekly.ui.adapter.AdvMultipleAdapter
import com.ixneren.android.iweekly.util.AdTracker

/**
 * AdvActivity passes top, mid and bottom as a, b and c, in the same order as list.
 */
class PageSelectedListener(
    private val list: ArrayList<Top>,
    private val activity: AdvActivity,
    private val a: Top,
    private val b: Top,
    private val c: Top,
): AdvMultipleAdapter.PageSelectListener{
    override fun onPageSelected2(position: Int) {


        // With three items, position 2 hides jiantou4 and position 0 hides jiantou3.
        activity.getBinding().jiantou4.visibility =
            if (position == list.size - 1) View.GONE else View.VISIBLE
        activity.getBinding().jiantou3.visibility = if (position == 0) View.GONE else View.VISIBLE


        // Horizontal swiping and the side arrows are allowed only on the middle item, so the user
        // must come back to it before leaving horizontally.
        when (position) {

            0 -> {
                activity.getBinding().jiantou1.visibility = View.GONE
                activity.getBinding().jiantou2.visibility = View.GONE
                activity.getBinding().advOne.advViewpager.isUserInputEnabled = false // 禁用用户滑动
                activity.cancelTimer()
                activity.getBinding().advActivitySkip.visibility = View.GONE
                AdTracker.reportExposure(a.platformMonitoring)
            }

            1 -> {
                activity.getBinding().jiantou1.visibility = View.VISIBLE
                activity.getBinding().jiantou2.visibility = View.VISIBLE

                activity.getBinding().advOne.advViewpager.isUserInputEnabled = true // 允许用户滑动
                // The countdown resumes from the activity's remainingMillis, not from autoClose.
                activity.startCountdown()
                activity.getBinding().advActivitySkip.visibility = View.VISIBLE
                AdTracker.reportExposure(b.platformMonitoring)
            }

            else -> {
                activity.getBinding().jiantou1.visibility = View.GONE
                activity.getBinding().jiantou2.visibility = View.GONE
                activity.getBinding().advOne.advViewpager.isUserInputEnabled = false // 禁用用户滑动
                activity.cancelTimer()
                activity.getBinding().advActivitySkip.visibility = View.GONE
                AdTracker.reportExposure(c.platformMonitoring)
            }

        }

        // Rebinds tvJump so the jump button opens the item now shown.
        activity.bindIndicatorClick(position, list)
    }
}
