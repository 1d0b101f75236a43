/*
 * Requests a verification code for a phone number. The constructor puts appid, phone, zone, time,
 * type and from into a JSON object through putEncodedValue. It then encrypts the JSON text with
 * ResponseCipher and keeps the result, which getPostBody returns as the raw request body.
 * onJsonData either records an error status or wraps the reply in a ForgetPwdData for getUserInfo.
 */
package cn.com.ralrinix.account;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONObject;

import com.ixneren.android.iweekly.util.ResponseCipher;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.model.ResultStatus;
import cn.com.ralrinix.helper.UserConfig;
import cn.com.ralrinix.model.ForgetPwdData;

/**
 * 获取验证码
 */
public class PhoneCodeRequest extends HttpCacheLoader {

    private String signedData;

    private ArrayList<Pair<String, String>> requestParams;

    private ResultStatus error = new ResultStatus();

    private String phone;

    private ForgetPwdData userInfo;

    protected PhoneCodeRequest(String phone, String type) {
        this.phone = phone;
        requestParams = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
            putEncodedValue(jsonobj, "appid", UserConfig.getAppId() + "");
            putEncodedValue(jsonobj, "phone", phone);
            putEncodedValue(jsonobj, "zone", "0086");
            // The current time in milliseconds, as a string, makes the plaintext differ from call
            // to call.
            putEncodedValue(jsonobj, "time", "" + System.currentTimeMillis());
            putEncodedValue(jsonobj, "type", type);
            putEncodedValue(jsonobj, "from", "2");
            signedData = ResponseCipher.encrypt("YOUR_KEY", jsonobj.toString());
        } catch (Exception e) {
            // If a put or the encryption fails, the trace is printed and signedData stays null, so
            // getPostBody returns null.
            e.printStackTrace();
        }

    }

    /**
     * Encrypts a fixed sample JSON string with the same key and prints the result to standard
     * output.
     */
    public static void main(String[] args) {
        try {
            String str = "{\"appid\":\"20\",\"phone\":\"111\",\"zone\":\"0086\",\"time\":\"1\",\"type\":\"1\",\"from\":\"1\"}";
            String encstr = ResponseCipher.encrypt("YOUR_KEY", str);
            System.out.println(encstr);
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
    }

    @Override
    protected String getPostBody() {
        return signedData;
    }

    @Override
    protected String getUrl() {
        return UrlMaker.getSendCodeUrl();
    }

    public ForgetPwdData getUserInfo() {
        return userInfo;
    }

    @Override
    protected String getTag() {
        return null;
    }

    @Override
    protected void onStringData(String arg0) {

    }

    @Override
    protected void onJsonData(JSONObject jsonobj) {
        // 失败时结果包在 error 中，否则直接是返回的数据
        JSONObject json_error = jsonobj.optJSONObject("error");
        if (json_error != null) {
            // A missing "no" gives status 0 and a missing "desc" gives an empty string; userInfo
            // is not touched in this branch.
            error.setStatus(json_error.optInt("no", 0));
            error.setDesc(json_error.optString("desc", ""));

        } else {
            // userInfo stays null until a reply without an "error" object arrives.
            userInfo = new ForgetPwdData(jsonobj);

        }

    }

}
