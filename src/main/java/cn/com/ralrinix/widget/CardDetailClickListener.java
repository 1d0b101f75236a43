/*
 * Click handler that opens the user card for the LoginData captured at construction, using the
 * item view's context and passing false as the last argument.
 */
package cn.com.ralrinix.widget;

import android.view.View;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.helper.CardActions;

class CardDetailClickListener implements View.OnClickListener{
    final CardDetailItemView view;
    final LoginData userInfo;
    CardDetailClickListener (CardDetailItemView view, LoginData userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }
    @Override
    public void onClick(View v) {
        // 跳转到个人详情页
        CardActions.openUserCard(view.context, userInfo, false);
    }
    
}
