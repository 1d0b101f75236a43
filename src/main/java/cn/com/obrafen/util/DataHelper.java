package cn.com.obrafen.util;

import cn.com.obrafen.model.Cat;

import java.util.HashMap;
import java.util.List;

/** The child categories known for each parent category id. */
public class DataHelper {
	public static HashMap<Integer, List<Cat.CatItem>> childMap = new HashMap<Integer, List<Cat.CatItem>>();
}
