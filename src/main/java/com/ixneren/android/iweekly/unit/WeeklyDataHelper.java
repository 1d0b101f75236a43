package com.ixneren.android.iweekly.unit;

import android.content.Context;

/** Remembers which child category was chosen last under each parent category. */
public class WeeklyDataHelper {
	private static final String PREFS = "weekly_data";

	public static void setChildId(Context context, int parentId, int childId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putInt("child_" + parentId, childId).commit();
	}
}
