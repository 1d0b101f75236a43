// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback (OkGo is not served here).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

/** Delivers the response body as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String s = convert.convertResponse(response);
        response.close();
        return s;
    }
}
