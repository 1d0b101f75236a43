package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.model.Weather;

/** The weather line of a column head, drawn into the head's weather layout. */
public class WeatherView {
	private final TextView text;

	public WeatherView(Context context, RelativeLayout layout) {
		text = new TextView(context);
		layout.addView(text);
	}

	public void setData(Weather weather) {
		text.setText(weather.getDesc() + " " + weather.getTemperature());
	}
}
