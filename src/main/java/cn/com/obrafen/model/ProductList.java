/*
 * Lists the products on sale. Each product has a name, count, id, price, type and unit, all kept
 * as strings. getPros hands out the live ArrayList, so filling the list means adding to getPros()
 * directly.
 */
package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/** The products (subscription terms) on sale. */
public class ProductList extends Entry {
	private static final long serialVersionUID = 1L;
	private List<Product> pros = new ArrayList<Product>();

	public List<Product> getPros() { return pros; }

	public static class Product extends Entry {
		private static final long serialVersionUID = 1L;
		/**
		 * Every field starts as an empty string, so a getter returns null only if a setter was
		 * given null. price and num stay strings, so any arithmetic needs the caller to parse
		 * them.
		 */
		private String name = "", num = "", pid = "", price = "", type = "", unit = "";

		public String getName() { return name; }
		public void setName(String v) { name = v; }
		public String getNum() { return num; }
		public void setNum(String v) { num = v; }
		public String getPid() { return pid; }
		public void setPid(String v) { pid = v; }
		public String getPrice() { return price; }
		public void setPrice(String v) { price = v; }
		public String getType() { return type; }
		public void setType(String v) { type = v; }
		public String getUnit() { return unit; }
		public void setUnit(String v) { unit = v; }
	}
}
