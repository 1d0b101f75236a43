/*
 * Accumulates streamed chat events into one object: each JSON event passed to parseJson updates
 * the status and appends to shared state, so one instance must receive every event of a message in
 * order. A start event sets status 1 and fixes the message type. For type 1, update events (status
 * 2) append reply text or think text, and an end event (status 3) records the search query, search
 * results and image URL. Other types instead take progress, queue number, client id and sources
 * from meta_info on any event. Getters hand out the builders and lists themselves, so callers see
 * later appends.
 */
package cn.com.obrafen.iweekly.ai.network.bean;

import cn.com.obrafen.iweekly.ai.model.MetaInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AiChatStreamBean extends BasicResult {

    /**
     * 1 after a start event, 2 after update, 3 after end; an unrecognised or missing stream_status
     * keeps the previous value.
     */
    int message_status;
    /**
     * Grows with each text update and is never cleared here, so the full reply is the
     * concatenation of all update chunks received.
     */
    StringBuilder content = new StringBuilder();
    List<MetaInfo.MetaInfoSearchData> search_list = new ArrayList<>();
    List<MetaInfo.MetaInfoSource> sources = new ArrayList<>();
    String search_query;
    String search_title;
    String image_url;
    /**
     * Set only by a start event or the setter; before either it is 0, so events are routed to the
     * non-text branch.
     */
    int message_type;
    int queue_num;
    String clientId;
    int progress;

    public boolean isThinking() {
        return thinking;
    }

    public StringBuilder getThink_content() {
        return think_content;
    }

    public String getThink_title() {
        return think_title;
    }

    String think_title;

    /**
     * Collects think chunks separately from content; thinking tells which of the two the latest
     * update fed.
     */
    StringBuilder think_content = new StringBuilder();
    boolean thinking;

    public String getClientId() {
        return clientId;
    }

    public StringBuilder getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMessage_status() {
        return message_status;
    }

    public int getMessage_type() {
        return message_type;
    }

    public int getProgress() {
        return progress;
    }

    public int getQueue_num() {
        return queue_num;
    }

    public List<MetaInfo.MetaInfoSearchData> getSearch_list() {
        return search_list;
    }

    public String getSearch_query() {
        return search_query;
    }

    public String getSearch_title() {
        return search_title;
    }

    public List<MetaInfo.MetaInfoSource> getSources() {
        return sources;
    }

    /**
     * Exceptions raised while reading the event are caught and printed, so a bad event stops part
     * way and keeps whatever fields it had already set.
     */
    public void parseJson(JSONObject jsonObject) {
        try {
            String stream_status = jsonObject.optString("stream_status");
            if ("update".equals(stream_status)) {
                message_status = 2;
            } else if ("start".equals(stream_status)) {
                message_status = 1;
                // Defaults to 1 when the start event omits message_type, so the message is handled
                // as text.
                message_type = jsonObject.optInt("message_type", 1);
            } else if ("end".equals(stream_status)) {
                message_status = 3;
            }
            // The type comes from the field, so update and end events are routed by the type fixed
            // at the last start event.
            if (message_type == 1) {
                if (message_status ==2) {
                    JSONObject metaInfoJson = jsonObject.optJSONObject("meta_info");
                    // Without meta_info the type is empty and the update adds nothing.
                    String type = metaInfoJson != null ? metaInfoJson.optString("type") : "";
                    if ("text".equals(type)) {
                        thinking = false;
                        // Example: updates with content "Hel" and then "lo" leave content as
                        // "Hello".
                        String text = jsonObject.optString("content", "");
                        content.append(text);
                    } else if ("think".equals(type) || "think-end".equals(type)) {
                        // Both think and think-end append the chunk and raise the flag; only a
                        // text update lowers it.
                        thinking = true;
                        String text = metaInfoJson.optString("think_content");
                        think_content.append(text);
                        // Overwritten by each think update, so the latest title wins.
                        think_title = metaInfoJson.optString("title");
                    }
                } else if (message_status == 3) {
                    JSONObject metaInfoJson = jsonObject.optJSONObject("meta_info");
                    // Each key is optional; an absent key keeps the earlier value.
                    if (metaInfoJson.has("search_query")) {
                        search_query = metaInfoJson.optString("search_query");
                    }
                    if (metaInfoJson.has("search_list")) {
                        JSONArray jsonArray = metaInfoJson.optJSONArray("search_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MetaInfo.MetaInfoSearchData metaInfoSearchData
                                    = MetaInfo.MetaInfoSearchData.parseJson(jsonArray.getJSONObject(i));
                            // Entries that the parser returns as null are skipped.
                            if (metaInfoSearchData != null) {
                                search_list.add(metaInfoSearchData);
                            }
                        }
                    }
                    if (metaInfoJson.has("image_url")) {
                        image_url = metaInfoJson.optString("image_url");
                    }
                }
            } else {
                // Non-text messages report progress, queue position and generated sources in meta_info
                JSONObject metaInfoJson = jsonObject.optJSONObject("meta_info");
                if (metaInfoJson != null) {
                    // optInt gives 0 when a key is absent, so progress and queue_num are reset on
                    // every event that carries meta_info without them.
                    progress = metaInfoJson.optInt("progress");
                    queue_num = metaInfoJson.optInt("queue_num");
                    clientId = metaInfoJson.optString("clientId", "");
                    JSONArray sourceArray = metaInfoJson.optJSONArray("sources");
                    // Sources are appended on every event that carries them, so an entry sent in
                    // two events is added twice.
                    if (sourceArray != null && sourceArray.length() > 0) {
                        for (int i = 0; i < sourceArray.length(); i++) {
                            MetaInfo.MetaInfoSource source = MetaInfo.MetaInfoSource.parseJson(sourceArray.getJSONObject(i));
                            if (source != null) {
                                sources.add(source);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public void setMessage_type(int messageType) {
        this.message_type = messageType;
    }

    public void setThinking(boolean thinking) {
        this.thinking = thinking;
    }
}
