package cn.com.obrafen.model;

import java.io.Serializable;
import java.util.List;

/** A column's list of categories, as the column browser's side menus show it. */
public class Cat extends Entry {
	private static final long serialVersionUID = 1L;

	private List<CatItem> list;

	public List<CatItem> getList() {
		return list;
	}

	public void setList(List<CatItem> list) {
		this.list = list;
	}

	/** One category: its id, its parent's id, its names and whether it has child categories. */
	public static class CatItem implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private int parentId;
		private String cname;
		private String tagname;
		private int haveChildren;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getParentId() {
			return parentId;
		}

		public String getCname() {
			return cname;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public String getTagname() {
			return tagname;
		}

		public int getHaveChildren() {
			return haveChildren;
		}
	}
}
