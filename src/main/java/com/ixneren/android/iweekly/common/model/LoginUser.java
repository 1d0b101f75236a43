/*
 * Profile fields and token of the signed-in user; @Keep stops shrinkers from renaming them.
 */
package com.ixneren.android.iweekly.common.model;

import androidx.annotation.Keep;

@Keep
public class LoginUser {

    public String nickName;
    public String avatar;
    public String phone;
    public String uid;
    public String token;
}
