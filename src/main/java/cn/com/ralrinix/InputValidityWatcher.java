/*
 * Watches a text field on the forgot-password screen and toggles the error layout on every change.
 * The layout is visible when AppUtils.checkPhone returns true for the full current text and gone
 * otherwise.
 */
package cn.com.ralrinix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.com.ralrinix.helper.AppUtils;

class InputValidityWatcher implements TextWatcher {
    final ForgetPwdActivity activity;

    InputValidityWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (AppUtils.checkPhone(activity, s.toString())) {
            activity.errorLayout.setVisibility(View.VISIBLE);
        } else {
            activity.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
