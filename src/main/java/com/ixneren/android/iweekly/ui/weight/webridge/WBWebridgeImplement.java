/*
 * Answers a bridge query for application details. queryAppInfo reads the package record and fills
 * a JSON object with fixed identifiers, the build type, the label and the version. It then hands
 * the JSON text to the asynchronous listener. Its parameter list, a JSONObject and the listener
 * interface, matches how InvokeMethod resolves those two arguments by reflection.
 */
package com.ixneren.android.iweekly.ui.weight.webridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixneren.android.iweekly.BuildConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取App信息
 *
 *
 */
public class WBWebridgeImplement implements WBWebridgeListener {

    private Context mContext;

    public WBWebridgeImplement(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void queryAppInfo(JSONObject params, WBWebridge.AsynExecuteCommandListener listener) {

        // With a null listener there is nobody to answer, so nothing is read or built.
        if (null != listener) {
            JSONObject resultJsObje = new JSONObject();
            try {
                PackageManager pm = mContext.getPackageManager();
                // This lookup comes before every put, so if the package is not found the listener
                // receives "{}".
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

                // 返回appID
                resultJsObje.put("appID", "20");
                // 返回deviceUUID
                resultJsObje.put("deviceUUID", "");
                // BUILD_TYPE is the Gradle build type name, such as debug or release.
                resultJsObje.put("appMode", BuildConfig.BUILD_TYPE);
                // 返回appApiVersion
                resultJsObje.put("appApiVersion", "20");
                // 返回appDisplayName
                resultJsObje.put("appDisplayName", pi.applicationInfo.loadLabel(pm));
                // 返回appBundleName
                resultJsObje.put("appBundleName", "");
                // 返回appVersion
                resultJsObje.put("appVersion", pi.versionName);
                // 返回appBuild
                resultJsObje.put("appBuild", pi.versionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            System.out.println(resultJsObje.toString());
            // The callback still runs after a caught exception, with whatever fields were put up
            // to that point.
            listener.onCallBack(resultJsObje.toString());
        }

    }

}
