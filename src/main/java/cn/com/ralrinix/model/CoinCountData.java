package cn.com.ralrinix.model;

import cn.com.obrafen.model.Entry;

/**
 * The user's number of coins.
 */
public class CoinCountData extends Entry {
    private static final long serialVersionUID = 1L;
    private int count;

    public int getCount() { return count; }
}
