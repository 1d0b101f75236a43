package com.ixneren.android.iweekly.unit;

import android.content.Context;
import android.location.Location;

/**
 * The cities whose weather a column head shows: a column's template that names a city (for
 * example "phone-list-beijing") gives that city's number, and the number its place.
 */
public class CityLocation {
	private static final String[] NAMES = {"beijing", "shanghai", "guangzhou", "shenzhen"};
	private static final double[][] PLACES = {{39.9042, 116.4074}, {31.2304, 121.4737},
			{23.1291, 113.2644}, {22.5431, 114.0579}};

	public CityLocation(Context context) {
	}

	/** The number of the city that the template names, or -1 when it names none. */
	public int getCityByTemplate(String template) {
		for (int i = 0; i < NAMES.length; i++) {
			if (template.contains(NAMES[i])) {
				return i;
			}
		}
		return -1;
	}

	public Location getCityLocation(int city) {
		Location location = new Location(NAMES[city]);
		location.setLatitude(PLACES[city][0]);
		location.setLongitude(PLACES[city][1]);
		return location;
	}
}
