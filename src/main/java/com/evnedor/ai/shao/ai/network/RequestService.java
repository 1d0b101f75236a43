/*
 * Retrofit declarations for the AI chat endpoints. Every method POSTs a prebuilt JSON body to a
 * path relative to the base URL set in RequestManager.init.
 */
package com.evnedor.ai.shao.ai.network;

import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryDataBean;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * RequestManager creates and enqueues these calls; nothing here adds headers or query parameters.
 */
public interface RequestService {
    // AI 以下接口

    // 获取AI历史聊天记录

    @POST("ai/chathistory")
    Call<AiChatHistoryDataBean> getAiChatHistory(@Body RequestBody body);
    // 创建AI聊天

    @POST("ai/chatsession")
    Call<CreateAiChatBean> createAiChatRequest(@Body RequestBody body);

    // 获取AI历史聊天记录列表

    @POST("ai/chatsessionlist")
    Call<AiChatHistoryListBean> getAiChatHistoryListRequest(@Body RequestBody body);

    // 删除AI聊天记录

    @POST("ai/chatdelete")
    Call<BasicResult> deleteAiChatHistory(@Body RequestBody body);
}
