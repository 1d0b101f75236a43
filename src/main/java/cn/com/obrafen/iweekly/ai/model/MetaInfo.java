/*
 * Serializable bag of the assistant's response data for a chat message: title, search query and
 * results, control flags, thinking text, generated image fields and attached files. It also holds
 * nested types for search hits, parsed sources and attachments. Only MetaInfoSearchData and
 * MetaInfoSource build themselves from JSON, each reading a few keys through optString.
 */
package cn.com.obrafen.iweekly.ai.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

//以下都是聊天消息中AI的响应信息
public class MetaInfo implements Serializable {
    //原始aids
    private String aids;

    private String clientId;
    //标题
    private String title;

    //搜索query
    private String search_query;


    //搜索结果列表
    private List<MetaInfoSearchData> search_list = Arrays.asList();


    //以下是控制指令
    /////////////////////////////////////////////////////////////////////////
    private boolean deep_think;
    /**
     * These flags, clientId and image_aspect_ratio have getters but no setters here, so within
     * this class they keep their defaults of false, null or 0.
     */
    private boolean online_search;
    private boolean output_search_references;
    private String think_content;

    //文生图
    private String image_url;
    private int image_aspect_ratio;


    /**
     * Like search_list, this defaults to Arrays.asList(), an empty fixed-size list: the getter is
     * non-null by default, but adding to it throws UnsupportedOperationException, and the setter
     * may replace it with any list, including null.
     */
    private List<MetaInfoResult> result = Arrays.asList();

    public String getAids() {
        return aids;
    }

    public String getClientId() {
        return clientId;
    }

    public int getImage_aspect_ratio() {
        return image_aspect_ratio;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<MetaInfoResult> getResult() {
        return result;
    }

    public List<MetaInfoSearchData> getSearch_list() {
        return search_list;
    }

    public String getSearch_query() {
        return search_query;
    }

    public String getThink_content() {
        return think_content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeep_think() {
        return deep_think;
    }

    public boolean isOnline_search() {
        return online_search;
    }

    public boolean isOutput_search_references() {
        return output_search_references;
    }

    public void setAids(String aids) {
        this.aids = aids;
    }

    public void setImage_url(String imageurl) {
        this.image_url = imageurl;
    }

    public void setResult(List<MetaInfoResult> list) {
        this.result = list;
    }

    public void setSearch_list(List<MetaInfoSearchData> searchlist) {
        this.search_list = searchlist;
    }

    public void setSearch_query(String query) {
        this.search_query = query;
    }

    public void setThink_content(String think) {
        this.think_content = think;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /////////////////////////////////////////////////////////
    //联网搜索 相关
    /////////////////////////////////////////////////////////
    public static class MetaInfoSearchData implements Serializable {
        private String logo_url;
        private String publish_time;
        private String site_name;
        private String summary;
        private String title;
        private String type;
        private String url;

        public static MetaInfoSearchData parseJson(JSONObject json) {
            // Returns null both for a null object and for one without a title key, so callers must
            // drop nulls; only title is copied, and the other six fields stay null.
            if (json == null || !json.has("title")) {
                return null;
            }
            MetaInfoSearchData data = new MetaInfoSearchData();
            data.title = json.optString("title");
            return data;
        }

        public String getTitle() {
            return title;
        }

    }


    /////////////////////////////////////////////////////////
    //文件解析 相关
    /////////////////////////////////////////////////////////
    public static class MetaInfoSource implements Serializable {
        String file_url;
        String filename;
        String type;

        public static MetaInfoSource parseJson(JSONObject json) {
            // Unlike the search parser, only a null object is rejected; absent keys come back from
            // optString as empty strings, so the three fields are non-null after parsing.
            if (json == null) {
                return null;
            }
            MetaInfoSource source = new MetaInfoSource();
            source.filename = json.optString("filename");
            source.file_url = json.optString("file_url");
            source.type = json.optString("type");
            return source;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFilename() {
            return filename;
        }

        public String getType() {
            return type;
        }

        public void setFile_url(String fileUrl) {
            this.file_url = fileUrl;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    ///////////////////////////////////////////////
    //对话附件内容
    public static class MetaInfoResult implements Serializable {
        /**
         * Has the same three fields as MetaInfoSource but no JSON parser; it is the element type
         * of the result list.
         */
        String file_url;
        String filename;
        String type;

        public String getFile_url() {
            return file_url;
        }

        public String getFilename() {
            return filename;
        }

        public String getType() {
            return type;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
