package cn.com.ralrinix.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;
import cn.com.ralrinix.account.UserService;

/**
 * Coins of the user: a reward notice that came with the messages is shown, and loadCoins asks the
 * server for the user's coins and refreshes the user's data with them.
 */
public class CoinRewardHelper {

    public static void checkReward(Context context, String rewardInfo) {
        if (!TextUtils.isEmpty(rewardInfo)) {
            Toast.makeText(context, rewardInfo, Toast.LENGTH_SHORT).show();
        }
    }

    public static void loadCoins(final Context context, String uid, final boolean notify) {
        UserService.getInstance(context).getCoinCount(uid, UserStorage.getToken(context), new DataCallback() {
            @Override
            public void setData(Entry entry) {
                if (entry != null) UserDataManager.getInstance(context).updateUserData();
            }
        });
    }
}
