// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (OkGo is not served here).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A POST: the params go in a form-encoded body, or in a multipart body when a file is added. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    private final LinkedHashMap<String, MultipartBody.Part> files = new LinkedHashMap<String, MultipartBody.Part>();

    /** Adds a file part [key] named fileName with the given content type. */
    public PostRequest<T> params(String key, File file, String fileName, MediaType contentType) {
        files.put(key, MultipartBody.Part.createFormData(key, fileName, RequestBody.create(contentType, file)));
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) form.add(e.getKey(), v);
        }
        RequestBody body = form.build();
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
            }
            for (MultipartBody.Part part : files.values()) multipart.addPart(part);
            body = multipart.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(body);
        addHeaders(builder);
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
