package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The ids of the newest articles not yet read, in all and by column. */
public class LastestArticleId extends Entry {
	private static final long serialVersionUID = 1L;
	private List<Integer> unReadedId = new ArrayList<Integer>();
	private HashMap<String, ArrayList<Integer>> unReadedArticles = new HashMap<String, ArrayList<Integer>>();

	public List<Integer> getUnReadedId() { return unReadedId; }
	public HashMap<String, ArrayList<Integer>> getUnReadedArticles() { return unReadedArticles; }
	public void setUnReadedArticles(HashMap<String, ArrayList<Integer>> map) { unReadedArticles = map; }
}
