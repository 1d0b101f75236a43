/*
 * Carries a list of AiChatStreamInfo records as the data payload of a BasicResult, set and read
 * through a plain getter and setter.
 */
package cn.com.obrafen.iweekly.ai.network.bean;

import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;

import java.util.List;

public class AiChatHistoryDataBean extends BasicResult {
    private List<AiChatStreamInfo> data;

    public List<AiChatStreamInfo> getData() {
        return data;
    }

    public void setData(List<AiChatStreamInfo> data) {
        this.data = data;
    }
}
