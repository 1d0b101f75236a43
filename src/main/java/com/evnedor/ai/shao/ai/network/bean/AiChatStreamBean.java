/*
 * Holds one piece of a streamed chat reply as a stream status string and a content string, both
 * set by the constructor and changeable afterwards through setters.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

public class AiChatStreamBean extends BasicResult {


    private String stream_status;

    public String getContent() {
        return content;
    }

    public String getStream_status() {
        return stream_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStream_status(String stream_status) {
        this.stream_status = stream_status;
    }

    private String content;

    /**
     * No no-argument constructor is declared, so every instance is built with both values given.
     */
    public AiChatStreamBean(String stream_status, String content) {
        this.stream_status = stream_status;
        this.content = content;
    }


}
