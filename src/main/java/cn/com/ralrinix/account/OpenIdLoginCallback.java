/*
 * The DataCallback that OpenIdLoginRequest.login hands to DataFetcher.loadUserInfo; it keeps a
 * reference to that request and ignores the Entry it receives.
 */
package cn.com.ralrinix.account;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

class OpenIdLoginCallback implements DataCallback {
    final OpenIdLoginRequest owner;

    OpenIdLoginCallback(final OpenIdLoginRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void setData(final Entry entry) {
        // 不处理返回的数据
    }
}
