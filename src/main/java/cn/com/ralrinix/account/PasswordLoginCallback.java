/*
 * The DataCallback that PasswordLoginRequest.login passes to DataFetcher.loadUserInfo; it holds
 * its request and ignores the Entry it receives.
 */
package cn.com.ralrinix.account;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

class PasswordLoginCallback implements DataCallback {
    final PasswordLoginRequest owner;

    PasswordLoginCallback(final PasswordLoginRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void setData(final Entry entry) {
        // 不处理返回的数据
    }
}
