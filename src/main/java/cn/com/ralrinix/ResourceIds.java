/*
 * Maps names to fixed int resource ids, with one nested holder class per kind: strings, layouts,
 * view ids, drawables, colors, dimensions, attributes, animations, styleable arrays and their
 * indices, styles, interpolators, integers and raw files. Nothing is computed; a caller reads a
 * field and passes the number to whatever resolves it. Two declaration forms are mixed. Inline
 * literals are compile-time constants in Java and are copied into calling code, while blank finals
 * are assigned in a holder's static block and read at run time. Styleable's index constants name
 * positions in its int arrays, so the two must change together.
 */
package cn.com.ralrinix;

/**
 * Resource id index of the user module.
 */
public final class ResourceIds {

    /**
     * The private constructor, together with final on the class, keeps ResourceIds from being
     * created or extended. The outer type only qualifies the nested holders, as in
     * ResourceIds.StringRes.about. It declares no fields and no static block. Initializing a
     * nested class does not initialize its enclosing class, so nothing here runs when an id is
     * read.
     */
    private ResourceIds() {
    }

    /**
     * Ids of text entries, spanning 2131558400 (OAUTH_AccessToken_ACCESS) to 2131558958 (xiangce).
     * That range does not overlap the range of any other holder here, so a string id can be told
     * apart from a layout id by value alone. Some fields are blank finals filled in by the static
     * block at the end, and the rest are inline constants. Both kinds are plain int, so the
     * compiler will not stop a caller from passing a StringRes id where another kind is expected.
     */
    public static final class StringRes {

        /**
         * Private so the holder is never instantiated; all its fields are static and the type acts
         * only as a name-to-number table.
         */
        private StringRes() {
        }

        /**
         * An inline literal makes the field a constant variable. The compiler copies 2131558400
         * into each class that reads OAUTH_AccessToken_ACCESS, so the read needs no initialization
         * of StringRes, and the name may serve as a switch case label or an annotation value.
         * Because of that copying, editing the literal here changes nothing in callers compiled
         * earlier until they are rebuilt.
         */
        public static final int OAUTH_AccessToken_ACCESS = 2131558400;
        public static final int OAUTH_AccessToken_ERROR = 2131558401;
        public static final int OAUTH_AccessToken_SXPIRED = 2131558402;
        /**
         * Names are ordered by character code, with uppercase before the underscore and the
         * underscore before lowercase, and the values rise with that order. OAUTH_ERROR
         * (2131558403) lies between the AccessToken entries, which end at 2131558402, and the
         * RequestToken entries, which start at 2131558404, because 'E' sorts before 'R'.
         */
        public static final int OAUTH_ERROR = 2131558403;
        public static final int OAUTH_RequestToken_ACCESS = 2131558404;
        public static final int OAUTH_RequestToken_ERROR = 2131558405;
        /**
         * Weibo_Message_LONG (2131558406) comes before Weibo_Message_NULL (2131558407) because 'L'
         * precedes 'N'. The Weibo group as a whole sits below about (2131558442), the first
         * lowercase name, because 'W' has a lower character code than any lowercase letter.
         */
        public static final int Weibo_Message_LONG = 2131558406;
        public static final int Weibo_Message_NULL = 2131558407;
        /**
         * Blank final: it has no initializer here, and the static block supplies 2131558408. Such
         * a field is not a constant variable. Each read therefore happens at run time, the first
         * read triggers initialization of StringRes, and the field cannot be a switch case label
         * or an annotation value. Java requires exactly one assignment in the static block;
         * removing it or adding a second one stops compilation.
         */
        public static final int Weibo_Share_Error;
        /**
         * Stays an inline constant although both neighbours are blank finals. Its 2131558409 sits
         * numerically between Weibo_Share_Error (2131558408) and Weibo_Share_Success (2131558410),
         * so the declaration form says nothing about where a value falls in the sequence.
         */
        public static final int Weibo_Share_Repeat = 2131558409;
        public static final int Weibo_Share_Success;
        /**
         * Ids are not consecutive across the table, so none should be derived from another by
         * offset arithmetic. Weibo_Share_Success is 2131558410, while about, the next name
         * declared, is 2131558442, a step of 32.
         */
        public static final int about = 2131558442;
        public static final int add_coin_num;
        public static final int add_fav = 2131558446;
        public static final int adv_im_go = 2131558447;
        /**
         * The same simple name can appear in more than one holder with unrelated numbers:
         * StringRes.app_name is 2131558486 and Id.app_name is 2131230784. Statically importing two
         * holders that share names makes the bare name ambiguous at its point of use, so qualify
         * it with the holder of the kind needed.
         */
        public static final int app_name = 2131558486;
        public static final int app_recommend = 2131558487;
        public static final int app_version = 2131558488;
        public static final int article_card_and_comment = 2131558490;
        public static final int back = 2131558491;
        public static final int band_account = 2131558493;
        public static final int band_address = 2131558494;
        public static final int band_email;
        public static final int band_email_succeed;
        public static final int band_email_text1;
        /**
         * band_faild (2131558498) and band_failed (2131558499, assigned in the static block) are
         * separate entries with separate numbers. Neither is an alias of the other, and a
         * reference picks up only the value of the name it spells.
         */
        public static final int band_faild = 2131558498;
        public static final int band_failed;
        public static final int band_phone;
        public static final int band_qq = 2131558501;
        public static final int band_succeed;
        public static final int band_weibo = 2131558503;
        public static final int band_weixin = 2131558504;
        /**
         * band_yet (2131558505) precedes banded (2131558506) because the underscore's character
         * code is lower than that of 'e'. The same rule puts the OAUTH names ahead of the Weibo
         * ones.
         */
        public static final int band_yet;
        public static final int banded = 2131558506;
        public static final int book;
        public static final int book_already;
        public static final int book_already_no_time;
        /**
         * camera also exists as Layout.camera (2131427397), while the string entry here is
         * 2131558513. Mixing the two up compiles without complaint because both are int.
         */
        public static final int camera = 2131558513;
        public static final int can_not_find_article = 2131558514;
        /**
         * cancel is a blank final whose 2131558515 comes from the static block. A switch over
         * string ids can therefore use the inline camera (2131558513) as a case label but not
         * StringRes.cancel; a comparison against cancel has to be written with if and ==.
         */
        public static final int cancel;
        /**
         * card repeats as Id.card (2131230853) and Drawable2.card (2131165359). Each holder keeps
         * its own number for the shared name, and the three values lie in three non-overlapping
         * ranges.
         */
        public static final int card = 2131558517;
        public static final int card_add_failed_toast;
        public static final int card_add_success;
        public static final int card_delete_success = 2131558520;
        public static final int card_delete_toast = 2131558521;
        public static final int card_name = 2131558522;
        public static final int card_not_allow_null_toast;
        public static final int card_num;
        public static final int change_email = 2131558525;
        public static final int choose_qr_photo = 2131558527;
        public static final int click_to_load = 2131558529;
        public static final int coin;
        public static final int collect;
        public static final int collect_failed;
        public static final int collect_success;
        /**
         * comment is inline at 2131558536, while comment_delete_toast and
         * comment_not_allow_null_toast, declared right after it, are blank finals that take
         * 2131558537 and 2131558538 in the static block. The three values are consecutive even
         * though they are declared in two forms.
         */
        public static final int comment = 2131558536;
        public static final int comment_delete_toast;
        public static final int comment_not_allow_null_toast;
        public static final int complete;
        public static final int confirm_change = 2131558558;
        public static final int confirm_email = 2131558559;
        public static final int copy_text;
        public static final int copy_text_success;
        public static final int copy_text_to_clipborad = 2131558562;
        public static final int cover_share_message = 2131558563;
        public static final int create_time;
        public static final int delete_card_failed;
        public static final int delete_card_success;
        public static final int delete_fav = 2131558569;
        public static final int dial_error = 2131558570;
        public static final int download = 2131558582;
        public static final int download_error = 2131558583;
        public static final int download_later = 2131558584;
        public static final int email;
        public static final int email_address_is = 2131558586;
        public static final int enter_content = 2131558587;
        public static final int entry_share_url = 2131558588;
        public static final int exchange;
        public static final int exchange_failed;
        public static final int exchange_success;
        public static final int exit_app = 2131558593;
        public static final int facebook = 2131558594;
        public static final int fans = 2131558595;
        public static final int fav = 2131558596;
        public static final int fav_error = 2131558597;
        public static final int fecthing_http = 2131558598;
        public static final int fecthing_ok = 2131558599;
        public static final int feed_add_pic = 2131558600;
        public static final int feed_commit = 2131558601;
        public static final int feed_contact_error = 2131558602;
        public static final int feed_contect = 2131558603;
        public static final int feed_from = 2131558604;
        public static final int feed_text = 2131558605;
        public static final int feedback_subject = 2131558606;
        public static final int find_back_pwd;
        public static final int find_back_pwd1;
        public static final int follow;
        public static final int follow_all = 2131558611;
        public static final int follow_failed;
        public static final int follow_num = 2131558613;
        public static final int follow_success;
        public static final int followed;
        public static final int forget_email_text1;
        public static final int forget_email_text2;
        public static final int forget_password = 2131558618;
        public static final int get_account_error;
        public static final int get_more_coin;
        public static final int get_verify_code;
        public static final int goto_shop = 2131558630;
        public static final int has_collected;
        public static final int has_exchanged = 2131558633;
        public static final int has_finished = 2131558634;
        public static final int hello = 2131558635;
        public static final int his_fans;
        public static final int his_friends;
        /**
         * The thirty hms_ entries, from hms_abort (2131558638) to hms_update_title (2131558667),
         * are all inline, and their values rise by exactly one per line. Any of them can appear as
         * a case label in a switch.
         */
        public static final int hms_abort = 2131558638;
        public static final int hms_abort_message = 2131558639;
        public static final int hms_base_google = 2131558640;
        public static final int hms_base_vmall = 2131558641;
        public static final int hms_bindfaildlg_message = 2131558642;
        public static final int hms_bindfaildlg_title = 2131558643;
        public static final int hms_cancel = 2131558644;
        public static final int hms_check_failure = 2131558645;
        public static final int hms_check_no_update = 2131558646;
        public static final int hms_checking = 2131558647;
        public static final int hms_confirm = 2131558648;
        public static final int hms_download_failure = 2131558649;
        public static final int hms_download_no_space = 2131558650;
        public static final int hms_download_retry = 2131558651;
        public static final int hms_downloading = 2131558652;
        public static final int hms_downloading_loading = 2131558653;
        public static final int hms_downloading_new = 2131558654;
        public static final int hms_gamebox_name = 2131558655;
        public static final int hms_install = 2131558656;
        public static final int hms_install_message = 2131558657;
        public static final int hms_push_channel = 2131558658;
        public static final int hms_push_google = 2131558659;
        public static final int hms_push_vmall = 2131558660;
        public static final int hms_retry = 2131558661;
        public static final int hms_update = 2131558662;
        public static final int hms_update_continue = 2131558663;
        public static final int hms_update_message = 2131558664;
        public static final int hms_update_message_new = 2131558665;
        public static final int hms_update_nettype = 2131558666;
        public static final int hms_update_title = 2131558667;
        public static final int hot_line = 2131558668;
        public static final int ibloomberg_now_title = 2131558669;
        public static final int ijkplayer_dummy = 2131558670;
        public static final int input_email = 2131558671;
        public static final int input_password = 2131558672;
        public static final int is_lastest = 2131558673;
        public static final int json_error = 2131558674;
        public static final int loading_more = 2131558675;
        public static final int loading_pre = 2131558676;
        public static final int login = 2131558677;
        public static final int login_out = 2131558678;
        public static final int mail_address = 2131558679;
        /**
         * me is a blank final that receives 2131558682 in the static block. Its inline neighbour
         * mail_address holds 2131558679, so the ordering by name holds across both declaration
         * forms.
         */
        public static final int me;
        public static final int message_card_is_recommended;
        public static final int message_center = 2131558684;
        public static final int message_new_comment;
        public static final int message_new_fans;
        public static final int message_no_message = 2131558687;
        public static final int message_user_is_recommended;
        public static final int moder_media_account_login = 2131558689;
        public static final int modify_email = 2131558690;
        public static final int modify_password = 2131558691;
        public static final int modify_pwd = 2131558692;
        public static final int modify_success;
        public static final int more = 2131558694;
        public static final int motify_nickname;
        public static final int motify_sign;
        public static final int msg_avatar_get_failed;
        public static final int msg_avatar_upload_failed;
        public static final int msg_avatar_upload_success = 2131558701;
        public static final int msg_find_pwd_failed;
        public static final int msg_find_pwd_success;
        public static final int msg_get_userinfo_failed = 2131558704;
        public static final int msg_has_error;
        public static final int msg_if_exchange;
        public static final int msg_login_dentifying_code_null;
        public static final int msg_login_email_error;
        public static final int msg_login_email_null;
        public static final int msg_login_error = 2131558710;
        public static final int msg_login_fail;
        public static final int msg_login_pwd_null;
        public static final int msg_login_success;
        public static final int msg_modify_email_failed = 2131558714;
        public static final int msg_modify_failed = 2131558715;
        public static final int msg_modify_pwd_failed;
        public static final int msg_modify_success;
        public static final int msg_ok = 2131558718;
        public static final int msg_register_failed;
        public static final int msg_register_success;
        public static final int msg_your_coin_is_not_enough;
        public static final int music_title = 2131558722;
        public static final int my_coin = 2131558724;
        public static final int my_coin_footer_msg = 2131558725;
        public static final int my_coin_new_mark = 2131558726;
        public static final int my_coin_ok = 2131558727;
        public static final int my_fans;
        public static final int my_fav = 2131558729;
        public static final int my_friends;
        public static final int my_homepage;
        public static final int my_music = 2131558732;
        public static final int my_scan = 2131558733;
        public static final int net_error = 2131558734;
        public static final int new_card = 2131558735;
        public static final int new_comment = 2131558736;
        public static final int new_issue = 2131558737;
        public static final int new_pwd = 2131558738;
        public static final int new_register = 2131558739;
        public static final int nick_name_length_error;
        public static final int no_article_card = 2131558741;
        public static final int no_band_cannot_change_pwd;
        public static final int no_fan_tip;
        public static final int no_friend_tip;
        public static final int no_issue_zip = 2131558746;
        public static final int no_photo = 2131558747;
        public static final int no_qrcode = 2131558748;
        public static final int no_search_key = 2131558749;
        public static final int no_weixin;
        public static final int nomal_question = 2131558751;
        public static final int nomore_data = 2131558752;
        public static final int notice_content = 2131558753;
        public static final int now = 2131558754;
        public static final int old_pwd = 2131558755;
        public static final int order_address = 2131558756;
        public static final int order_error_null = 2131558757;
        public static final int order_error_phone_format = 2131558758;
        public static final int order_error_phone_number = 2131558759;
        public static final int order_info = 2131558760;
        public static final int order_name = 2131558761;
        public static final int order_phone = 2131558762;
        public static final int order_post = 2131558763;
        public static final int password = 2131558764;
        public static final int password_digits = 2131558765;
        /**
         * password_length_error is a blank final set to 2131558766 in the static block. The inline
         * password_safety (2131558767) and its _high, _mid and _weak variants (2131558768 to
         * 2131558770) follow it with consecutive values.
         */
        public static final int password_length_error;
        public static final int password_safety = 2131558767;
        public static final int password_safety_high = 2131558768;
        public static final int password_safety_mid = 2131558769;
        public static final int password_safety_weak = 2131558770;
        public static final int pay_alread = 2131558776;
        public static final int pay_for_fav = 2131558777;
        public static final int pay_for_share = 2131558778;
        public static final int pay_success = 2131558779;
        public static final int phone_number;
        public static final int phone_or_email_number;
        /**
         * The eight pickerview_ string entries run from 2131558783 to 2131558790, one apart, with
         * no blank final among them.
         */
        public static final int pickerview_cancel = 2131558783;
        public static final int pickerview_day = 2131558784;
        public static final int pickerview_hours = 2131558785;
        public static final int pickerview_minutes = 2131558786;
        public static final int pickerview_month = 2131558787;
        public static final int pickerview_seconds = 2131558788;
        public static final int pickerview_submit = 2131558789;
        public static final int pickerview_year = 2131558790;
        public static final int preference_recommend_subject;
        public static final int preference_recommend_text;
        public static final int pull_to_loading = 2131558798;
        public static final int pull_to_loadmore = 2131558799;
        public static final int pull_to_refresh_pull_label = 2131558800;
        public static final int pull_to_refresh_refreshing_label = 2131558801;
        public static final int pull_to_refresh_release_label = 2131558802;
        public static final int pull_to_refresh_tap_label = 2131558803;
        public static final int pull_to_refresh_update_time = 2131558804;
        public static final int pull_to_release = 2131558805;
        public static final int push_cat_body = 2131558806;
        public static final int push_cat_head = 2131558807;
        public static final int qq_login = 2131558808;
        public static final int qq_login_failed = 2131558809;
        public static final int read_issue = 2131558810;
        public static final int read_issue_error = 2131558811;
        public static final int recommend_user;
        public static final int register = 2131558813;
        public static final int register_title = 2131558814;
        public static final int reset_password;
        public static final int save_picture_fail = 2131558816;
        public static final int save_picture_success = 2131558817;
        public static final int scan = 2131558818;
        public static final int search = 2131558819;
        public static final int search_card = 2131558820;
        public static final int search_clean = 2131558821;
        public static final int search_history = 2131558822;
        public static final int search_interest = 2131558823;
        public static final int search_key = 2131558824;
        public static final int search_timeline = 2131558826;
        public static final int select_from_album = 2131558828;
        public static final int send = 2131558829;
        public static final int send_email_again = 2131558830;
        public static final int send_email_done;
        /**
         * The setting_ string ids, 2131558832 to 2131558842, are all inline. Several view ids with
         * the same names are blank finals in Id; for example, Id.setting_auto_loop is assigned
         * 2131231514. Identical names can therefore behave differently in switch statements,
         * depending on the holder.
         */
        public static final int setting_auto_loop = 2131558832;
        public static final int setting_book = 2131558833;
        public static final int setting_book1 = 2131558834;
        public static final int setting_book_preference = 2131558835;
        public static final int setting_book_single = 2131558836;
        public static final int setting_function = 2131558837;
        public static final int setting_get_book_single = 2131558838;
        public static final int setting_personal_info = 2131558839;
        public static final int setting_push = 2131558840;
        public static final int setting_push_switch = 2131558841;
        public static final int setting_wifi_auto_vedio = 2131558842;
        public static final int settings_about = 2131558843;
        public static final int settings_clear_cache = 2131558847;
        public static final int settings_feedback = 2131558848;
        public static final int settings_general = 2131558849;
        public static final int settings_honored = 2131558850;
        public static final int settings_mark_all_read = 2131558851;
        public static final int settings_recommend = 2131558852;
        public static final int settings_version = 2131558853;
        public static final int share;
        public static final int share_by_email = 2131558857;
        public static final int share_by_email_title = 2131558858;
        public static final int share_email_html = 2131558859;
        public static final int share_none_component = 2131558860;
        public static final int share_picture_fail = 2131558861;
        public static final int share_select = 2131558862;
        public static final int share_to_gallery = 2131558863;
        public static final int share_to_weibo = 2131558864;
        public static final int share_to_weibo_title = 2131558865;
        public static final int share_wp_content = 2131558866;
        public static final int shop_use_notice = 2131558867;
        public static final int sina_login = 2131558868;
        public static final int sina_login_failed = 2131558869;
        public static final int sina_weibo = 2131558870;
        public static final int sinalogin_check_account = 2131558871;
        public static final int sinalogin_check_pass = 2131558872;
        public static final int sinalogin_check_server = 2131558873;
        public static final int some_account_login = 2131558874;
        public static final int sorry = 2131558875;
        public static final int square = 2131558876;
        public static final int sure;
        public static final int theme_magazine = 2131558886;
        public static final int twitter = 2131558891;
        public static final int uncollect_failed;
        public static final int uncollect_success;
        public static final int unfinished = 2131558894;
        public static final int unfollow_failed;
        public static final int unfollow_success;
        public static final int uniq_sina = 2131558897;
        public static final int unkown_qrcode = 2131558898;
        public static final int update = 2131558899;
        public static final int upload_failed = 2131558900;
        public static final int upload_null = 2131558901;
        public static final int upload_num = 2131558902;
        public static final int upload_size = 2131558903;
        public static final int upload_success = 2131558904;
        /**
         * The upsdk_ string entries run from 2131558905 to 2131558928, twenty-four inline values
         * rising by one. Names with the same prefix in other holders carry unrelated numbers; for
         * example, Layout.upsdk_ota_update_view is 2131427548.
         */
        public static final int upsdk_app_dl_installing = 2131558905;
        public static final int upsdk_app_download_info_new = 2131558906;
        public static final int upsdk_app_size = 2131558907;
        public static final int upsdk_app_version = 2131558908;
        public static final int upsdk_cancel = 2131558909;
        public static final int upsdk_checking_update_prompt = 2131558910;
        public static final int upsdk_choice_update = 2131558911;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131558912;
        public static final int upsdk_detail = 2131558913;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131558914;
        public static final int upsdk_install = 2131558915;
        public static final int upsdk_no_available_network_prompt_toast = 2131558916;
        public static final int upsdk_ota_app_name = 2131558917;
        public static final int upsdk_ota_cancel = 2131558918;
        public static final int upsdk_ota_force_cancel_new = 2131558919;
        public static final int upsdk_ota_notify_updatebtn = 2131558920;
        public static final int upsdk_ota_title = 2131558921;
        public static final int upsdk_storage_utils = 2131558922;
        public static final int upsdk_store_url = 2131558923;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131558924;
        public static final int upsdk_third_app_dl_install_failed = 2131558925;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131558926;
        public static final int upsdk_update_check_no_new_version = 2131558927;
        public static final int upsdk_updating = 2131558928;
        public static final int user_email = 2131558929;
        public static final int user_no_card;
        public static final int user_setting = 2131558931;
        public static final int user_shejiaozhanghao = 2131558932;
        public static final int user_sign;
        public static final int userinfo_desc = 2131558934;
        public static final int userinfo_nickname;
        public static final int userinfo_receive = 2131558936;
        public static final int userinfo_receive_success;
        public static final int userinfo_receive_tips = 2131558938;
        public static final int userinfo_receive_tips1 = 2131558939;
        public static final int userinfo_username = 2131558940;
        public static final int userinfo_valied = 2131558941;
        public static final int val_email_title = 2131558942;
        public static final int verify_code = 2131558943;
        public static final int vew_later = 2131558944;
        public static final int video_complete = 2131558945;
        public static final int video_error = 2131558946;
        public static final int view_now = 2131558947;
        public static final int weixin_friend = 2131558948;
        public static final int weixin_friends = 2131558949;
        public static final int weixin_info = 2131558950;
        public static final int weixin_register_error = 2131558951;
        public static final int weixin_shoucang = 2131558952;
        public static final int weixin_version_low = 2131558953;
        public static final int welcom_user;
        public static final int write_failed;
        public static final int write_some_comments = 2131558956;
        public static final int write_success;
        /**
         * xiangce, at 2131558958, is the highest string id declared. write_success, set to
         * 2131558957 by the static block, is the next value below it, so the top of the range
         * mixes both forms.
         */
        public static final int xiangce = 2131558958;

        static {
            // Runs once, when StringRes is first initialized, and assigns the blank finals
            // declared above, starting with Weibo_Share_Error at 2131558408. The assignments are
            // listed in declaration order. Java does not require that order, only that each blank
            // final be assigned exactly once before the block ends.
            Weibo_Share_Error = 2131558408;
            Weibo_Share_Success = 2131558410;
            add_coin_num = 2131558444;
            band_email = 2131558495;
            band_email_succeed = 2131558496;
            band_email_text1 = 2131558497;
            band_failed = 2131558499;
            band_phone = 2131558500;
            band_succeed = 2131558502;
            band_yet = 2131558505;
            book = 2131558507;
            book_already = 2131558508;
            book_already_no_time = 2131558509;
            cancel = 2131558515;
            card_add_failed_toast = 2131558518;
            card_add_success = 2131558519;
            card_not_allow_null_toast = 2131558523;
            card_num = 2131558524;
            coin = 2131558530;
            collect = 2131558531;
            collect_failed = 2131558532;
            collect_success = 2131558533;
            comment_delete_toast = 2131558537;
            comment_not_allow_null_toast = 2131558538;
            complete = 2131558557;
            copy_text = 2131558560;
            copy_text_success = 2131558561;
            create_time = 2131558564;
            delete_card_failed = 2131558567;
            delete_card_success = 2131558568;
            email = 2131558585;
            exchange = 2131558589;
            exchange_failed = 2131558590;
            exchange_success = 2131558591;
            find_back_pwd = 2131558607;
            find_back_pwd1 = 2131558608;
            follow = 2131558610;
            follow_failed = 2131558612;
            follow_success = 2131558614;
            followed = 2131558615;
            forget_email_text1 = 2131558616;
            forget_email_text2 = 2131558617;
            get_account_error = 2131558621;
            get_more_coin = 2131558622;
            get_verify_code = 2131558623;
            has_collected = 2131558632;
            his_fans = 2131558636;
            his_friends = 2131558637;
            // Until this block completes, the blank finals still hold int's default value, 0.
            // Java's class initialization lock makes any other thread that touches StringRes wait
            // for the block to finish, so no reader outside the initialization itself sees that 0.
            me = 2131558682;
            message_card_is_recommended = 2131558683;
            message_new_comment = 2131558685;
            message_new_fans = 2131558686;
            message_user_is_recommended = 2131558688;
            modify_success = 2131558693;
            motify_nickname = 2131558697;
            motify_sign = 2131558698;
            msg_avatar_get_failed = 2131558699;
            msg_avatar_upload_failed = 2131558700;
            msg_find_pwd_failed = 2131558702;
            msg_find_pwd_success = 2131558703;
            msg_has_error = 2131558705;
            msg_if_exchange = 2131558706;
            msg_login_dentifying_code_null = 2131558707;
            msg_login_email_error = 2131558708;
            msg_login_email_null = 2131558709;
            msg_login_fail = 2131558711;
            msg_login_pwd_null = 2131558712;
            msg_login_success = 2131558713;
            msg_modify_pwd_failed = 2131558716;
            msg_modify_success = 2131558717;
            msg_register_failed = 2131558719;
            msg_register_success = 2131558720;
            msg_your_coin_is_not_enough = 2131558721;
            my_fans = 2131558728;
            my_friends = 2131558730;
            my_homepage = 2131558731;
            nick_name_length_error = 2131558740;
            no_band_cannot_change_pwd = 2131558742;
            no_fan_tip = 2131558744;
            no_friend_tip = 2131558745;
            no_weixin = 2131558750;
            password_length_error = 2131558766;
            phone_number = 2131558781;
            phone_or_email_number = 2131558782;
            preference_recommend_subject = 2131558795;
            preference_recommend_text = 2131558796;
            recommend_user = 2131558812;
            reset_password = 2131558815;
            send_email_done = 2131558831;
            // share becomes 2131558856 here, while share_by_email, declared inline right after
            // share, is 2131558857. Adjacent values again come from different declaration forms.
            share = 2131558856;
            sure = 2131558883;
            uncollect_failed = 2131558892;
            uncollect_success = 2131558893;
            unfollow_failed = 2131558895;
            unfollow_success = 2131558896;
            user_no_card = 2131558930;
            user_sign = 2131558933;
            userinfo_nickname = 2131558935;
            userinfo_receive_success = 2131558937;
            welcom_user = 2131558954;
            write_failed = 2131558955;
            // write_success, 2131558957, is the last assignment. After this line StringRes is
            // fully initialized, and since every field is final, no value changes again.
            write_success = 2131558957;
        }
    }


    /**
     * Ids of layout files, from activity_active (2131427355) to webview_nav_for_zuixin
     * (2131427562). As in StringRes, some fields are blank finals set in the static block and the
     * rest are inline literals. A layout id used as a switch case label or inside an annotation
     * must come from an inline field, since only those are constant expressions.
     */
    public static final class Layout {

        /**
         * Private constructor; the holder carries no instance state and only groups layout ids
         * under one name.
         */
        private Layout() {
        }

        /**
         * activity_active is inline at 2131427355. The next name, activity_article_cardlist, is a
         * blank final that gets 2131427356 in the static block. Code that reads only inline fields
         * such as this one never triggers initialization of Layout.
         */
        public static final int activity_active = 2131427355;
        public static final int activity_article_cardlist;
        public static final int activity_card_detail;
        public static final int activity_card_info_head;
        public static final int activity_charity = 2131427361;
        public static final int activity_demo = 2131427363;
        public static final int activity_endisable_service = 2131427364;
        public static final int activity_forget_pwd;
        public static final int activity_md_multi = 2131427366;
        public static final int activity_message;
        public static final int activity_music = 2131427368;
        public static final int activity_my_coin;
        public static final int activity_my_coin_notice;
        public static final int activity_new_login;
        public static final int activity_online_video = 2131427373;
        public static final int activity_recommenduser;
        public static final int activity_register;
        public static final int activity_setting;
        public static final int activity_square;
        public static final int activity_user_card_info;
        public static final int activity_user_center = 2131427383;
        public static final int activity_userinfo;
        public static final int activity_write_card;
        public static final int activity_write_comment;
        public static final int adv = 2131427387;
        public static final int article_detail = 2131427390;
        public static final int band_detail_activity;
        public static final int camera = 2131427397;
        public static final int card_comment_popup_window = 2131427398;
        public static final int card_detail_list_head;
        public static final int card_detail_page_item;
        public static final int card_detatil_list_item;
        public static final int card_list_pop;
        public static final int controler = 2131427407;
        public static final int default_article_activity = 2131427408;
        public static final int dialog_motify_sign;
        public static final int dialog_val_email;
        public static final int extral = 2131427427;
        public static final int favorites_item;
        public static final int feed_back;
        public static final int fetch_image_popup;
        public static final int hms_download_progress = 2131427443;
        public static final int include_pickerview_topbar = 2131427445;
        public static final int item_music = 2131427458;
        public static final int item_product = 2131427459;
        public static final int jpush_popwin_layout = 2131427462;
        public static final int jpush_webview_layout = 2131427463;
        public static final int layout_basepickerview = 2131427464;
        public static final int layout_splash_transparent = 2131427465;
        public static final int loading_image = 2131427467;
        public static final int loading_layout = 2131427468;
        public static final int location_permission_layout = 2131427469;
        public static final int message_list_item = 2131427475;
        public static final int modify_pwd_activity;
        public static final int music_pop_controller = 2131427479;
        public static final int my_coin_listview_footer;
        public static final int my_coin_listview_head;
        public static final int my_coin_listview_item;
        public static final int pay_detail_view = 2131427502;
        public static final int pay_dialog = 2131427503;
        public static final int pickerview_options = 2131427504;
        public static final int pickerview_time = 2131427505;
        public static final int popup_window_confirm_email;
        public static final int popupwindow_myinfo_camera = 2131427507;
        public static final int processbar = 2131427508;
        public static final int progress = 2131427509;
        public static final int progress_activity = 2131427510;
        public static final int pull_to_load_footer = 2131427511;
        public static final int pull_to_refresh_header = 2131427512;
        public static final int recommenduser_list_item;
        public static final int share_item = 2131427522;
        public static final int sharedialog = 2131427523;
        public static final int update_progress = 2131427545;
        public static final int uploadpics = 2131427546;
        public static final int upsdk_app_dl_progress_dialog = 2131427547;
        public static final int upsdk_ota_update_view = 2131427548;
        public static final int user_card_list_item;
        public static final int user_center;
        public static final int user_center_head = 2131427551;
        public static final int user_center_list_item = 2131427552;
        public static final int user_list_footer = 2131427553;
        public static final int video = 2131427558;
        /**
         * webview_nav_for_zuixin, 2131427562, is the highest layout id here. The highest value set
         * by the static block is user_center's 2131427550.
         */
        public static final int webview_nav_for_zuixin = 2131427562;

        static {
            // Runs on the first run-time read of any Layout blank final and fills them in one
            // pass, starting with activity_article_cardlist at 2131427356. A caller reading
            // Layout.activity_register gets 2131427376 from here at run time, not from a literal
            // compiled into its own class. A changed value in this block therefore reaches that
            // caller without recompiling it.
            activity_article_cardlist = 2131427356;
            activity_card_detail = 2131427359;
            activity_card_info_head = 2131427360;
            activity_forget_pwd = 2131427365;
            activity_message = 2131427367;
            activity_my_coin = 2131427369;
            activity_my_coin_notice = 2131427370;
            activity_new_login = 2131427372;
            activity_recommenduser = 2131427375;
            activity_register = 2131427376;
            activity_setting = 2131427378;
            activity_square = 2131427380;
            activity_user_card_info = 2131427382;
            activity_userinfo = 2131427384;
            activity_write_card = 2131427385;
            activity_write_comment = 2131427386;
            band_detail_activity = 2131427396;
            card_detail_list_head = 2131427399;
            card_detail_page_item = 2131427400;
            card_detatil_list_item = 2131427401;
            card_list_pop = 2131427402;
            dialog_motify_sign = 2131427423;
            dialog_val_email = 2131427426;
            favorites_item = 2131427429;
            feed_back = 2131427430;
            fetch_image_popup = 2131427431;
            modify_pwd_activity = 2131427476;
            my_coin_listview_footer = 2131427480;
            my_coin_listview_head = 2131427481;
            my_coin_listview_item = 2131427482;
            popup_window_confirm_email = 2131427506;
            recommenduser_list_item = 2131427514;
            user_card_list_item = 2131427549;
            // user_center gets 2131427550. The inline user_center_head (2131427551) and
            // user_center_list_item (2131427552) continue the sequence, so the last value set here
            // and the inline values declared after it are contiguous.
            user_center = 2131427550;
        }
    }


    /**
     * View ids, from account_click_line (2131230725) to year (2131231834); this is the largest
     * holder in the file. Many names here repeat names from other holders, such as no_friend_tip
     * (2131231354 here, 2131558745 in StringRes) and complete (2131230925 here, 2131558557 in
     * StringRes), so the holder prefix is what picks the number. Both declaration forms occur, and
     * a long static block closes the class.
     */
    public static final class Id {

        /**
         * Private; Id is a pure namespace of view id numbers and is never instantiated.
         */
        private Id() {
        }

        /**
         * The first declared name is already a blank final: account_click_line gets 2131230725
         * only in the static block. Any code referring to it reads Id at run time and forces its
         * initialization, whereas reading only the inline action (2131230727) would not.
         */
        public static final int account_click_line;
        public static final int account_login;
        public static final int action = 2131230727;
        /**
         * actionbarLayoutId (2131230746) comes after action (2131230727) because names are
         * compared character by character and a name that extends another sorts after it.
         * Mixed-case names follow the same character-code ordering as the rest.
         */
        public static final int actionbarLayoutId = 2131230746;
        public static final int active_back = 2131230748;
        public static final int active_title = 2131230749;
        public static final int active_webview = 2131230750;
        public static final int activie_right_tv = 2131230751;
        public static final int activity_charity_rl = 2131230752;
        public static final int activity_charity_webview = 2131230753;
        public static final int adv_flipper = 2131230772;
        public static final int adv_image = 2131230774;
        public static final int adv_imgo = 2131230775;
        public static final int allsize_textview = 2131230781;
        public static final int app_icon = 2131230783;
        public static final int app_name = 2131230784;
        public static final int appsize_textview = 2131230786;
        public static final int ariclebar_comment = 2131230787;
        public static final int ariclebar_fav = 2131230788;
        public static final int ariclebar_share = 2131230789;
        public static final int article = 2131230790;
        public static final int article_back = 2131230791;
        public static final int articlecard_back;
        public static final int articlecard_bar_layout = 2131230806;
        public static final int articlecard_bar_title = 2131230807;
        public static final int articlecard_list_view;
        public static final int articlecard_no_tip;
        public static final int auto_focus = 2131230813;
        public static final int auto_loop_switch;
        public static final int back = 2131230815;
        public static final int band_back;
        public static final int band_email_tiele;
        public static final int band_phone_icon = 2131230819;
        public static final int band_title = 2131230820;
        public static final int bar_layout;
        public static final int bitmap_button = 2131230823;
        /**
         * btnCancel (2131230839) and btnSubmit (2131230840) sort ahead of button2 (2131230841)
         * because their second character, 't', sorts before the 'u' of button2.
         */
        public static final int btnCancel = 2131230839;
        public static final int btnSubmit = 2131230840;
        public static final int button2 = 2131230841;
        public static final int button3 = 2131230842;
        public static final int button4 = 2131230843;
        public static final int button_back;
        public static final int button_follow;
        public static final int button_follow_all;
        public static final int cancel_bg = 2131230850;
        public static final int cancel_imageview = 2131230851;
        public static final int card = 2131230853;
        public static final int card_detail_avatar;
        public static final int card_detail_bar_layout = 2131230855;
        public static final int card_detail_comment_content;
        /**
         * The double underscore in card_detail_item__head_avatar and
         * card_detail_item__head_user_name is part of each name. It places them (2131230857 and
         * 2131230858) ahead of card_detail_item_divider (2131230859), since the second underscore
         * sorts before 'd'.
         */
        public static final int card_detail_item__head_avatar;
        public static final int card_detail_item__head_user_name;
        public static final int card_detail_item_divider = 2131230859;
        public static final int card_detail_item_head_frame = 2131230860;
        public static final int card_detail_item_head_time;
        public static final int card_detail_nav_back;
        public static final int card_detail_nav_delete;
        public static final int card_detail_nav_fav;
        public static final int card_detail_nav_share;
        public static final int card_detail_page_card_content;
        public static final int card_detail_page_divider = 2131230867;
        public static final int card_detail_page_list_view;
        public static final int card_detail_page_write_comment;
        public static final int card_detail_user_name;
        public static final int card_detail_viewpager;
        public static final int card_info_layout_card;
        public static final int card_info_layout_fans;
        public static final int card_info_layout_follow;
        public static final int card_info_title;
        public static final int card_item_comment;
        public static final int card_item_fav;
        public static final int card_list_view;
        public static final int card_number;
        public static final int card_popup_window_bar_layout = 2131230880;
        public static final int card_popup_window_cancel = 2131230881;
        public static final int card_popup_window_complete = 2131230882;
        public static final int card_popup_window_write_comment = 2131230883;
        public static final int center = 2131230886;
        public static final int change_email;
        public static final int close_btn = 2131230899;
        public static final int comment_bottom_layout = 2131230917;
        public static final int comment_content = 2131230918;
        public static final int comment_content_edit;
        public static final int comment_layout;
        public static final int comment_other_content_edit;
        public static final int comment_other_layout;
        public static final int comment_text;
        public static final int complete;
        public static final int confirm_email_window_address;
        public static final int confirm_email_window_cancel;
        public static final int confirm_email_window_goto_shop;
        public static final int confirm_email_window_modify_email;
        public static final int confirm_email_window_title = 2131230930;
        public static final int content_container = 2131230932;
        public static final int content_layout = 2131230933;
        public static final int content_textview = 2131230934;
        public static final int content_tv = 2131230935;
        /**
         * day, hour (2131231104), min (2131231270), month (2131231282), second (2131231505) and
         * year (2131231834) are inline, so they can be case labels in a switch on view ids. time
         * (2131231613) is the exception among these names: it is a blank final set in the static
         * block.
         */
        public static final int day = 2131230945;
        public static final int decode = 2131230946;
        public static final int decode_failed = 2131230947;
        public static final int decode_succeeded = 2131230948;
        public static final int default_article_toolbar = 2131230951;
        public static final int default_article_view = 2131230952;
        public static final int default_article_viewpager = 2131230953;
        public static final int default_pay_view = 2131230955;
        public static final int dialog_shiye_close = 2131230967;
        public static final int divider;
        public static final int download_info_progress = 2131230982;
        public static final int duration = 2131230983;
        public static final int edit_text_url = 2131230985;
        public static final int email_layout;
        public static final int enable_service_text = 2131230987;
        public static final int encode_failed = 2131230988;
        public static final int encode_succeeded = 2131230989;
        public static final int error = 2131230996;
        public static final int error_activity = 2131230997;
        public static final int fan = 2131231001;
        public static final int fan_number;
        public static final int fast_login_layout = 2131231003;
        public static final int fast_login_text = 2131231004;
        public static final int favorites_item_name;
        public static final int feedback_web_view;
        public static final int fetch_image_cancel;
        public static final int fetch_image_from_camear;
        public static final int fetch_image_from_gallery;
        public static final int flash = 2131231018;
        public static final int follow = 2131231021;
        public static final int follow_number;
        public static final int footer_arrowImageView = 2131231024;
        public static final int footer_contain = 2131231025;
        public static final int footer_progressBar = 2131231026;
        public static final int footer_text = 2131231027;
        /**
         * The forget_ view ids, forget_account through forget_verify_get, are all blank finals.
         * Their values, 2131231029 to 2131231042, come from the static block in the same order,
         * one apart.
         */
        public static final int forget_account;
        public static final int forget_account_clear;
        public static final int forget_close;
        public static final int forget_complete;
        public static final int forget_confirm;
        public static final int forget_get_verify;
        public static final int forget_ifshow;
        public static final int forget_password;
        public static final int forget_phone;
        public static final int forget_phone_clear;
        public static final int forget_pwd_clear;
        public static final int forget_verify;
        public static final int forget_verify_edit;
        public static final int forget_verify_get;
        public static final int fullWebView = 2131231067;
        public static final int gallery_title = 2131231079;
        public static final int has_played = 2131231084;
        public static final int head_arrowImageView = 2131231085;
        public static final int head_lastUpdatedTextView = 2131231087;
        public static final int head_progressBar = 2131231088;
        public static final int head_tipsTextView = 2131231090;
        public static final int hms_message_text = 2131231095;
        public static final int hms_progress_bar = 2131231096;
        public static final int hms_progress_text = 2131231097;
        public static final int hour = 2131231104;
        public static final int identifying_code_icon = 2131231109;
        public static final int imgRichpushBtnBack = 2131231114;
        public static final int imgView = 2131231115;
        public static final int item_avatar;
        public static final int item_card_content;
        public static final int item_touch_helper_previous_elevation = 2131231160;
        public static final int item_user_name;
        public static final int launch_product_query = 2131231167;
        public static final int layout_verify;
        public static final int left = 2131231169;
        public static final int left_tv = 2131231172;
        public static final int loading = 2131231187;
        public static final int loading_activity = 2131231188;
        public static final int loading_image = 2131231190;
        public static final int loading_red_process = 2131231191;
        /**
         * Among the login_ ids the two forms alternate. login_account (2131231192) is a blank
         * final, login_agreement_ll (2131231193) is inline, and login_agreement_tv (2131231194) is
         * blank again. A switch over these ids can name only the inline ones as case labels.
         */
        public static final int login_account;
        public static final int login_agreement_ll = 2131231193;
        public static final int login_agreement_tv;
        public static final int login_btn_login;
        public static final int login_btn_qq_login;
        public static final int login_btn_sina_login;
        public static final int login_btn_weixin_login;
        public static final int login_checkbox;
        public static final int login_cut_off_line = 2131231200;
        public static final int login_forget_pwd;
        public static final int login_identifying_code;
        public static final int login_identifying_code_forget = 2131231203;
        public static final int login_img_clear;
        public static final int login_img_close;
        public static final int login_img_forget;
        public static final int login_password;
        public static final int login_registers;
        public static final int login_text_identifying_code_line = 2131231209;
        public static final int login_text_password_line = 2131231210;
        public static final int login_text_phone_line = 2131231211;
        public static final int login_underline = 2131231212;
        public static final int login_underline2 = 2131231213;
        public static final int login_verify_get;
        public static final int message_bar_layout;
        public static final int message_bar_title = 2131231264;
        public static final int message_button_back;
        public static final int message_item_content = 2131231266;
        public static final int message_list_view;
        public static final int message_no_msg;
        public static final int min = 2131231270;
        public static final int modify_pwd_close;
        public static final int modify_pwd_desc = 2131231273;
        public static final int modify_pwd_img = 2131231274;
        public static final int modify_pwd_img_clear;
        public static final int modify_pwd_img_forget;
        public static final int modify_pwd_new = 2131231277;
        public static final int modify_pwd_new_edit;
        public static final int modify_pwd_old = 2131231279;
        public static final int modify_pwd_old_edit;
        public static final int modify_sure;
        public static final int month = 2131231282;
        public static final int more_function_btn = 2131231283;
        public static final int more_function_layout = 2131231284;
        public static final int more_function_layout_first = 2131231285;
        public static final int motify_sign_cancle;
        public static final int motify_sign_edit;
        public static final int motify_sign_sure;
        public static final int motify_sign_title;
        public static final int music_back = 2131231291;
        public static final int music_control_play_pause = 2131231292;
        public static final int music_control_stop = 2131231293;
        public static final int music_control_title = 2131231294;
        public static final int music_control_top = 2131231295;
        public static final int music_img_box = 2131231296;
        public static final int music_item_cover = 2131231297;
        public static final int music_item_dec = 2131231298;
        public static final int music_item_duration = 2131231299;
        public static final int music_item_playing = 2131231300;
        public static final int music_item_title = 2131231301;
        public static final int music_list = 2131231302;
        public static final int music_loop = 2131231303;
        public static final int music_menu_container_gif = 2131231305;
        public static final int music_menu_container_jianbian = 2131231306;
        public static final int music_menu_left = 2131231307;
        public static final int music_menu_right = 2131231309;
        public static final int music_next = 2131231313;
        public static final int music_play_bac = 2131231314;
        public static final int music_play_pause = 2131231315;
        public static final int music_play_time = 2131231316;
        public static final int music_playing_title = 2131231317;
        public static final int music_previous = 2131231318;
        public static final int music_sliding = 2131231319;
        public static final int music_tag_menu = 2131231320;
        public static final int music_whole_time = 2131231321;
        public static final int my_coin_bar_layout;
        public static final int my_coin_bar_title = 2131231323;
        public static final int my_coin_button_back;
        public static final int my_coin_image_coin = 2131231325;
        public static final int my_coin_item_button;
        public static final int my_coin_item_desc;
        public static final int my_coin_item_divider = 2131231328;
        public static final int my_coin_item_head_layout;
        public static final int my_coin_item_head_title;
        public static final int my_coin_item_layout = 2131231331;
        public static final int my_coin_item_number;
        public static final int my_coin_item_title;
        public static final int my_coin_listview;
        public static final int my_coin_notice_bar_layout;
        public static final int my_coin_notice_bar_title = 2131231336;
        public static final int my_coin_notice_button_back;
        public static final int my_coin_notice_content = 2131231338;
        public static final int my_coin_notice_light;
        public static final int my_coin_notice_ok;
        public static final int my_coin_notice_ship;
        public static final int my_coin_notice_ufo;
        public static final int my_coin_notice_user_name;
        public static final int my_coin_number;
        public static final int name_layout = 2131231345;
        public static final int name_textview = 2131231346;
        public static final int nav_bar = 2131231347;
        public static final int new_psw_icon = 2131231350;
        public static final int new_psw_line = 2131231351;
        public static final int no_friend_tip;
        public static final int nomal_question;
        public static final int online_video_loading = 2131231363;
        public static final int options1 = 2131231366;
        public static final int options2 = 2131231367;
        public static final int options3 = 2131231368;
        public static final int optionspicker = 2131231369;
        public static final int outmost_container = 2131231377;
        public static final int password_icon = 2131231389;
        public static final int pay_bannar_view = 2131231390;
        public static final int pay_close = 2131231391;
        public static final int pay_for_weixin = 2131231392;
        public static final int pay_for_zhifubao = 2131231393;
        public static final int pay_year = 2131231394;
        public static final int phone_account_login_line_layout = 2131231396;
        public static final int phone_click_line;
        public static final int phone_icon = 2131231398;
        public static final int phone_login;
        public static final int phone_or_account_login_layout = 2131231400;
        public static final int photo = 2131231401;
        public static final int play_red_line = 2131231403;
        public static final int playseekbar = 2131231404;
        public static final int popLayoutId = 2131231405;
        public static final int popupwindow_layout_myinfo = 2131231406;
        public static final int popupwindow_myinfo_cancel = 2131231407;
        public static final int popupwindow_myinfo_selectheadimage = 2131231408;
        public static final int popupwindow_myinfo_takephoto = 2131231409;
        public static final int preview_view = 2131231410;
        public static final int processBar = 2131231412;
        public static final int process_layout = 2131231413;
        public static final int process_layout_activity = 2131231414;
        public static final int process_layout_new = 2131231415;
        public static final int products_listview = 2131231416;
        public static final int progress = 2131231417;
        public static final int pull_head_contain = 2131231420;
        public static final int pushPrograssBar = 2131231421;
        public static final int quit = 2131231425;
        /**
         * The seven recommend_ view ids declared here are all blank finals, filled with 2131231427
         * to 2131231433 in the static block.
         */
        public static final int recommend_avatar;
        public static final int recommend_checkbox;
        public static final int recommend_divider;
        public static final int recommend_user_bar_title;
        public static final int recommend_user_info;
        public static final int recommend_user_list_view;
        public static final int recommend_user_name;
        public static final int register;
        public static final int register_account;
        public static final int register_account_clear;
        public static final int register_close;
        public static final int register_high;
        public static final int register_mid;
        /**
         * register_nickname (2131231444) is the only inline entry among the register names
         * declared here. register_mid (2131231443) and register_nickname_clear (2131231445), on
         * either side of it, come from the static block.
         */
        public static final int register_nickname = 2131231444;
        public static final int register_nickname_clear;
        public static final int register_password;
        public static final int register_pwd_clear;
        public static final int register_verify;
        public static final int register_verify_get;
        public static final int register_weak;
        public static final int relativelayout_account = 2131231451;
        public static final int relativelayout_identifying_code;
        public static final int relativelayout_password;
        public static final int restart_preview = 2131231454;
        public static final int return_scan_result = 2131231455;
        public static final int right = 2131231456;
        public static final int right_tv = 2131231461;
        public static final int rlRichpushTitleBar = 2131231462;
        public static final int rv_topbar = 2131231463;
        public static final int scale_type = 2131231464;
        public static final int scroll_layout = 2131231471;
        public static final int search_book_contents_failed = 2131231477;
        public static final int search_book_contents_succeeded = 2131231478;
        public static final int second = 2131231505;
        public static final int seekbar = 2131231506;
        public static final int send_comment_other_real;
        public static final int send_comment_real;
        public static final int send_email_again;
        public static final int setting_auto_loop;
        public static final int setting_back;
        public static final int setting_book_single;
        public static final int setting_get_book_single;
        public static final int setting_iweekly_gone;
        public static final int setting_version;
        public static final int setting_wifi_auto_vedio;
        public static final int settings_recommend;
        public static final int share_iv = 2131231523;
        public static final int share_prompt = 2131231524;
        public static final int share_to_weibo;
        public static final int size_layout = 2131231547;
        public static final int square_back;
        public static final int square_bar_layout;
        public static final int square_bar_title;
        public static final int square_list_view;
        public static final int square_no_tip;
        public static final int square_write_card;
        public static final int surface_view = 2131231583;
        public static final int surface_view1 = 2131231584;
        public static final int surface_view2 = 2131231585;
        public static final int table_layout = 2131231588;
        public static final int test_layout = 2131231594;
        public static final int textView = 2131231601;
        public static final int third_app_dl_progress_text = 2131231605;
        public static final int third_app_dl_progressbar = 2131231606;
        public static final int third_app_warn_text = 2131231607;
        public static final int time;
        public static final int timepicker = 2131231616;
        public static final int title;
        public static final int title_bar_rl = 2131231620;
        public static final int titlebar = 2131231628;
        public static final int top_shadow = 2131231631;
        public static final int touchFix = 2131231632;
        public static final int tvRichpushTitle = 2131231644;
        public static final int tvTitle = 2131231645;
        /**
         * The fourteen uinfo_ ids are all blank finals, assigned 2131231650 through 2131231663 in
         * the static block in the order listed.
         */
        public static final int uinfo_adress;
        public static final int uinfo_birthday;
        public static final int uinfo_btn_qq_login;
        public static final int uinfo_btn_sina_login;
        public static final int uinfo_btn_weixin_login;
        public static final int uinfo_checkbox;
        public static final int uinfo_close;
        public static final int uinfo_education;
        public static final int uinfo_email;
        public static final int uinfo_logout;
        public static final int uinfo_motify_pwd;
        public static final int uinfo_nick;
        public static final int uinfo_phone;
        public static final int uinfo_sign;
        public static final int update_process = 2131231667;
        public static final int upload_add_frame_1 = 2131231668;
        public static final int upload_add_frame_2 = 2131231669;
        public static final int upload_add_frame_3 = 2131231670;
        public static final int upload_add_pic_1 = 2131231671;
        public static final int upload_add_pic_2 = 2131231672;
        public static final int upload_add_pic_3 = 2131231673;
        public static final int upload_add_text_1 = 2131231674;
        public static final int upload_add_text_2 = 2131231675;
        public static final int upload_add_text_3 = 2131231676;
        public static final int upload_cancle = 2131231677;
        public static final int upload_linear = 2131231678;
        public static final int upload_relative = 2131231679;
        public static final int upload_send = 2131231680;
        public static final int use_center_contain;
        public static final int user_card_comment_button;
        public static final int user_card_fav_button;
        public static final int user_card_info_avatar;
        public static final int user_card_info_no_tip;
        public static final int user_card_info_user_frame = 2131231688;
        public static final int user_card_info_user_name;
        public static final int user_center_back = 2131231690;
        public static final int user_center_bar_layout = 2131231691;
        public static final int user_center_btn_login;
        public static final int user_center_business_icon = 2131231693;
        public static final int user_center_card;
        public static final int user_center_card_info;
        public static final int user_center_card_number;
        public static final int user_center_coin = 2131231697;
        public static final int user_center_divider1;
        public static final int user_center_divider2;
        public static final int user_center_divider3;
        public static final int user_center_divider4;
        public static final int user_center_divider5;
        public static final int user_center_divider6;
        public static final int user_center_divider7;
        public static final int user_center_fan;
        public static final int user_center_fan_number;
        public static final int user_center_fav_icon = 2131231707;
        public static final int user_center_follow;
        public static final int user_center_follow_number;
        public static final int user_center_guangchang_icon = 2131231710;
        public static final int user_center_info_avatar;
        public static final int user_center_info_user_name;
        public static final int user_center_item_text = 2131231713;
        public static final int user_center_layout_business_card;
        public static final int user_center_layout_card;
        public static final int user_center_layout_fans;
        public static final int user_center_layout_fav;
        public static final int user_center_layout_find;
        public static final int user_center_layout_follow;
        public static final int user_center_layout_homepage;
        public static final int user_center_layout_message;
        public static final int user_center_layout_my_coin;
        public static final int user_center_layout_setting;
        public static final int user_center_message_dot;
        public static final int user_center_message_number;
        public static final int user_center_music;
        public static final int user_center_music_icon = 2131231727;
        public static final int user_center_scan;
        public static final int user_center_scan_icon = 2131231729;
        public static final int user_center_setting_icon = 2131231730;
        public static final int user_center_square_icon = 2131231731;
        public static final int user_center_text_business_card;
        public static final int user_center_text_fav;
        public static final int user_center_text_find;
        public static final int user_center_text_message;
        public static final int user_center_text_music;
        public static final int user_center_text_my_coin;
        public static final int user_center_text_my_homepage;
        public static final int user_center_text_scan;
        public static final int user_center_text_setting;
        public static final int user_center_view = 2131231741;
        public static final int user_footer_progressBar = 2131231742;
        public static final int user_footer_text = 2131231743;
        public static final int user_info_layout;
        public static final int userinfo_avatar;
        public static final int userinfo_line = 2131231746;
        public static final int userinfo_realname;
        public static final int userinfo_sex;
        public static final int userinfo_un_valied;
        public static final int version_layout = 2131231750;
        public static final int version_textview = 2131231751;
        public static final int video_player_view = 2131231761;
        public static final int viewfinder_view = 2131231781;
        public static final int vr_menu = 2131231784;
        public static final int vr_play_pause = 2131231786;
        public static final int vr_shuangping = 2131231787;
        public static final int vr_volumn = 2131231788;
        public static final int vr_zhongli = 2131231789;
        public static final int vv = 2131231791;
        public static final int web_back = 2131231801;
        public static final int web_contain = 2131231803;
        public static final int webview_cancle = 2131231806;
        public static final int webview_close = 2131231807;
        public static final int webview_cutoff_line = 2131231808;
        public static final int webview_open_by_system_webview = 2131231809;
        public static final int webview_refresh = 2131231810;
        public static final int webview_share = 2131231811;
        public static final int webview_webview = 2131231812;
        public static final int wheelview = 2131231814;
        public static final int wheelview_layout;
        public static final int wifi_auto_vedio_switch;
        public static final int write_card_bar_layout = 2131231820;
        public static final int write_card_cancel;
        public static final int write_card_complete;
        public static final int write_card_content;
        public static final int write_card_copy;
        public static final int write_card_copy_article;
        public static final int write_card_text_share_weibo;
        public static final int write_card_weibo = 2131231827;
        public static final int write_comment_bar_layout = 2131231828;
        public static final int write_comment_cancel;
        public static final int write_comment_complete;
        public static final int write_comment_content;
        public static final int write_comment_copy;
        public static final int wvPopwin = 2131231833;
        /**
         * year, 2131231834, is the highest view id declared, and it is inline. The highest value
         * set by the static block, write_comment_copy at 2131231832, stays below it.
         */
        public static final int year = 2131231834;

        static {
            // Assigns the Id blank finals in declaration order, from account_click_line at
            // 2131230725 to write_comment_copy at 2131231832. It is the longest initializer in the
            // file, and all of it runs the first time any one of these fields is read, even when
            // the caller needs a single id.
            account_click_line = 2131230725;
            account_login = 2131230726;
            articlecard_back = 2131230805;
            articlecard_list_view = 2131230808;
            articlecard_no_tip = 2131230809;
            auto_loop_switch = 2131230814;
            band_back = 2131230817;
            band_email_tiele = 2131230818;
            bar_layout = 2131230821;
            button_back = 2131230845;
            button_follow = 2131230846;
            button_follow_all = 2131230847;
            card_detail_avatar = 2131230854;
            card_detail_comment_content = 2131230856;
            card_detail_item__head_avatar = 2131230857;
            card_detail_item__head_user_name = 2131230858;
            card_detail_item_head_time = 2131230861;
            card_detail_nav_back = 2131230862;
            card_detail_nav_delete = 2131230863;
            card_detail_nav_fav = 2131230864;
            card_detail_nav_share = 2131230865;
            card_detail_page_card_content = 2131230866;
            card_detail_page_list_view = 2131230868;
            card_detail_page_write_comment = 2131230869;
            card_detail_user_name = 2131230870;
            card_detail_viewpager = 2131230871;
            card_info_layout_card = 2131230872;
            card_info_layout_fans = 2131230873;
            card_info_layout_follow = 2131230874;
            card_info_title = 2131230875;
            card_item_comment = 2131230876;
            card_item_fav = 2131230877;
            card_list_view = 2131230878;
            card_number = 2131230879;
            change_email = 2131230889;
            comment_content_edit = 2131230919;
            comment_layout = 2131230920;
            comment_other_content_edit = 2131230921;
            comment_other_layout = 2131230922;
            comment_text = 2131230923;
            complete = 2131230925;
            confirm_email_window_address = 2131230926;
            confirm_email_window_cancel = 2131230927;
            confirm_email_window_goto_shop = 2131230928;
            confirm_email_window_modify_email = 2131230929;
            divider = 2131230980;
            email_layout = 2131230986;
            fan_number = 2131231002;
            favorites_item_name = 2131231009;
            feedback_web_view = 2131231010;
            fetch_image_cancel = 2131231011;
            fetch_image_from_camear = 2131231012;
            fetch_image_from_gallery = 2131231013;
            follow_number = 2131231022;
            forget_account = 2131231029;
            forget_account_clear = 2131231030;
            forget_close = 2131231031;
            forget_complete = 2131231032;
            forget_confirm = 2131231033;
            forget_get_verify = 2131231034;
            forget_ifshow = 2131231035;
            forget_password = 2131231036;
            forget_phone = 2131231037;
            forget_phone_clear = 2131231038;
            forget_pwd_clear = 2131231039;
            forget_verify = 2131231040;
            forget_verify_edit = 2131231041;
            forget_verify_get = 2131231042;
            item_avatar = 2131231149;
            item_card_content = 2131231150;
            item_user_name = 2131231161;
            layout_verify = 2131231168;
            login_account = 2131231192;
            login_agreement_tv = 2131231194;
            login_btn_login = 2131231195;
            login_btn_qq_login = 2131231196;
            login_btn_sina_login = 2131231197;
            login_btn_weixin_login = 2131231198;
            login_checkbox = 2131231199;
            login_forget_pwd = 2131231201;
            login_identifying_code = 2131231202;
            login_img_clear = 2131231204;
            login_img_close = 2131231205;
            login_img_forget = 2131231206;
            login_password = 2131231207;
            login_registers = 2131231208;
            login_verify_get = 2131231214;
            message_bar_layout = 2131231263;
            message_button_back = 2131231265;
            message_list_view = 2131231267;
            message_no_msg = 2131231268;
            modify_pwd_close = 2131231272;
            modify_pwd_img_clear = 2131231275;
            modify_pwd_img_forget = 2131231276;
            modify_pwd_new_edit = 2131231278;
            modify_pwd_old_edit = 2131231280;
            modify_sure = 2131231281;
            motify_sign_cancle = 2131231286;
            motify_sign_edit = 2131231287;
            motify_sign_sure = 2131231288;
            motify_sign_title = 2131231289;
            my_coin_bar_layout = 2131231322;
            my_coin_button_back = 2131231324;
            my_coin_item_button = 2131231326;
            my_coin_item_desc = 2131231327;
            my_coin_item_head_layout = 2131231329;
            my_coin_item_head_title = 2131231330;
            my_coin_item_number = 2131231332;
            my_coin_item_title = 2131231333;
            my_coin_listview = 2131231334;
            my_coin_notice_bar_layout = 2131231335;
            my_coin_notice_button_back = 2131231337;
            my_coin_notice_light = 2131231339;
            my_coin_notice_ok = 2131231340;
            my_coin_notice_ship = 2131231341;
            my_coin_notice_ufo = 2131231342;
            my_coin_notice_user_name = 2131231343;
            my_coin_number = 2131231344;
            no_friend_tip = 2131231354;
            nomal_question = 2131231355;
            phone_click_line = 2131231397;
            phone_login = 2131231399;
            recommend_avatar = 2131231427;
            recommend_checkbox = 2131231428;
            recommend_divider = 2131231429;
            recommend_user_bar_title = 2131231430;
            recommend_user_info = 2131231431;
            recommend_user_list_view = 2131231432;
            recommend_user_name = 2131231433;
            register = 2131231438;
            register_account = 2131231439;
            register_account_clear = 2131231440;
            register_close = 2131231441;
            register_high = 2131231442;
            register_mid = 2131231443;
            register_nickname_clear = 2131231445;
            register_password = 2131231446;
            register_pwd_clear = 2131231447;
            register_verify = 2131231448;
            register_verify_get = 2131231449;
            register_weak = 2131231450;
            relativelayout_identifying_code = 2131231452;
            relativelayout_password = 2131231453;
            send_comment_other_real = 2131231511;
            send_comment_real = 2131231512;
            send_email_again = 2131231513;
            setting_auto_loop = 2131231514;
            setting_back = 2131231515;
            setting_book_single = 2131231516;
            setting_get_book_single = 2131231517;
            setting_iweekly_gone = 2131231518;
            setting_version = 2131231519;
            setting_wifi_auto_vedio = 2131231520;
            settings_recommend = 2131231521;
            share_to_weibo = 2131231525;
            square_back = 2131231561;
            square_bar_layout = 2131231562;
            square_bar_title = 2131231563;
            square_list_view = 2131231564;
            square_no_tip = 2131231565;
            square_write_card = 2131231566;
            time = 2131231613;
            title = 2131231618;
            uinfo_adress = 2131231650;
            uinfo_birthday = 2131231651;
            uinfo_btn_qq_login = 2131231652;
            uinfo_btn_sina_login = 2131231653;
            uinfo_btn_weixin_login = 2131231654;
            uinfo_checkbox = 2131231655;
            uinfo_close = 2131231656;
            uinfo_education = 2131231657;
            uinfo_email = 2131231658;
            uinfo_logout = 2131231659;
            uinfo_motify_pwd = 2131231660;
            uinfo_nick = 2131231661;
            uinfo_phone = 2131231662;
            uinfo_sign = 2131231663;
            use_center_contain = 2131231682;
            user_card_comment_button = 2131231684;
            user_card_fav_button = 2131231685;
            user_card_info_avatar = 2131231686;
            user_card_info_no_tip = 2131231687;
            user_card_info_user_name = 2131231689;
            user_center_btn_login = 2131231692;
            user_center_card = 2131231694;
            user_center_card_info = 2131231695;
            user_center_card_number = 2131231696;
            // user_center_divider1 through user_center_divider7 receive the consecutive values
            // 2131231698 to 2131231704. The digit suffix is part of each name and is not its
            // value.
            user_center_divider1 = 2131231698;
            user_center_divider2 = 2131231699;
            user_center_divider3 = 2131231700;
            user_center_divider4 = 2131231701;
            user_center_divider5 = 2131231702;
            user_center_divider6 = 2131231703;
            user_center_divider7 = 2131231704;
            user_center_fan = 2131231705;
            user_center_fan_number = 2131231706;
            user_center_follow = 2131231708;
            user_center_follow_number = 2131231709;
            user_center_info_avatar = 2131231711;
            user_center_info_user_name = 2131231712;
            user_center_layout_business_card = 2131231714;
            user_center_layout_card = 2131231715;
            user_center_layout_fans = 2131231716;
            user_center_layout_fav = 2131231717;
            user_center_layout_find = 2131231718;
            user_center_layout_follow = 2131231719;
            user_center_layout_homepage = 2131231720;
            user_center_layout_message = 2131231721;
            user_center_layout_my_coin = 2131231722;
            user_center_layout_setting = 2131231723;
            user_center_message_dot = 2131231724;
            user_center_message_number = 2131231725;
            user_center_music = 2131231726;
            user_center_scan = 2131231728;
            user_center_text_business_card = 2131231732;
            user_center_text_fav = 2131231733;
            user_center_text_find = 2131231734;
            user_center_text_message = 2131231735;
            user_center_text_music = 2131231736;
            user_center_text_my_coin = 2131231737;
            user_center_text_my_homepage = 2131231738;
            user_center_text_scan = 2131231739;
            user_center_text_setting = 2131231740;
            user_info_layout = 2131231744;
            userinfo_avatar = 2131231745;
            userinfo_realname = 2131231747;
            userinfo_sex = 2131231748;
            userinfo_un_valied = 2131231749;
            wheelview_layout = 2131231815;
            wifi_auto_vedio_switch = 2131231817;
            write_card_cancel = 2131231821;
            write_card_complete = 2131231822;
            write_card_content = 2131231823;
            write_card_copy = 2131231824;
            write_card_copy_article = 2131231825;
            write_card_text_share_weibo = 2131231826;
            write_comment_cancel = 2131231829;
            write_comment_complete = 2131231830;
            write_comment_content = 2131231831;
            // write_comment_copy, 2131231832, closes the block. From here on every Id field holds
            // its final value.
            write_comment_copy = 2131231832;
        }
    }


    /**
     * Ids of drawables, from article_bottom_gray_btn_bg (2131165274) to yellow_btn_bg
     * (2131165767). Names shared with other holders map to different numbers; for example,
     * Drawable2.user_center_dot is 2131165730, while Color2.user_center_dot is 2131034308.
     */
    public static final class Drawable2 {

        /**
         * Private; the class is only a container of static ids.
         */
        private Drawable2() {
        }

        public static final int article_bottom_gray_btn_bg = 2131165274;
        public static final int article_gray_btn_bg = 2131165275;
        public static final int articlebar_comment = 2131165281;
        public static final int articlebar_fav = 2131165282;
        public static final int articlebar_faved = 2131165283;
        public static final int articlebar_share = 2131165284;
        /**
         * avatar_placeholder is one of ten blank finals in this holder and is assigned 2131165286
         * in the static block. Reading it initializes Drawable2, whereas reading the inline bg_btn
         * (2131165294) does not.
         */
        public static final int avatar_placeholder;
        public static final int bg_btn = 2131165294;
        public static final int bg_text_field = 2131165314;
        public static final int black_btn_bg = 2131165318;
        public static final int btn_vision_download = 2131165355;
        public static final int btn_vision_link = 2131165356;
        public static final int btn_vision_share = 2131165357;
        public static final int btn_vision_video = 2131165358;
        public static final int card = 2131165359;
        public static final int card_item_comment_select = 2131165360;
        public static final int card_item_fav_select = 2131165361;
        public static final int cardlist_comment = 2131165362;
        public static final int cardlist_comment_tapped = 2131165363;
        public static final int cardlist_fav = 2131165364;
        public static final int cardlist_fav_tapped = 2131165365;
        public static final int center_fav = 2131165390;
        public static final int center_setting = 2131165391;
        public static final int checked = 2131165392;
        public static final int close = 2131165397;
        public static final int coin = 2131165399;
        public static final int comment_bg = 2131165403;
        public static final int comment_dislike;
        public static final int comment_like;
        public static final int dialog_bg = 2131165432;
        public static final int download = 2131165435;
        public static final int facebook = 2131165436;
        public static final int fanhui2x = 2131165437;
        public static final int fuxuan12x = 2131165440;
        public static final int fuxuan2x = 2131165441;
        public static final int gray_btn_bg = 2131165446;
        public static final int green_btn_bg = 2131165447;
        public static final int guanbishanguangd2x = 2131165448;
        public static final int ic_add_comment = 2131165451;
        public static final int ic_add_follow = 2131165452;
        public static final int ic_adv_bg = 2131165453;
        public static final int ic_adv_skip = 2131165454;
        public static final int ic_back = 2131165455;
        public static final int ic_cancel = 2131165456;
        public static final int ic_charity = 2131165457;
        public static final int ic_clear = 2131165458;
        public static final int ic_close_login = 2131165459;
        public static final int ic_comment = 2131165460;
        public static final int ic_confirm = 2131165461;
        public static final int ic_delete = 2131165462;
        public static final int ic_fav = 2131165463;
        public static final int ic_fav_comment = 2131165464;
        public static final int ic_favorite = 2131165465;
        public static final int ic_home = 2131165466;
        public static final int ic_launcher = 2131165467;
        public static final int ic_more_normal = 2131165468;
        public static final int ic_more_press = 2131165469;
        public static final int ic_pulltoload_arrow = 2131165470;
        public static final int ic_pulltorefresh_arrow = 2131165471;
        public static final int ic_push_close = 2131165472;
        public static final int ic_push_open = 2131165473;
        public static final int ic_random = 2131165474;
        public static final int ic_recommend = 2131165475;
        public static final int ic_right_background = 2131165476;
        public static final int ic_scan = 2131165477;
        public static final int ic_search = 2131165478;
        public static final int ic_search_bg = 2131165479;
        public static final int ic_search_label = 2131165480;
        public static final int ic_share = 2131165481;
        public static final int ic_shiye_link = 2131165482;
        public static final int ic_shiye_share = 2131165484;
        public static final int ic_shiye_video = 2131165485;
        public static final int ic_text_field_clear = 2131165486;
        public static final int ic_text_field_forget = 2131165487;
        public static final int ic_write_card = 2131165488;
        public static final int icon = 2131165516;
        public static final int identifying_code = 2131165527;
        public static final int img_weibo_normal;
        public static final int img_weibo_select;
        public static final int index_item_arrow = 2131165532;
        public static final int iweekly_logo = 2131165545;
        public static final int jpush_ic_richpush_actionbar_back = 2131165547;
        public static final int jpush_ic_richpush_actionbar_divider = 2131165548;
        public static final int jpush_richpush_btn_selector = 2131165549;
        public static final int jpush_richpush_progressbar = 2131165550;
        public static final int layer_list_seekbar_background2 = 2131165551;
        public static final int layer_list_seekbar_play = 2131165552;
        public static final int list_item_divider = 2131165554;
        public static final int loading_article = 2131165557;
        public static final int loading_img = 2131165558;
        public static final int login_bg = 2131165560;
        public static final int login_edittext_normal_bg = 2131165561;
        public static final int login_edittext_pressed_bg = 2131165562;
        public static final int login_edittext_select = 2131165563;
        /**
         * login_qq is a blank final that gets 2131165564 in the static block, while login_qq_bg
         * and login_qq_gray after it are inline at 2131165565 and 2131165566. login_sina and
         * login_weixin are also blank finals, each followed by inline variants with the next
         * numbers.
         */
        public static final int login_qq;
        public static final int login_qq_bg = 2131165565;
        public static final int login_qq_gray = 2131165566;
        public static final int login_sina;
        public static final int login_sina_gray = 2131165568;
        public static final int login_text_bg = 2131165569;
        public static final int login_weibo_bg = 2131165570;
        public static final int login_weixin;
        public static final int login_weixin_bg = 2131165572;
        public static final int login_weixin_gray = 2131165573;
        public static final int logo = 2131165574;
        public static final int mail = 2131165576;
        public static final int moments = 2131165577;
        public static final int moremenu = 2131165581;
        public static final int music_back = 2131165582;
        public static final int music_control_bac = 2131165583;
        public static final int music_control_pause = 2131165584;
        public static final int music_control_play = 2131165585;
        public static final int music_control_stop = 2131165586;
        public static final int music_control_top = 2131165587;
        public static final int music_gif_round_red = 2131165588;
        public static final int music_like = 2131165589;
        public static final int music_loop_order = 2131165590;
        public static final int music_loop_single = 2131165591;
        public static final int music_menu_frame = 2131165592;
        public static final int music_menu_left = 2131165593;
        public static final int music_menu_right = 2131165594;
        public static final int music_next = 2131165595;
        public static final int music_pause = 2131165596;
        public static final int music_play = 2131165597;
        public static final int music_previous = 2131165598;
        public static final int music_share = 2131165599;
        public static final int my_coin_coinstack = 2131165603;
        public static final int my_coin_light = 2131165604;
        public static final int my_coin_line = 2131165605;
        public static final int my_coin_ship = 2131165606;
        public static final int my_coin_ufo = 2131165607;
        public static final int nav_avatar = 2131165608;
        public static final int nav_back = 2131165609;
        public static final int nav_bar_shadow = 2131165610;
        public static final int nav_has_fav;
        public static final int nav_un_fav;
        public static final int network_error = 2131165614;
        public static final int password = 2131165635;
        public static final int pause = 2131165636;
        public static final int pay_bannar_view = 2131165637;
        public static final int pay_btn = 2131165638;
        public static final int pay_close = 2131165639;
        public static final int pay_close_dialog = 2131165640;
        public static final int pay_view_btn = 2131165641;
        public static final int pay_weixin_icon = 2131165642;
        public static final int pay_whole_ad = 2131165643;
        public static final int pay_zhifubao_icon = 2131165644;
        public static final int phone = 2131165645;
        public static final int phone_account_login_line = 2131165646;
        public static final int photo = 2131165647;
        public static final int play = 2131165649;
        public static final int pull_to_load_footer_background = 2131165651;
        public static final int pull_to_refresh_header_background = 2131165652;
        public static final int pushemail_selector = 2131165653;
        public static final int radio_loading = 2131165659;
        public static final int red_btn_bg = 2131165660;
        public static final int red_dialog_style = 2131165661;
        public static final int round_imageview_red = 2131165663;
        public static final int round_imageview_white = 2131165664;
        public static final int saoyisao2x = 2131165665;
        public static final int search_bg = 2131165666;
        public static final int search_icon = 2131165667;
        public static final int selector_button = 2131165670;
        public static final int selector_checkbox = 2131165671;
        public static final int selector_pickerview_btn = 2131165672;
        public static final int shanguangd2x = 2131165676;
        public static final int shape_seek_after_thumb = 2131165679;
        public static final int shape_seek_before_thumb = 2131165680;
        public static final int shape_seekbar_thumb = 2131165681;
        public static final int shequguangchang = 2131165685;
        public static final int shiye_bottom = 2131165686;
        public static final int stepbackward = 2131165697;
        public static final int stepforward = 2131165698;
        public static final int switch_bottom = 2131165712;
        public static final int switch_btn = 2131165713;
        public static final int switch_frame = 2131165714;
        public static final int switch_mask = 2131165715;
        public static final int twitter = 2131165718;
        public static final int unchecked = 2131165721;
        public static final int upsdk_btn_emphasis_normal_layer = 2131165722;
        public static final int upsdk_cancel_bg = 2131165723;
        public static final int upsdk_cancel_normal = 2131165724;
        public static final int upsdk_cancel_pressed_bg = 2131165725;
        public static final int upsdk_third_download_bg = 2131165726;
        public static final int upsdk_update_all_button = 2131165727;
        public static final int user_center_dot = 2131165730;
        public static final int user_center_message = 2131165733;
        public static final int user_center_setting_icon = 2131165736;
        public static final int vr_chumo = 2131165742;
        public static final int vr_danping = 2131165743;
        public static final int vr_pause = 2131165744;
        public static final int vr_play = 2131165745;
        public static final int vr_shuangping = 2131165746;
        public static final int vr_xiaomi = 2131165747;
        public static final int vr_zhongli = 2131165748;
        public static final int webview_close = 2131165749;
        public static final int webview_loading = 2131165750;
        public static final int webviewpop_btn_bg = 2131165751;
        public static final int wechat = 2131165752;
        public static final int weibo = 2131165753;
        public static final int weibonew = 2131165754;
        public static final int white_corner_bg = 2131165760;
        public static final int write_comment_bg = 2131165761;
        public static final int write_comment_img = 2131165762;
        public static final int wx = 2131165763;
        public static final int wxfriends = 2131165764;
        public static final int wxshoucang = 2131165765;
        public static final int xuanz2x = 2131165766;
        /**
         * yellow_btn_bg, 2131165767, is the highest drawable id declared. The largest value from
         * the static block is nav_un_fav's 2131165612, well below it.
         */
        public static final int yellow_btn_bg = 2131165767;

        static {
            // Runs once, on the first run-time read of a Drawable2 blank final. It assigns the ten
            // values in declaration order, from avatar_placeholder (2131165286) to nav_un_fav
            // (2131165612).
            avatar_placeholder = 2131165286;
            comment_dislike = 2131165404;
            comment_like = 2131165405;
            img_weibo_normal = 2131165528;
            img_weibo_select = 2131165529;
            login_qq = 2131165564;
            login_sina = 2131165567;
            login_weixin = 2131165571;
            nav_has_fav = 2131165611;
            nav_un_fav = 2131165612;
        }
    }


    /**
     * Ids of colour entries, from activity_column (2131034139) to yellow (2131034322). These ints
     * are ids, like those in the other holders, not packed colour values, and must be resolved
     * before use as a colour. Seven fields are blank finals set in the static block.
     */
    public static final class Color2 {

        /**
         * Private; Color2 is never instantiated.
         */
        private Color2() {
        }

        public static final int activity_column = 2131034139;
        public static final int article_column = 2131034141;
        public static final int bg_color = 2131034146;
        public static final int black_bg = 2131034147;
        public static final int body_bg = 2131034148;
        public static final int button_normal = 2131034158;
        public static final int button_pressed = 2131034159;
        public static final int card_info_num = 2131034160;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 2131034162 to 2131034164 in
         * character-code order. colorPrimaryDark follows colorPrimary because a name that extends
         * another sorts after it.
         */
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int column_head = 2131034165;
        public static final int confirm_email_text_color = 2131034180;
        public static final int contents_text = 2131034181;
        public static final int emui_color_gray_1 = 2131034203;
        public static final int emui_color_gray_10 = 2131034204;
        public static final int emui_color_gray_7 = 2131034205;
        public static final int encode_view = 2131034206;
        /**
         * follow_all is a blank final here, set to 2131034207 in the static block. It also exists
         * as StringRes.follow_all at 2131558611, which is inline. Only the Color2 field is read at
         * run time.
         */
        public static final int follow_all;
        public static final int gray_bg = 2131034210;
        public static final int gray_light = 2131034211;
        public static final int gray_line;
        public static final int gray_strong = 2131034213;
        public static final int grgray = 2131034214;
        public static final int header = 2131034215;
        public static final int help_button_view = 2131034216;
        public static final int help_view = 2131034217;
        public static final int listitem_des;
        public static final int login_btn_login_bg = 2131034224;
        public static final int login_desc = 2131034225;
        public static final int my_coin_green_color;
        public static final int my_coin_notice_color = 2131034240;
        public static final int my_coin_notice_cover_bg = 2131034241;
        public static final int my_coin_red_color;
        public static final int nav_bar_shadow_color = 2131034243;
        public static final int pickerview_bgColor_default = 2131034247;
        public static final int pickerview_bgColor_overlay = 2131034248;
        public static final int pickerview_bg_topbar = 2131034249;
        public static final int pickerview_timebtn_nor = 2131034250;
        public static final int pickerview_timebtn_pre = 2131034251;
        public static final int pickerview_topbar_title = 2131034252;
        public static final int pickerview_wheelview_textcolor_center = 2131034253;
        public static final int pickerview_wheelview_textcolor_divider = 2131034254;
        public static final int pickerview_wheelview_textcolor_out = 2131034255;
        public static final int possible_result_points = 2131034256;
        public static final int process_loading_red_ring = 2131034265;
        public static final int process_loading_ring_bg = 2131034266;
        public static final int red;
        public static final int result_image_border = 2131034268;
        public static final int result_minor_text = 2131034269;
        public static final int result_points = 2131034270;
        public static final int result_text = 2131034271;
        public static final int result_view = 2131034272;
        public static final int sbc_header_text = 2131034276;
        public static final int sbc_header_view = 2131034277;
        public static final int sbc_layout_view = 2131034278;
        public static final int sbc_list_item = 2131034279;
        public static final int sbc_page_number_text = 2131034280;
        public static final int sbc_snippet_text = 2131034281;
        public static final int seek_bar_after_thumb = 2131034286;
        public static final int seek_bar_before_thumb = 2131034287;
        public static final int seek_bar_thumb_center = 2131034288;
        public static final int seek_bar_thumb_outer_stroke = 2131034289;
        public static final int share_text = 2131034290;
        public static final int share_view = 2131034291;
        public static final int status_text = 2131034292;
        public static final int status_view = 2131034293;
        public static final int title_bar = 2131034300;
        public static final int top = 2131034301;
        public static final int translucent_black = 2131034302;
        public static final int transparency = 2131034303;
        public static final int transparent = 2131034304;
        public static final int upsdk_blue_text_007dff = 2131034305;
        public static final int upsdk_category_button_select_pressed = 2131034306;
        public static final int upsdk_white = 2131034307;
        public static final int user_center_dot = 2131034308;
        public static final int user_center_message = 2131034309;
        public static final int user_center_num_color = 2131034310;
        public static final int viewfinder_frame = 2131034311;
        public static final int viewfinder_laser = 2131034312;
        public static final int viewfinder_mask = 2131034313;
        public static final int webviewpop_btn_bg = 2131034317;
        public static final int white_bg = 2131034320;
        /**
         * yellow, assigned 2131034322 in the static block, is the highest colour id. white_bg, the
         * highest inline one, is 2131034320.
         */
        public static final int yellow;

        static {
            // Assigns the seven blank finals in declaration order, follow_all first at 2131034207
            // and yellow last at 2131034322. Comparing a colour id against Color2.red with ==
            // works, but a switch case on Color2.red does not compile.
            follow_all = 2131034207;
            gray_line = 2131034212;
            listitem_des = 2131034223;
            my_coin_green_color = 2131034239;
            my_coin_red_color = 2131034242;
            red = 2131034267;
            yellow = 2131034322;
        }
    }


    /**
     * Ids of dimension entries, from article_bar_height (2131099725) to userinfo_textsize
     * (2131100014). Numbers inside the names are not the values. dp10 holds 2131099806 and dp15
     * holds 2131099812; both are ids to be resolved into a size, not 10 or 15 of any unit. Five
     * fields are blank finals set in the static block.
     */
    public static final class Dimen {

        /**
         * Private; Dimen groups ids and holds no state.
         */
        private Dimen() {
        }

        public static final int article_bar_height = 2131099725;
        public static final int avatar_magin_top = 2131099729;
        public static final int avatar_size = 2131099730;
        public static final int bar_height = 2131099731;
        public static final int card_detail_head__comment_margin_top = 2131099733;
        public static final int card_detail_head_margin_left = 2131099734;
        public static final int card_detail_head_margin_top = 2131099735;
        public static final int card_detail_item_head_user_name_marginLeft = 2131099736;
        public static final int card_detail_list_item_comment_size = 2131099737;
        public static final int card_detail_list_item_name_size = 2131099738;
        public static final int card_detail_list_view_margin_bottom = 2131099739;
        public static final int card_detail_nav_margin_left = 2131099740;
        public static final int card_detail_page_write_comment_height = 2131099741;
        public static final int card_detail_popup_window_edit_margin = 2131099742;
        public static final int card_detail_popup_window_title_margin_top = 2131099743;
        public static final int card_detail_write_comment_margin_left = 2131099744;
        public static final int card_detail_write_comment_padding_left = 2131099745;
        public static final int card_margin_left = 2131099746;
        public static final int card_margin_top = 2131099747;
        public static final int card_number_margin_left = 2131099748;
        public static final int card_number_margin_top = 2131099749;
        public static final int card_number_size = 2131099750;
        public static final int card_size = 2131099751;
        /**
         * dp1 (2131099805) sorts before dp10 (2131099806), and dp2 (2131099818) comes after all
         * the dp1x names. Digits in names are compared character by character, not as numbers.
         */
        public static final int dp1 = 2131099805;
        public static final int dp10 = 2131099806;
        public static final int dp10_textsize = 2131099807;
        public static final int dp11_textsize = 2131099808;
        public static final int dp12_textsize = 2131099809;
        public static final int dp13_textsize = 2131099810;
        public static final int dp14_textsize = 2131099811;
        /**
         * dp15 is a blank final, although dp15_textsize right after it is inline. Its 2131099812
         * comes from the static block and falls between dp14_textsize (2131099811) and
         * dp15_textsize (2131099813).
         */
        public static final int dp15;
        public static final int dp15_textsize = 2131099813;
        public static final int dp16_textsize = 2131099814;
        public static final int dp17_textsize = 2131099815;
        public static final int dp18_textsize = 2131099816;
        public static final int dp19_textsize = 2131099817;
        public static final int dp2 = 2131099818;
        public static final int dp20;
        public static final int dp20_textsize = 2131099820;
        public static final int dp25_textsize = 2131099821;
        public static final int dp30_textsize = 2131099822;
        public static final int dp40_text_size = 2131099823;
        public static final int dp5 = 2131099824;
        public static final int dp8_textsize = 2131099825;
        public static final int emui_master_body_2 = 2131099826;
        public static final int emui_master_subtitle = 2131099827;
        public static final int fan_number_padding_left = 2131099830;
        public static final int fan_padding_left = 2131099831;
        public static final int favorites_list_item_height = 2131099835;
        public static final int fetch_img_margin = 2131099836;
        public static final int follow_all_height = 2131099837;
        public static final int follow_all_magin = 2131099838;
        public static final int follow_all_size = 2131099839;
        public static final int follow_number_padding_left = 2131099840;
        public static final int follow_padding_left = 2131099841;
        public static final int footer_height = 2131099842;
        public static final int footer_paddingBottom = 2131099843;
        public static final int footer_paddingTop = 2131099844;
        public static final int footer_textsize = 2131099845;
        public static final int head_contentLayout_paddingLeft = 2131099848;
        public static final int head_lastUpdatedTextView_tSize = 2131099849;
        public static final int head_tipsTextView_tSize = 2131099850;
        public static final int item_collect_text_padding_left = 2131099866;
        public static final int item_comment_num_height = 2131099867;
        public static final int item_comment_num_width;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099869;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099870;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099871;
        public static final int list_item_avatar_margin_top = 2131099872;
        public static final int list_item_avatar_size = 2131099873;
        public static final int list_item_comment_margin_right = 2131099874;
        public static final int list_item_content_margin_right = 2131099875;
        public static final int list_item_content_margin_top = 2131099876;
        public static final int list_item_fav_comment_margin;
        public static final int list_item_fav_margin_bottom = 2131099878;
        public static final int list_item_fav_margin_left = 2131099879;
        public static final int list_item_fav_margin_top = 2131099880;
        public static final int list_item_margin_left = 2131099881;
        public static final int list_item_name_margin_top = 2131099882;
        public static final int list_item_sliding_button_margin_right = 2131099883;
        public static final int list_item_time_margin_left = 2131099884;
        public static final int listitem_avatar_marginleft = 2131099885;
        public static final int listitem_des_size = 2131099886;
        public static final int listitem_name_size = 2131099887;
        public static final int listitem_username_marginleft = 2131099888;
        public static final int listitem_username_margintop = 2131099889;
        public static final int listview_margin_top = 2131099890;
        public static final int login_btn_login_marginleft = 2131099891;
        public static final int login_btn_margintop = 2131099892;
        public static final int login_btn_qq_marginTop = 2131099893;
        public static final int login_btn_weibo_height = 2131099894;
        public static final int login_btn_weibo_marginLeft = 2131099895;
        public static final int login_btn_weibo_marginTop = 2131099896;
        public static final int login_btn_weibo_width = 2131099897;
        public static final int login_desc_marginLeft = 2131099898;
        public static final int login_desc_marginRight = 2131099899;
        public static final int login_desc_marginTop = 2131099900;
        public static final int login_edittext_height = 2131099901;
        public static final int login_edittext_margin = 2131099902;
        public static final int login_edittext_marginTop = 2131099903;
        public static final int login_image_clear_marginright = 2131099904;
        public static final int login_image_clear_width = 2131099905;
        public static final int login_image_close_margintop = 2131099906;
        public static final int login_image_close_width = 2131099907;
        public static final int login_img_marginTop = 2131099908;
        public static final int login_other_login_desc_marginTop = 2131099909;
        public static final int login_psd_edittext_marginTop = 2131099910;
        public static final int login_register_button_hight = 2131099911;
        public static final int login_register_button_width = 2131099912;
        public static final int margin_l = 2131099921;
        public static final int margin_m = 2131099922;
        public static final int margin_xs = 2131099923;
        public static final int modify_email_window_text_height = 2131099924;
        public static final int modify_email_window_title_margin_top = 2131099925;
        public static final int music_menu_view = 2131099926;
        public static final int my_coin_item_button_width = 2131099927;
        public static final int my_coin_item_desc_margin_right = 2131099928;
        public static final int my_coin_item_name_width = 2131099929;
        public static final int my_coin_item_title_height = 2131099930;
        public static final int my_coin_light_height = 2131099931;
        public static final int my_coin_light_width = 2131099932;
        public static final int my_coin_notice_content_margin_top = 2131099933;
        public static final int my_coin_notice_ok_height = 2131099934;
        public static final int my_coin_notice_ok_margin_top;
        public static final int my_coin_notice_ok_width = 2131099936;
        public static final int my_coin_notice_user_name_margin_left = 2131099937;
        public static final int my_coin_notice_user_name_margin_top = 2131099938;
        public static final int my_coin_title_maigin_left = 2131099939;
        public static final int my_coin_ufo_height = 2131099940;
        public static final int my_coin_ufo_width = 2131099941;
        public static final int name_margin_top = 2131099942;
        public static final int nav_bar_image_margin_top = 2131099943;
        public static final int nav_bar_text_margin_top = 2131099945;
        public static final int nav_button_margin_left = 2131099948;
        public static final int nav_title_size = 2131099949;
        public static final int nav_var_height = 2131099950;
        public static final int pickerview_textsize = 2131099966;
        public static final int pickerview_topbar_btn_textsize = 2131099967;
        public static final int pickerview_topbar_height = 2131099968;
        public static final int pickerview_topbar_padding = 2131099969;
        public static final int pickerview_topbar_title_textsize = 2131099970;
        public static final int recommend_user_item_avatar_height = 2131099972;
        public static final int recommend_user_item_avatar_margintop = 2131099973;
        public static final int recommend_user_item_des_margintop = 2131099974;
        public static final int recommend_user_item_height = 2131099975;
        public static final int recommend_user_item_image_height = 2131099976;
        public static final int recommend_user_item_image_marginright = 2131099977;
        public static final int red_ring_size_large = 2131099978;
        public static final int red_ring_size_medium = 2131099979;
        public static final int red_ring_size_small = 2131099980;
        public static final int share_item_margin = 2131099982;
        public static final int share_item_textsize = 2131099983;
        public static final int share_list_fade_length = 2131099984;
        public static final int share_to_weibo_layout_height = 2131099985;
        public static final int share_to_weibo_size = 2131099986;
        public static final int user_card_info_avatar_marginLeft = 2131099993;
        public static final int user_card_info_avatar_marginTop = 2131099994;
        public static final int user_card_info_avatar_size = 2131099995;
        public static final int user_card_info_divider_marginTop = 2131099996;
        public static final int user_card_listview_magin_top = 2131099997;
        public static final int user_card_sliding_button_width = 2131099998;
        public static final int user_center_btn_login_height = 2131099999;
        /**
         * user_center_btn_login_marginTop is 2131100000. The round figure carries no meaning; it
         * simply follows user_center_btn_login_height (2131099999) in sequence.
         */
        public static final int user_center_btn_login_marginTop = 2131100000;
        public static final int user_center_btn_login_width = 2131100001;
        public static final int user_center_card_magin_left = 2131100002;
        public static final int user_center_card_text_padding = 2131100003;
        public static final int user_center_fav_margin_top = 2131100004;
        public static final int user_center_head_height = 2131100005;
        public static final int user_center_homepage_magin_left = 2131100006;
        public static final int user_center_item_height = 2131100007;
        public static final int user_center_item_margin_top = 2131100008;
        public static final int user_center_message_number_marginRight = 2131100009;
        public static final int user_center_title_num_margin = 2131100010;
        public static final int userinfo_avatar_marginTop = 2131100011;
        public static final int userinfo_confirm_change_margintop = 2131100012;
        public static final int userinfo_text_width = 2131100013;
        public static final int userinfo_textsize = 2131100014;

        static {
            // Assigns dp15, dp20, item_comment_num_width, list_item_fav_comment_margin and
            // my_coin_notice_ok_margin_top in that order. Each value fits the sequence of its
            // inline neighbours. For example, item_comment_num_width gets 2131099868, between
            // item_comment_num_height (2131099867) and item_touch_helper_max_drag_scroll_per_frame
            // (2131099869).
            dp15 = 2131099812;
            dp20 = 2131099819;
            item_comment_num_width = 2131099868;
            list_item_fav_comment_margin = 2131099877;
            my_coin_notice_ok_margin_top = 2131099935;
        }
    }


    /**
     * Attribute ids, 2130903189 to 2130903427. All are declared inline and there is no static
     * block, so every field is a compile-time constant and reading one never initializes Attr.
     * Several of these numbers reappear as elements of the Styleable arrays: gif (2130903189) is
     * GifView[0], and gifViewStyle (2130903190) is CustomTheme[0].
     */
    public static final class Attr {

        /**
         * Private; Attr exists only to name attribute ids.
         */
        private Attr() {
        }

        public static final int gif = 2130903189;
        public static final int gifViewStyle = 2130903190;
        /**
         * layoutManager (2130903216), reverseLayout, spanCount and stackFromEnd are the same
         * numbers that fill positions 7 to 10 of Styleable.RecyclerView. Changing one here without
         * changing the array would make the index constants there resolve to a different id than
         * this field.
         */
        public static final int layoutManager = 2130903216;
        public static final int paused = 2130903263;
        public static final int reverseLayout = 2130903277;
        public static final int spanCount = 2130903296;
        public static final int stackFromEnd = 2130903350;
        /**
         * The wheelview_ ids run from 2130903422 to 2130903427, in the same order as the elements
         * of Styleable.pickerview. wheelview_dividerColor sits at index 0 there and
         * wheelview_textSize at index 5.
         */
        public static final int wheelview_dividerColor = 2130903422;
        public static final int wheelview_gravity = 2130903423;
        public static final int wheelview_lineSpacingMultiplier = 2130903424;
        public static final int wheelview_textColorCenter = 2130903425;
        public static final int wheelview_textColorOut = 2130903426;
        public static final int wheelview_textSize = 2130903427;
    }


    /**
     * Ids of animations, from activity_close_enter (2130771978) to zoom_out (2130772009). Eight
     * fields are blank finals set in the static block: the four activity_ transitions, down_in,
     * down_out, hold and shake. The rest are inline constants.
     */
    public static final class Anim {

        /**
         * Private; the holder is never instantiated.
         */
        private Anim() {
        }

        /**
         * activity_close_enter is a blank final. A call that passes it reads 2130771978 from the
         * initialized class at run time, whereas a call passing the inline alpha_in_1s gets
         * 2130771982 compiled directly into its own code.
         */
        public static final int activity_close_enter;
        public static final int activity_close_exit;
        public static final int activity_open_enter;
        public static final int activity_open_exit;
        public static final int alpha_in_1s = 2130771982;
        public static final int alpha_out = 2130771983;
        public static final int alpha_out_1s = 2130771984;
        public static final int card_list_right_in = 2130771985;
        public static final int cycle = 2130771986;
        public static final int down_in;
        public static final int down_out;
        public static final int hold;
        /**
         * left_in and left_out (2130771994 and 2130771995) are inline, as are the right_ and up_
         * pairs, but down_in and down_out are blank finals. A switch over these ids can name only
         * the inline ones as case labels.
         */
        public static final int left_in = 2130771994;
        public static final int left_out = 2130771995;
        public static final int pickerview_dialog_scale_in = 2130771996;
        public static final int pickerview_dialog_scale_out = 2130771997;
        public static final int pickerview_slide_in_bottom = 2130771998;
        public static final int pickerview_slide_out_bottom = 2130771999;
        public static final int popup_enter = 2130772000;
        public static final int popup_exit = 2130772001;
        public static final int right_in = 2130772002;
        public static final int right_out = 2130772003;
        /**
         * shake gets 2130772004 from the static block and sits between right_out (2130772003) and
         * up_in (2130772005). Blank finals are numbered in sequence with the inline fields around
         * them.
         */
        public static final int shake;
        public static final int up_in = 2130772005;
        public static final int up_out = 2130772006;
        public static final int webview_loading_progressbar_anim = 2130772007;
        public static final int zoom_in = 2130772008;
        public static final int zoom_out = 2130772009;

        static {
            // Assigns the eight Anim blank finals. The four activity_ ones take the consecutive
            // values 2130771978 to 2130771981, just ahead of the inline alpha_in_1s at 2130771982.
            activity_close_enter = 2130771978;
            activity_close_exit = 2130771979;
            activity_open_enter = 2130771980;
            activity_open_exit = 2130771981;
            down_in = 2130771991;
            down_out = 2130771992;
            hold = 2130771993;
            shake = 2130772004;
        }
    }


    /**
     * Attribute tables. Each int array lists attribute ids, and each int field gives a position in
     * the array named by its prefix. For example, RecyclerView_layoutManager is 7, and
     * RecyclerView[7] is 2130903216, equal to Attr.layoutManager. All fields here are inline and
     * there is no static block. Within each array the elements are in ascending numeric order, and
     * the index constants follow that order rather than the order of their declarations.
     */
    public static final class Styleable {

        /**
         * Private; Styleable only holds tables and indices.
         */
        private Styleable() {
        }

        /**
         * CustomTheme has a single element, so its only valid index is 0.
         * CustomTheme[CustomTheme_gifViewStyle] yields 2130903190, the same number as
         * Attr.gifViewStyle; any other index throws ArrayIndexOutOfBoundsException.
         */
        public static final int CustomTheme_gifViewStyle = 0;
        /**
         * GifView[0] is 2130903189, matching Attr.gif. The value 0 recurs across tables
         * (CustomTheme_gifViewStyle, RecyclerView_android_orientation,
         * pickerview_wheelview_dividerColor), so an index means something only together with the
         * array named by its prefix.
         */
        public static final int GifView_gif = 0;
        /**
         * GifView[1] is 2130903263, matching Attr.paused. The array has two elements, so 0 and 1
         * are its only valid indices.
         */
        public static final int GifView_paused = 1;
        /**
         * Declared before RecyclerView_android_orientation, yet it holds the larger index. The
         * array stores 16842948 at position 0 and 16842993 at position 1, in ascending order, so
         * this index is 1 and orientation's is 0, whatever the alphabetical order of the field
         * names.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        /**
         * Indices 2 to 6 cover the fastScroll entries, which correspond to the consecutive array
         * values 2130903173 to 2130903177. For example,
         * RecyclerView[RecyclerView_fastScrollEnabled] is 2130903173.
         */
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        /**
         * RecyclerView[7] is 2130903216, equal to Attr.layoutManager. Inserting or reordering an
         * element before position 7 would make this index name a different attribute unless the
         * constants shift with it.
         */
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        /**
         * RecyclerView has eleven elements, so 10 is its largest valid index. RecyclerView[10] is
         * 2130903350, the same as Attr.stackFromEnd.
         */
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * The pickerview indices run from 0 to 5 over a six-element array whose entries equal the
         * Attr.wheelview_ ids in order. For example, pickerview[pickerview_wheelview_textSize],
         * which is index 5, is 2130903427, the value of Attr.wheelview_textSize.
         */
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 1;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
        public static final int pickerview_wheelview_textColorCenter = 3;
        public static final int pickerview_wheelview_textColorOut = 4;
        public static final int pickerview_wheelview_textSize = 5;
        /**
         * The final modifier on these arrays binds only the reference; the elements are ordinary
         * array slots. The index constants above stay correct only while every element keeps its
         * position.
         */
        public static final int[] CustomTheme = {2130903190};
        public static final int[] GifView = {2130903189, 2130903263};
        /**
         * Positions 0 and 1 hold 16842948 and 16842993. Both are far below every id declared in
         * the other holders, and they precede the remaining nine elements, which keeps the array
         * in ascending order.
         */
        public static final int[] RecyclerView = {16842948, 16842993, 2130903173, 2130903174, 2130903175, 2130903176,
                2130903177, 2130903216, 2130903277, 2130903296, 2130903350};
        /**
         * pickerview lists 2130903422 to 2130903427, in the same order as
         * Attr.wheelview_dividerColor through Attr.wheelview_textSize.
         */
        public static final int[] pickerview = {2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427};
    }


    /**
     * Style ids from Animation (2131623938) to webview_pop (2131624352). webview_pop is the
     * largest number in the file, 15859295 below Integer.MAX_VALUE. Uppercase names sort first, so
     * Widget_GifView (2131624342) is followed directly by card_list_popup_anim (2131624343). Three
     * fields are blank finals.
     */
    public static final class StyleRes {

        /**
         * Private; StyleRes is a namespace only.
         */
        private StyleRes() {
        }

        public static final int Animation = 2131623938;
        public static final int AppBaseTheme = 2131623942;
        public static final int AppTheme = 2131623943;
        public static final int ContentOverlay = 2131624098;
        /**
         * CustomDialog is a blank final that gets 2131624100 in the static block, between
         * ContentOverlay (2131624098) and MyDialogStyle (2131624104). A style id meant for a
         * switch case must come from an inline field such as MyDialogStyle.
         */
        public static final int CustomDialog;
        public static final int MyDialogStyle = 2131624104;
        public static final int NobackDialog = 2131624106;
        public static final int Play_SeekBar = 2131624121;
        public static final int Theme = 2131624218;
        public static final int Widget_GifView = 2131624342;
        /**
         * card_list_popup_anim (2131624343) and fetch_image_popup_anim (2131624348) are blank
         * finals. Their neighbours common_dialog (2131624344) and picker_view_scale_anim
         * (2131624349) are inline.
         */
        public static final int card_list_popup_anim;
        public static final int common_dialog = 2131624344;
        public static final int custom_dialog2 = 2131624345;
        public static final int dialog_style_floationg = 2131624347;
        public static final int fetch_image_popup_anim;
        public static final int picker_view_scale_anim = 2131624349;
        public static final int picker_view_slide_anim = 2131624350;
        public static final int upsdkDlDialog = 2131624351;
        public static final int webview_pop = 2131624352;

        static {
            // Assigns the three StyleRes blank finals in declaration order. The first read of any
            // of them initializes StyleRes, and that initialization consists only of these three
            // assignments.
            CustomDialog = 2131624100;
            card_list_popup_anim = 2131624343;
            fetch_image_popup_anim = 2131624348;
        }
    }


    /**
     * Two interpolator ids, 2131361792 and 2131361793. Both are inline and there is no static
     * block, so reading either never initializes this holder.
     */
    public static final class Interpolator2 {

        /**
         * Private; the class is never instantiated.
         */
        private Interpolator2() {
        }

        /**
         * decelerate_cubic precedes decelerate_quint because 'c' sorts before 'q', and its value
         * is one lower.
         */
        public static final int decelerate_cubic = 2131361792;
        public static final int decelerate_quint = 2131361793;
    }


    /**
     * Holds a single id. animation_default_duration is 2131296258, an id to be resolved into the
     * integer, not a duration in any unit.
     */
    public static final class IntegerRes {

        /**
         * Private; the holder only scopes the name.
         */
        private IntegerRes() {
        }

        public static final int animation_default_duration = 2131296258;
    }


    /**
     * Ids of raw files, from audio_view_playing (2131492864) to sphere48 (2131492874). All are
     * inline and there is no static block. Most neighbours are one apart, but
     * per_pixel_fragment_shader_bitmap (2131492870) and per_pixel_vertex_shader (2131492873)
     * differ by three, so an id cannot be computed from a neighbour's.
     */
    public static final class RawRes {

        /**
         * Private; RawRes is never instantiated.
         */
        private RawRes() {
        }

        public static final int audio_view_playing = 2131492864;
        public static final int beep = 2131492865;
        public static final int dome = 2131492866;
        public static final int music_playing = 2131492867;
        public static final int music_playing_white = 2131492868;
        /**
         * The two per_pixel_fragment_shader entries are distinct ids, 2131492869 and 2131492870;
         * the longer name sorts after the name it extends.
         */
        public static final int per_pixel_fragment_shader = 2131492869;
        public static final int per_pixel_fragment_shader_bitmap = 2131492870;
        public static final int per_pixel_vertex_shader = 2131492873;
        /**
         * sphere48, 2131492874, is the last and highest raw id; the 48 in its name is text, not
         * part of the number.
         */
        public static final int sphere48 = 2131492874;
    }
}
