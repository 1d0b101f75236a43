// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a date wheel
// (android.widget.DatePicker in spinner mode) in a dialog; OK reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        DatePicker picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        Calendar calendar = Calendar.getInstance();
                        // The time of day is always 00:00:00 here; the library's picker can also
                        // show hour, minute and second wheels.
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
                        listener.onTimeSelect(calendar.getTime(), picker);
                    }
                })
                .show();
    }
}
