package cn.com.drararel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Short toasts, the one loading dialog of the old screens, the network check and the logged-in
 * user's id.
 */
public class ToastUtils {
    private static ProgressDialog loadingDialog;

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Shows (true) or hides (false) the loading dialog over the given activity. */
    public static void showLoading(Context context, boolean show) {
        if (!show) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return;
        }
        if (loadingDialog != null) {
            Activity owner = loadingDialog.getOwnerActivity();
            if (owner == null || owner.isFinishing()) {
                loadingDialog = null;
            }
        }
        if (loadingDialog == null && context instanceof Activity && !((Activity) context).isFinishing()) {
            final ProgressDialog dialog = new ProgressDialog(context);
            loadingDialog = dialog;
            dialog.setOwnerActivity((Activity) context);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (loadingDialog == dialog) {
                        loadingDialog = null;
                    }
                }
            });
            loadingDialog.show();
        }
    }

    public static void setLoading(Context context, boolean show) {
        showLoading(context, show);
    }

    public static void showProgress(Context context, boolean show) {
        showLoading(context, show);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The logged-in user's id, "" when no one is logged in. */
    public static String getUid(Context context) {
        return UserStorage.getUid(context);
    }

    public static String getLoginUid(Context context) {
        return getUid(context);
    }

    public static String getUserId(Context context) {
        return getUid(context);
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    /** The logged-in user's token, "" when no one is logged in. */
    public static String getToken(Context context) {
        cn.com.drararel.model.LoginData data = UserStorage.getLoginData(context);
        return data == null ? "" : data.getToken();
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    /** The install UUID the server knows this device by. */
    public static String getUuid(Context context) {
        return com.ixneren.android.iweekly.util.DeviceHelper.getUuid(context);
    }

    /** The Android id of the device. */
    public static String getAndroidToken(Context context) {
        return com.ixneren.android.iweekly.util.ApiParamHelper.getDeviceId(context);
    }

    public static String getVersionName(Context context) {
        return com.ixneren.android.iweekly.util.ApiParamHelper.getAppVersion(context);
    }

    public static String getClientVersion(Context context) {
        return getVersionName(context);
    }

    /** Whether the device has a su binary (is rooted); the server is told so with each request. */
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
