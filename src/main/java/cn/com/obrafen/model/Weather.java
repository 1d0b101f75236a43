package cn.com.obrafen.model;

/** The weather at a place, as the column head shows it: what it is like and the temperature. */
public class Weather extends Entry {
	private static final long serialVersionUID = 1L;
	private String desc = "";
	private String temperature = "";

	public String getDesc() { return desc; }
	public void setDesc(String v) { desc = v; }
	public String getTemperature() { return temperature; }
	public void setTemperature(String v) { temperature = v; }
}
