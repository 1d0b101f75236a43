/*
 * Copies resource ids and one styleable array from R into constants under fixed names, so that
 * screens and layouts can reach them through this class.
 */
package com.ixneren.android.iweekly.resources;

import com.ixneren.android.iweekly.R;

/**
 * Resource ids under the names that the account and search screens and the inset layouts use.
 */
public final class AppIds {
    /**
     * The class only groups its nested holders and is never instantiated.
     */
    private AppIds() {
    }

    public static final class ResourceIds {
        public static final int iv_back = R.id.iv_back;
        public static final int ll_search_label = R.id.ll_search_label;
        public static final int ll_search_result = R.id.ll_search_result;
        public static final int login_agreement_tv = R.id.login_agreement_tv;
        public static final int register_account = R.id.register_account;
        public static final int register_checkbox = R.id.register_checkbox;
        public static final int register_password = R.id.register_password;
        public static final int register_verify = R.id.register_verify;
        public static final int register_verify_get = R.id.register_verify_get;
        public static final int rv_search_label = R.id.rv_search_label;
        public static final int rv_search_result = R.id.rv_search_result;
        public static final int tv_close = R.id.tv_close;
        public static final int tv_register = R.id.tv_register;
        public static final int tv_search_result = R.id.tv_search_result;
        public static final int view_search = R.id.view_search;
    }

    public static final class Styleables {
        /**
         * This is the same array object that R holds, not a copy. It lists the attribute ids of
         * the InsetAwareViewLayout styleable, in the form that obtainStyledAttributes expects.
         */
        public static final int[] InsetAwareViewLayout = R.styleable.InsetAwareViewLayout;
    }
}
