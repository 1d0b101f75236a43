package cn.com.obrafen.share;

import cn.com.obrafen.Resources;
import cn.com.obrafen.util.account.LoginListener;
import cn.com.drararel.util.ToastUtils;

/**
 * Login listener that reports how a Weibo share ended with a toast in the ResourceIds context. The
 * message text from the listener is ignored in both cases, so the user sees only the fixed success
 * or error string.
 */
class WeiboShareCallback implements LoginListener {
    final ResourceIds resourceIds;

    WeiboShareCallback(ResourceIds resourceIds) {
        this.resourceIds = resourceIds;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(this.resourceIds.context,
                Resources.String.Weibo_Share_Error);
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.showToast(this.resourceIds.context,
                Resources.String.Weibo_Share_Success);
    }
}
