/*
 * A BasicResult response that carries the logged-in user's LoginUserInfo in data, readable and
 * writable through the getter and setter.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import com.evnedor.ai.shao.ai.model.LoginUserInfo;

public class LoginBean extends BasicResult {


    private LoginUserInfo data;

    public LoginUserInfo getData() {
        return data;
    }

    public void setData(LoginUserInfo data) {
        this.data = data;
    }

}
