/*
 * Retrofit interface for the AI endpoints; each path is relative to the base URL set in
 * RequestManager. Each JSON endpoint takes one prebuilt RequestBody as the whole POST body and
 * returns a Call whose body Gson converts to the named bean type.
 */
package cn.com.obrafen.iweekly.ai.network;

import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryDataBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatSettingsBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatTaskStatusBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;
import cn.com.obrafen.iweekly.ai.network.bean.UploadImageBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RequestService {


    @POST("ai/chatsessionlist")
    Call<AiChatHistoryListBean> getAiChatHistoryListRequest(
            @Body RequestBody requestBody
    );

    @POST("ai/chatsession")
    Call<CreateAiChatBean> createAiChatRequest(
            @Body RequestBody requestBody
    );

    @POST("ai/chathistory")
    Call<AiChatHistoryDataBean> getAiChatHistory(
            @Body RequestBody requestBody
    );

    @POST("ai/chatdelete")
    Call<BasicResult> deleteAiChatHistory(
            @Body RequestBody requestBody
    );

    @POST("ai/processstatus")
    Call<AiChatTaskStatusBean> getAiChatTaskStatus(
            @Body RequestBody requestBody
    );

    @POST("ai/getsettings")
    Call<AiChatSettingsBean> getAiChatSettings(
            @Body RequestBody requestBody
    );

    /**
     * Multipart upload: the image part is sent as given, and each map entry becomes a form part
     * named by its key.
     */
    @Multipart
    @POST("image/upload")
    Call<UploadImageBean> uploadImageRequest(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> multipartMap
    );
}
