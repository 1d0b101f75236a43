// Stand-in for OkGo's com.lzy.okgo.request.PostRequest (OkGo is not served here).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/** A POST: the params go in a form-encoded body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) form.add(e.getKey(), v);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(form.build());
        addHeaders(builder);
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
