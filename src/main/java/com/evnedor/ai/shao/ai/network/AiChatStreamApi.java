/*
 * Streams one AI answer for a fixed session over a single HTTP POST. requestOpenAiStream builds a
 * JSON body from the common parameters plus sessionId, content and message_type, and enqueues it
 * on the shared OkHttp client. It then reads the body line by line, takes the "data: " lines, and
 * reports the accumulated answer to the ICallback. mLoading blocks a second request until the
 * current one fails or finishes. Callbacks run on OkHttp's background thread, not the main thread.
 */
package com.evnedor.ai.shao.ai.network;
import cn.com.obrafen.iweekly.ai.network.AI_URL;
import cn.com.obrafen.iweekly.ai.network.HttpClient;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AiChatStreamApi {

    private ICallback callback;
    private int sessionId;

    public AiChatStreamApi(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    /**
     * Set before enqueue and cleared in onFailure, in the non-success branch and after the body is
     * read, so each request clears it once.
     */
    private boolean mLoading;
    public boolean isLoading() {
        return mLoading;
    }
    public void requestOpenAiStream(String content) {
        // A call made while a request is in flight is dropped silently along with its content;
        // check isLoading first so a question is not lost.
        if (mLoading) {
            return;
        }
        mLoading = true;

        // 构建请求参数
        HashMap<String, Object> paramMap = RequestParams.getInstance().commonParamMap();
        paramMap.put("sessionId", sessionId);
        paramMap.put("content", content);
        paramMap.put("message_type", 1);
        JSONObject jsonObject = new JSONObject(paramMap);
        String body = jsonObject.toString();
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), body);

        Request request = new Request.Builder()
                .url(AI_URL.getAiChatStream())
                .post(requestBody)
                .build();
        HttpClient.getClient().newCall(request)
        .enqueue(new Callback() {

            // Created per request, since each call builds a new anonymous Callback, so text from
            // one answer never carries into the next.
            StringBuilder currentLine = new StringBuilder();

            @Override
            public void onFailure(Call call, IOException e) {
                mLoading = false;
                if (AiChatStreamApi.this.callback != null) {
                    // Code 0 marks a failure with no HTTP status, unlike the response-code path
                    // below.
                    AiChatStreamApi.this.callback.onAiStreamFailure(sessionId, 0, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    mLoading = false;
                    if (AiChatStreamApi.this.callback != null) {
                        // A non-2xx response reports failure and returns without
                        // onAiStreamFinished.
                        AiChatStreamApi.this.callback.onAiStreamFailure(sessionId, response.code(), response.message());
                    }
                    return;
                }
                try {
                    InputStream inputStream = response.body().byteStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("data: ")) {
                            // Strips the six-character "data: " prefix, so "data: {...}" leaves
                            // "{...}". Lines without the prefix are ignored.
                            String data = line.substring(6);
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // stream_status 为 end 时结束
                                if (jsonObject.has("data")) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    String stream_status = dataObject.getString("stream_status");
                                    String content = dataObject.getString("content");
                                    Log.i("AiChatStreamApi", "stream_status: " + stream_status + ", content: " + content);
                                    if ("end".equals(stream_status)) {
                                        if (AiChatStreamApi.this.callback != null) {
                                            // The end frame's own content is not appended; the
                                            // callback repeats the text built from earlier frames,
                                            // then reading stops.
                                            AiChatStreamApi.this.callback.onAiStreamResponse(sessionId, stream_status, currentLine.toString());
                                        }
                                        break;
                                    } else {
                                        // Each frame's content is appended, so frames "Hel" and
                                        // "lo" produce callbacks with "Hel" and then "Hello".
                                        currentLine.append(content);
                                        if (AiChatStreamApi.this.callback != null) {
                                            AiChatStreamApi.this.callback.onAiStreamResponse(sessionId, stream_status, currentLine.toString());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // 解析异常先跳过
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }

                // Reached after the end frame, the end of the body or a read error. So
                // onAiStreamFinished follows every successful response that reaches onResponse.
                mLoading = false;
                if (AiChatStreamApi.this.callback != null) {
                    AiChatStreamApi.this.callback.onAiStreamFinished(sessionId);
                }
            }
        });
    }

    /**
     * onAiStreamResponse may fire many times per request, and at most once with "end". Each
     * request then closes with exactly one onAiStreamFailure or onAiStreamFinished. Exceptions
     * thrown from onAiStreamResponse are caught by the frame parser and skipped.
     */
    public interface ICallback {
        /**
         * @param content 代表之前所有的内容 不是最新一次内容
         */
        void onAiStreamResponse(int sessionId, String streamStatus, String content);
        void onAiStreamFailure(int sessionId, int code, String error);
        void onAiStreamFinished(int sessionId);
    }
}
