/*
 * Groups the generated R constants of the AI chat screens into nested holders by resource type, so
 * code that reaches them through AppResources gets the same ids as R. Two sets of holders sit side
 * by side: one with capitalised names (DrawableRes, IdRes, LayoutRes, String, StyleableRes) and
 * one with R's own lower-case names (color, id, layout, string). A caller must use the holder that
 * declares the name it needs, because only title_tv appears in both sets.
 */
package com.ixneren.android.iweekly.resources;

import com.ixneren.android.iweekly.R;

/**
 * Resource names of the AI chat screens, each an alias of the generated R constant of the same
 * name (imported by them as sdk/res/resources AppResources).
 */
public final class AppResources {

    public static final class DrawableRes {
        public static final int ai_icon_delete = R.drawable.ai_icon_delete;
    }

    /**
     * title_tv is declared here and again in id below with the same R.id value, so either holder
     * points at the same view.
     */
    public static final class IdRes {
        public static final int content_fragment = R.id.content_fragment;
        public static final int copyBtn = R.id.copyBtn;
        public static final int drawerLayout = R.id.drawerLayout;
        public static final int header_tv = R.id.header_tv;
        public static final int left_drawer_fragment = R.id.left_drawer_fragment;
        public static final int list_view = R.id.list_view;
        public static final int messageText = R.id.messageText;
        public static final int more_iv = R.id.more_iv;
        public static final int progressBar = R.id.progressBar;
        public static final int refresh_ly = R.id.refresh_ly;
        public static final int title_tv = R.id.title_tv;
        public static final int userinfo_iv = R.id.userinfo_iv;
    }

    public static final class LayoutRes {
        public static final int ai_activity_chat = R.layout.ai_activity_chat;
        public static final int ai_fragment_chat_history = R.layout.ai_fragment_chat_history;
        public static final int ai_item_chat_answer = R.layout.ai_item_chat_answer;
        public static final int ai_item_chat_ask = R.layout.ai_item_chat_ask;
        public static final int ai_item_chat_footer = R.layout.ai_item_chat_footer;
        public static final int ai_item_chat_history = R.layout.ai_item_chat_history;
    }

    /**
     * Inside AppResources the simple name String means this holder, not java.lang.String, so code
     * added to this file that needs text must write java.lang.String in full.
     */
    public static final class String {
        public static final int ai_network_weak = R.string.ai_network_weak;
    }

    /**
     * InsetAwareViewLayout is the array of attribute ids to pass to obtainStyledAttributes, and
     * the two ignore_ fields are indices into the TypedArray it returns, following R's styleable
     * convention. The array field refers to R's own array, so writing into it also changes
     * R.styleable.InsetAwareViewLayout.
     */
    public static final class StyleableRes {
        public static final int[] InsetAwareViewLayout = R.styleable.InsetAwareViewLayout;
        public static final int InsetAwareViewLayout_ignore_navigation_bar = R.styleable.InsetAwareViewLayout_ignore_navigation_bar;
        public static final int InsetAwareViewLayout_ignore_status_bar = R.styleable.InsetAwareViewLayout_ignore_status_bar;
    }

    public static final class color {
        public static final int white = R.color.white;
    }

    public static final class id {
        public static final int ai_send_btn = R.id.ai_send_btn;
        public static final int close_btn = R.id.close_btn;
        public static final int editText = R.id.editText;
        public static final int history_btn = R.id.history_btn;
        public static final int new_btn = R.id.new_btn;
        public static final int new_chat_layout = R.id.new_chat_layout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int title_tv = R.id.title_tv;
    }

    public static final class layout {
        public static final int ai_fragment_chat = R.layout.ai_fragment_chat;
        public static final int ai_popup_histroy_delete = R.layout.ai_popup_histroy_delete;
    }

    public static final class string {
        public static final int ai_chat_already_new = R.string.ai_chat_already_new;
        public static final int ai_chat_title = R.string.ai_chat_title;
        public static final int ai_error_info = R.string.ai_error_info;
    }
}
