package cn.com.ralrinix.model;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.Entry;

/**
 * The goods that coins can be exchanged for.
 */
public class ExchangeData extends Entry {
    private static final long serialVersionUID = 1L;
    private List<CoinItem> list = new ArrayList<>();

    public List<CoinItem> getList() { return list; }

    /** One exchangeable good and its price in coins. */
    public static class CoinItem extends Entry {
        private static final long serialVersionUID = 1L;
        private String id = "";
        private String name = "";
        private int price;

        public String getId() { return id; }
        public String getName() { return name; }
        public int getPrice() { return price; }
        public int getCoins() { return price; }
    }
}
