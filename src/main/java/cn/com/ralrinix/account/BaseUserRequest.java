package cn.com.ralrinix.account;

import android.util.Pair;

import org.json.JSONObject;

import java.util.List;

import cn.com.drararel.model.LoginData;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A form POST to the user API; the reply's user fields are read into {@link #user}.
 */
abstract class BaseUserRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected LoginData user = new LoginData();
    private List<Pair<String, String>> postParams;

    protected abstract String getUrl();

    protected void setPostParams(List<Pair<String, String>> params) {
        this.postParams = params;
    }

    /** Reads status, uid and token of the reply. */
    protected void handleResult(JSONObject result) {
        user.getStatus().setStatus(result.optInt("status", -1));
        user.getStatus().setDesc(result.optString("msg", ""));
        user.setUid(result.optString("uid", ""));
        user.setToken(result.optString("token", ""));
    }

    /** Sends the request on the calling thread; true when a JSON reply was handled. */
    boolean execute() {
        FormBody.Builder form = new FormBody.Builder();
        if (postParams != null) {
            for (Pair<String, String> p : postParams) {
                form.add(p.first, p.second);
            }
        }
        Request request = new Request.Builder().url(getUrl()).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            handleResult(new JSONObject(response.body().string()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
