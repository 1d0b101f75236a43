/*
 * Serializable chat message that carries a role, text, file link, message type, thinking and state
 * flags, and a MetaInfo with the assistant's extra data. Its two factories build an empty answer
 * or a user question, and a parsed markdown node can be cached on it.
 */
package cn.com.obrafen.iweekly.ai.model;

import java.io.Serializable;

import org.commonmark.node.Node;

public class AiChatStreamInfo implements Serializable {

    //其他在metaInfo里
    public static final String ROLE_USER = "user";
    public static final String ROLE_AI = "assistant";


    //id 信息
    private int id;

    //创建信息
    private String create_at;

    private String role;


    //主要内容
    private String content; //聊天主信息，消息内容
    private int message_type; // 消息类型，1=文本消息
    private String fileUrl; //文件链接

    //渲染文本转换的node
    private transient Node parseNode;

    //是否正在深度思考的过程中
    private boolean thinking;

    //chat信息
    private MetaInfo meta_info = new MetaInfo();

    //消息状态
    private int msgState;


    /**
     * Only the role is set; content stays null and message_type stays 0, so isText is false until
     * a type of 1 is set.
     */
    public static AiChatStreamInfo createAnswerInfo() {
        AiChatStreamInfo info = new AiChatStreamInfo();
        info.role = ROLE_AI;
        return info;
    }

    public static AiChatStreamInfo createAskInfo(String content) {
        AiChatStreamInfo aiChatStreamInfo = new AiChatStreamInfo();
        aiChatStreamInfo.role = ROLE_USER;
        aiChatStreamInfo.content = content;

        return aiChatStreamInfo;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getMessage_type() {
        return message_type;
    }

    public MetaInfo getMetaInfo() {
        return meta_info;
    }

    public int getMsgState() {
        return msgState;
    }

    public Node getParseNode() {
        return parseNode;
    }

    public String getRole() {
        return role;
    }

    public boolean isImage() {
        return false;
    }

    public boolean isText() {
        // Type 1 is the only text type; isImage and isVideo always return false here.
        return message_type == 1;
    }

    public boolean isThinking() {
        return thinking;
    }

    public boolean isVideo() {
        return false;
    }


    public void setContent(String c) {
        content = c;
    }

    public void setFileUrl(String fileurl) {
        this.fileUrl = fileurl;
    }

    public void setMessage_type(int t) {
        message_type = t;
    }

    public void setMsgState(int state) {
        msgState = state;
    }

    public void setParseNode(Node parsenode) {
        this.parseNode = parsenode;
    }

    public void setThinking(boolean think) {
        this.thinking = think;
    }


}
