// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builds a date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Defaults only: the library builder also has date-range, field-type and styling setters.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
