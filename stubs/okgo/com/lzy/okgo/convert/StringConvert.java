// Stand-in for OkGo's com.lzy.okgo.convert.StringConvert (OkGo is not served here).
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {
    /** The body as text, or null when the response has no body. */
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}
