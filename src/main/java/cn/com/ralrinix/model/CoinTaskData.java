/*
 * Holds the tasks that earn coins: each TaskItem keeps an id, a title, a description and its
 * points, all read-only through getters.
 */
package cn.com.ralrinix.model;

import cn.com.obrafen.model.Entry;

/**
 * Tasks that earn coins.
 */
public class CoinTaskData extends Entry {
    private static final long serialVersionUID = 1L;

    /** One task and the points it gives. */
    public static class TaskItem extends Entry {
        private static final long serialVersionUID = 1L;
        /**
         * The string fields start empty, so their getters return "" rather than null unless a
         * value is put in.
         */
        private String id = "";
        private String title = "";
        private String desc = "";
        private int points;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public int getPoints() { return points; }
    }
}
