/*
 * Models a result whose data is a list of chat history entries, each with timestamps, last
 * message, title and an optional MetaInfo holding a numeric message type. AiChatHistory derives a
 * media kind from that type: isImage is true for type 2, and isVideo is true for types 3, 4 and 5.
 * A missing MetaInfo makes both checks false. MetaInfo exposes the same type through a static
 * accessor and an instance getter.
 */
package cn.com.obrafen.iweekly.ai.network.bean;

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
        private String headerDays;
        private int id;
        private String last_message;
        private String last_message_time;

        /**
         * May be null when an entry carries no meta info; the type checks below then report
         * neither kind.
         */
        private MetaInfo meta_info;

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

        public MetaInfo getMeta_info() {
            return meta_info;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        private String title;
        private String updated_at;

        /**
         * The null check must come first because messageTypeOf reads the field of its argument
         * directly; for example, type 2 gives true and type 3 gives false.
         */
        public boolean isImage() {
            return meta_info != null && MetaInfo.messageTypeOf(meta_info) == 2;
        }

        /**
         * Types 1, 2 and any value outside 3 to 5 give false; for example, type 4 returns true.
         * The static accessor may be called up to three times on the same object.
         */
        public boolean isVideo() {
            if (meta_info == null) {
                return false;
            } else {
                return MetaInfo.messageTypeOf(meta_info) == 4 || MetaInfo.messageTypeOf(meta_info) == 3 || MetaInfo.messageTypeOf(meta_info) == 5;
            }
        }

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

        public void setMeta_info(MetaInfo meta_info) {
            this.meta_info = meta_info;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    public static class MetaInfo {
        private int message_type;

        /**
         * Reads the field without checking its argument for null, so callers such as isImage and
         * isVideo test for null before calling.
         */
        public static int messageTypeOf(MetaInfo metaInfo) {
            return metaInfo.message_type;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }
    }
}
