/*
 * A server response that extends BasicResult and carries a list of conversation summaries in data.
 * Each AiChatHistory is a plain mutable holder with a getter and setter per field: id, title, last
 * message, its time, created and updated times, and an optional header label.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import java.util.List;

public class AiChatHistoryListBean extends BasicResult {

    private List<AiChatHistory> data;

    public List<AiChatHistory> getData() {
        return data;
    }

    public void setData(List<AiChatHistory> data) {
        this.data = data;
    }

    public static class AiChatHistory {

        private String created_at;
        /**
         * The history adapter hides a row's header view when this is null or empty, and otherwise
         * shows this text above the title.
         */
        private String headerDays;
        private int id;
        private String last_message;

        private String last_message_time;

        public String getCreated_at() {
            return created_at;
        }

        public String getHeaderDays() {
            return headerDays;
        }

        public int getId() {
            return id;
        }

        public String getLast_message() {
            return last_message;
        }

        public String getLast_message_time() {
            return last_message_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * This field is declared after the accessors, and declaration order has no effect on them.
         * The history adapter shows it as the clickable row text.
         */
        private String title;
        private String updated_at;

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setHeaderDays(String headerDays) {
            this.headerDays = headerDays;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_message(String last_message) {
            this.last_message = last_message;
        }

        public void setLast_message_time(String last_message_time) {
            this.last_message_time = last_message_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
