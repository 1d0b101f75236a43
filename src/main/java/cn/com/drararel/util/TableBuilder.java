/*
 * Builds a SQL create-table statement from columns in the order they were added.
 */
package cn.com.drararel.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 建表的通用方法
 */
public class TableBuilder {
	public final static String SEPARATOR = "##";

	private String tableName = "";
	private List<String> columns = new ArrayList<String>();

	public TableBuilder(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 增加表中的一列
	 * 
	 * @param columnName
	 *            列名
	 * @param columnType
	 *            列类型
	 */
	public void addColumn(String columnName, String columnType) {
		// Name and type are joined by a space, with no quoting or checking.
		String column = columnName + " " + columnType;
		columns.add(column);
	}

	/**
	 * 生成建表语句
	 * 
	 * @return 建表语句
	 */
	public String toSql() {
		String sql = "create table " + tableName + " (";
		Iterator<String> iterator = columns.iterator();
		while (iterator.hasNext()) {
			sql = sql + iterator.next() + ",";
		}
		// Drops the trailing comma and closes the list; e.g. table t with "id integer" and "name
		// text" gives "create table t (id integer,name text)". With no columns the removed
		// character is the "(", so add at least one column first.
		sql = sql.substring(0, sql.length() - 1) + ")";
		return sql;
	}
}
