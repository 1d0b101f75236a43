package cn.com.obrafen.request;

import cn.com.obrafen.model.Weather;

import org.json.JSONObject;

/** The weather at a longitude and latitude (a Weather from the answer's "weather" and "temperature"). */
public class WeatherRequest extends BaseApiTask {
	private final String url;
	private final Weather weather = new Weather();

	public WeatherRequest(double longitude, double latitude) {
		url = RequestUrls.getWeatherUrl(longitude, latitude);
		setCacheEnabled(false);
	}

	@Override
	protected void parseResponse(JSONObject json) {
		weather.setDesc(json.optString("weather", ""));
		weather.setTemperature(json.optString("temperature", ""));
	}

	@Override
	protected String getUrl() {
		return url;
	}

	public Weather getWeather() {
		return weather;
	}
}
