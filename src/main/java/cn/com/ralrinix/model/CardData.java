/*
 * A list of coin task items that starts empty; the getter returns the live list itself.
 */
package cn.com.ralrinix.model;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.Entry;

/**
 * The user's coin tasks.
 */
public class CardData extends Entry {
    private static final long serialVersionUID = 1L;
    private List<CoinTaskData.TaskItem> list = new ArrayList<>();

    public List<CoinTaskData.TaskItem> getList() { return list; }
}
