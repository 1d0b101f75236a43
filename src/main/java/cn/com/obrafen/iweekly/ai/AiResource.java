/*
 * Gives the AI module's resources second names grouped by kind, each field set from the R class of
 * this package. Three kinds appear twice with different letter case: Id and id, Layout and layout,
 * String and string. The classes in each pair hold different entries, except image, which Id and
 * id both map to R.id.image.
 */
package cn.com.obrafen.iweekly.ai;

/**
 * The AI module's resource names, each an alias of the generated R constant of the same name.
 */
public final class AiResource {

    /**
     * Each nested class is static and holds only constants, so reading one field initialises just
     * that nested class.
     */
    public static final class Color {
        /**
         * R is not imported, so it resolves to the R class of the package
         * cn.com.obrafen.iweekly.ai.
         */
        public static final int black = R.color.black;
    }

    public static final class Drawable {
        public static final int iweekly_ai_bar_btn_bg = R.drawable.iweekly_ai_bar_btn_bg;
        public static final int iweekly_ai_bar_btn_bg_checked = R.drawable.iweekly_ai_bar_btn_bg_checked;
    }

    public static final class Id {
        public static final int ai_send_btn = R.id.ai_send_btn;
        public static final int back_iv = R.id.back_iv;
        public static final int data_layout = R.id.data_layout;
        public static final int edit_text = R.id.edit_text;
        public static final int file = R.id.file;
        public static final int header_tv = R.id.header_tv;
        public static final int history_btn = R.id.history_btn;
        /**
         * Has the same value as id.image further down, so either name finds the same view.
         */
        public static final int image = R.id.image;
        public static final int image_del_btn = R.id.image_del_btn;
        public static final int layout = R.id.layout;
        public static final int new_chat_btn = R.id.new_chat_btn;
        public static final int num_tv = R.id.num_tv;
        public static final int photoViewPreview = R.id.photoViewPreview;
        public static final int root_layout = R.id.root_layout;
        public static final int save_btn = R.id.save_btn;
        public static final int search = R.id.search;
        public static final int select_image_add = R.id.select_image_add;
        public static final int select_image_layout = R.id.select_image_layout;
        public static final int select_image_scroll = R.id.select_image_scroll;
        public static final int shot_layout = R.id.shot_layout;
        public static final int text = R.id.text;
        public static final int think = R.id.think;
        public static final int title_desc_tv = R.id.title_desc_tv;
        public static final int title_tv = R.id.title_tv;
        public static final int viewPager = R.id.viewPager;
    }

    public static final class Layout {
        public static final int iweekly_ai_activity_image_preview = R.layout.iweekly_ai_activity_image_preview;
        public static final int iweekly_ai_alert_shot_image = R.layout.iweekly_ai_alert_shot_image;
        public static final int iweekly_ai_item_chat_history = R.layout.iweekly_ai_item_chat_history;
        public static final int iweekly_ai_item_empty = R.layout.iweekly_ai_item_empty;
        public static final int iweekly_ai_item_image_preview = R.layout.iweekly_ai_item_image_preview;
        public static final int iweekly_ai_send_bar = R.layout.iweekly_ai_send_bar;
        public static final int iweekly_ai_title_bar = R.layout.iweekly_ai_title_bar;
        public static final int iweekly_ai_view_check_button = R.layout.iweekly_ai_view_check_button;
        public static final int iweekly_ai_view_select_add_item = R.layout.iweekly_ai_view_select_add_item;
        public static final int iweekly_ai_view_select_item = R.layout.iweekly_ai_view_select_item;
    }

    /**
     * Inside AiResource and its nested classes this class hides java.lang.String, so code there
     * that means text must write java.lang.String.
     */
    public static final class String {
        public static final int iweekly_ai_chat_bar_empty_toast = R.string.iweekly_ai_chat_bar_empty_toast;
        public static final int iweekly_ai_save_shot_failure = R.string.iweekly_ai_save_shot_failure;
        public static final int iweekly_ai_save_shot_success = R.string.iweekly_ai_save_shot_success;
        public static final int iweekly_ai_storage_permission = R.string.iweekly_ai_storage_permission;
    }

    /**
     * Attribute data for the SendBarCheckButton view, in the shape that obtainStyledAttributes
     * expects.
     */
    public static final class Styleable {
        /**
         * The field refers to the same array object as R.styleable.SendBarCheckButton, not a copy,
         * and lists the view's attribute ids.
         */
        public static final int[] SendBarCheckButton = R.styleable.SendBarCheckButton;
        /**
         * This field and the next two are positions in that array, used to read checked, image and
         * text from the TypedArray it yields.
         */
        public static final int SendBarCheckButton_checked = R.styleable.SendBarCheckButton_checked;
        public static final int SendBarCheckButton_image = R.styleable.SendBarCheckButton_image;
        public static final int SendBarCheckButton_text = R.styleable.SendBarCheckButton_text;
    }

    /**
     * Lower-case id is a separate class from Id, and a reference must match the case:
     * AiResource.id.copy_btn exists, but AiResource.Id.copy_btn does not compile.
     */
    public static final class id {
        public static final int btn_layout = R.id.btn_layout;
        public static final int copy_btn = R.id.copy_btn;
        public static final int image = R.id.image;
        public static final int image_layout = R.id.image_layout;
        public static final int image_progress_layout = R.id.image_progress_layout;
        public static final int main_layout = R.id.main_layout;
        public static final int messageText = R.id.messageText;
        public static final int muti_image_layout = R.id.muti_image_layout;
        public static final int muti_image_scroll = R.id.muti_image_scroll;
        public static final int play_iv = R.id.play_iv;
        public static final int progressImg = R.id.progressImg;
        public static final int replay_btn = R.id.replay_btn;
        public static final int search_content = R.id.search_content;
        public static final int search_title = R.id.search_title;
        public static final int shot_btn = R.id.shot_btn;
        public static final int think_content = R.id.think_content;
        public static final int think_loading = R.id.think_loading;
        public static final int think_title = R.id.think_title;
    }

    /**
     * A class separate from Layout above; iweekly_ai_item_chat_empty here and
     * iweekly_ai_item_empty there are different fields.
     */
    public static final class layout {
        public static final int iweekly_ai_item_chat_answer = R.layout.iweekly_ai_item_chat_answer;
        public static final int iweekly_ai_item_chat_answer_image = R.layout.iweekly_ai_item_chat_answer_image;
        public static final int iweekly_ai_item_chat_answer_video = R.layout.iweekly_ai_item_chat_answer_video;
        public static final int iweekly_ai_item_chat_ask = R.layout.iweekly_ai_item_chat_ask;
        public static final int iweekly_ai_item_chat_empty = R.layout.iweekly_ai_item_chat_empty;
        public static final int iweekly_ai_item_chat_footer = R.layout.iweekly_ai_item_chat_footer;
    }

    /**
     * The only class here whose field comes from R.mipmap rather than R.drawable.
     */
    public static final class mipmap {
        public static final int iweekly_ai_loading_ball = R.mipmap.iweekly_ai_loading_ball;
    }

    /**
     * A single string, separate from the four in String; it is reached only as
     * AiResource.string.iweekly_ai_chat_thinking.
     */
    public static final class string {
        public static final int iweekly_ai_chat_thinking = R.string.iweekly_ai_chat_thinking;
    }
}
