/*
 * One chat message, either a user question or an AI answer, with a status that moves from start
 * through writing to finish as an answer streams in. The factories set type and status.
 * createAnswerInfo() without text starts empty at STATUS_START, while both factories that take
 * text produce finished messages.
 */
package com.evnedor.ai.shao.ai.model;

import java.io.Serializable;

import org.commonmark.node.Node;

public class AiChatStreamInfo implements Serializable {

    public static final int TYPE_ASK = 0;
    public static final int TYPE_ANSWER = 1;

    private int id; //ID
    private int type; // 0 询问 1 回答
    private int status; //0 开始 1 写入 2完成
    /**
     * Starts as an empty string, so an answer created without text never has null content.
     */
    private String content = ""; // 文本
    private String create_at; //创建时间
    /**
     * Transient, so it is not serialized and is null after deserialization. It holds a commonmark
     * Node for the text and must be set again by whoever parses it.
     */
    private transient Node parseNode; // AI回答相关的MD解析结果

    public static final int STATUS_START = 0;
    public static final int STATUS_WRITING = 1;
    public static final int STATUS_FINISH = 2;

    public static AiChatStreamInfo createAskInfo(String content) {
        AiChatStreamInfo streamInfo = new AiChatStreamInfo();
        streamInfo.type = TYPE_ASK;
        streamInfo.status = STATUS_FINISH;
        streamInfo.content = content;
        return streamInfo;
    }

    public static AiChatStreamInfo createAnswerInfo() {
        AiChatStreamInfo streamInfo = new AiChatStreamInfo();
        streamInfo.type = TYPE_ANSWER;
        streamInfo.status = STATUS_START;
        return streamInfo;
    }

    public static AiChatStreamInfo createAnswerInfo(String content) {
        AiChatStreamInfo streamInfo = new AiChatStreamInfo();
        streamInfo.type = TYPE_ANSWER;
        streamInfo.status = STATUS_FINISH;
        streamInfo.content = content;
        return streamInfo;
    }

    public String getContent() {
        return content;
    }

    public Node getParseNode() {
        return parseNode;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParseNode(Node parseNode) {
        this.parseNode = parseNode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
