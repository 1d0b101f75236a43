/*
 * Collects named int constants into static nested holder classes, one per category, so other code
 * can refer to each value by a qualified name such as Resources.Id.back. Every field is public
 * static final and set from a literal, so each int is a compile-time constant that the Java
 * compiler copies into any class that reads it. Within each holder the values rise in declaration
 * order. Apart from Styleable, the numeric ranges of the holders do not overlap, and they rise in
 * the order the holders are declared. Styleable links to Attr: its int arrays repeat Attr values,
 * and its index constants give the position of each value within those arrays.
 */
package cn.com.obrafen;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. It exists
 * only as a namespace, and every member is reached statically through the nested holders.
 */
public final class Resources {
	/**
	 * Declaring this private suppresses the implicit public constructor. Nothing in this file
	 * calls it, so no instance of the outer class is ever created here.
	 */
	private Resources() {}

	/**
	 * Animation constants, ranging from 2130771978 to 2130772009 in declaration order. The range
	 * has gaps: hold is 2130771993 and left_in is 2130771994, but right_in jumps to 2130772002. A
	 * constant therefore cannot be computed by adding one to its neighbour; always refer to it by
	 * name.
	 */
	public static final class Animation2 {
		/**
		 * Like every int field in this file, this is a constant variable. A class compiled against
		 * it embeds 2130771978 directly, so a changed value only reaches classes that are
		 * recompiled.
		 */
		public static final int activity_close_enter = 2130771978;
		public static final int activity_close_exit = 2130771979;
		public static final int activity_open_enter = 2130771980;
		public static final int activity_open_exit = 2130771981;
		public static final int alpha_in_1s = 2130771982;
		public static final int alpha_out = 2130771983;
		public static final int alpha_out_1s = 2130771984;
		public static final int down_in = 2130771991;
		public static final int down_out = 2130771992;
		public static final int hold = 2130771993;
		public static final int left_in = 2130771994;
		public static final int left_out = 2130771995;
		public static final int right_in = 2130772002;
		public static final int right_out = 2130772003;
		public static final int up_in = 2130772005;
		public static final int up_out = 2130772006;
		public static final int webview_loading_progressbar_anim = 2130772007;
		public static final int zoom_in = 2130772008;
		public static final int zoom_out = 2130772009;

		/**
		 * Keeps the holder non-instantiable. Its position after the fields has no effect, because
		 * constant fields do not depend on where the constructor sits.
		 */
		private Animation2() {}
	}

	/**
	 * Values declared here reappear as literals in the Styleable arrays. gif and paused make up
	 * GifView, gifViewStyle is the only entry of CustomTheme, and layoutManager through
	 * stackFromEnd fill the last four RecyclerView slots. The arrays hold copies of the numbers,
	 * not references to these fields. Changing a value here without editing the matching array
	 * entry silently breaks that match.
	 */
	public static final class Attr {
		/**
		 * Equals GifView[GifView_gif], which is GifView[0] = 2130903189 in Styleable.
		 */
		public static final int gif = 2130903189;
		/**
		 * The single entry of Styleable.CustomTheme, reached with index CustomTheme_gifViewStyle =
		 * 0.
		 */
		public static final int gifViewStyle = 2130903190;
		/**
		 * Sits between fields, but constant fields and the constructor do not depend on textual
		 * order, so moving it changes nothing.
		 */
		private Attr() {}
		/**
		 * Matches RecyclerView[7] in Styleable, the slot named by RecyclerView_layoutManager.
		 */
		public static final int layoutManager = 2130903216;
		/**
		 * Equals GifView[GifView_paused]: index 1 selects 2130903263, which is this same number.
		 */
		public static final int paused = 2130903263;
		/**
		 * Matches RecyclerView[8], selected by RecyclerView_reverseLayout = 8.
		 */
		public static final int reverseLayout = 2130903277;
		/**
		 * Matches RecyclerView[9], selected by RecyclerView_spanCount = 9. Editing either side
		 * alone breaks the lookup.
		 */
		public static final int spanCount = 2130903296;
		/**
		 * The highest Attr value. It is also the last RecyclerView entry, at index 10.
		 */
		public static final int stackFromEnd = 2130903350;
	}

	/**
	 * Color constants from 2131034139 to 2131034320. This range lies above every Attr value and
	 * below every Dimen value, so a number in it can belong only to this holder.
	 */
	public static final class Color2 {
		/**
		 * Private constructor, so the holder is only ever used through its static fields.
		 */
		private Color2() {}
		/**
		 * The lowest value in this holder, 2131034139.
		 */
		public static final int activity_column = 2131034139;
		public static final int article_column = 2131034141;
		public static final int bg_color = 2131034146;
		public static final int black_bg = 2131034147;
		public static final int body_bg = 2131034148;
		public static final int button_normal = 2131034158;
		public static final int button_pressed = 2131034159;
		public static final int colorAccent = 2131034162;
		public static final int colorPrimary = 2131034163;
		public static final int colorPrimaryDark = 2131034164;
		public static final int contents_text = 2131034181;
		/**
		 * The listing follows the text order of the names, not their numeric suffixes. gray_1 is
		 * 2131034203, gray_10 is 2131034204 and gray_7 is 2131034205, so the suffix does not
		 * predict which value comes next.
		 */
		public static final int emui_color_gray_1 = 2131034203;
		public static final int emui_color_gray_10 = 2131034204;
		public static final int emui_color_gray_7 = 2131034205;
		public static final int encode_view = 2131034206;
		public static final int gray_bg = 2131034210;
		public static final int gray_light = 2131034211;
		public static final int gray_line = 2131034212;
		public static final int gray_strong = 2131034213;
		/**
		 * Name used as it stands; only the enclosing class tells it apart from similar names such
		 * as gray_strong.
		 */
		public static final int grgray = 2131034214;
		public static final int header = 2131034215;
		public static final int help_button_view = 2131034216;
		public static final int help_view = 2131034217;
		public static final int my_coin_green_color = 2131034239;
		public static final int possible_result_points = 2131034256;
		public static final int process_loading_red_ring = 2131034265;
		public static final int process_loading_ring_bg = 2131034266;
		public static final int red = 2131034267;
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
		/**
		 * The name is short and generic, but it is qualified as Color2.top, so it cannot clash
		 * with a field of the same name in another holder.
		 */
		public static final int top = 2131034301;
		public static final int translucent_black = 2131034302;
		public static final int transparency = 2131034303;
		public static final int transparent = 2131034304;
		public static final int upsdk_blue_text_007dff = 2131034305;
		public static final int upsdk_category_button_select_pressed = 2131034306;
		public static final int upsdk_white = 2131034307;
		public static final int viewfinder_frame = 2131034311;
		public static final int viewfinder_laser = 2131034312;
		public static final int viewfinder_mask = 2131034313;
		/**
		 * The same simple name exists in Drawable2 with the different value 2131165751, against
		 * 2131034317 here. The enclosing class alone decides which one a reference gets, so a
		 * wrong holder compiles but yields the wrong number.
		 */
		public static final int webviewpop_btn_bg = 2131034317;
		/**
		 * The highest value in this holder. Dimen starts above it at 2131099725.
		 */
		public static final int white_bg = 2131034320;
	}

	/**
	 * Dimension constants from 2131099725 to 2131099984, listed in increasing order.
	 */
	public static final class Dimen {
		public static final int article_bar_height = 2131099725;
		/**
		 * The dp group rises in the text order of the names. dp1 is 2131099805, dp10 is 2131099806
		 * and dp10_textsize is 2131099807, and dp2 (2131099818) comes only after dp19_textsize
		 * (2131099817). Pick a constant by name rather than by numeric pattern.
		 */
		public static final int dp1 = 2131099805;
		public static final int dp10 = 2131099806;
		public static final int dp10_textsize = 2131099807;
		public static final int dp11_textsize = 2131099808;
		public static final int dp12_textsize = 2131099809;
		public static final int dp13_textsize = 2131099810;
		public static final int dp14_textsize = 2131099811;
		public static final int dp15 = 2131099812;
		public static final int dp15_textsize = 2131099813;
		public static final int dp16_textsize = 2131099814;
		public static final int dp17_textsize = 2131099815;
		public static final int dp18_textsize = 2131099816;
		public static final int dp19_textsize = 2131099817;
		/**
		 * After dp2 at 2131099818 the next value, dp20_textsize, is 2131099820. The number
		 * 2131099819 is skipped, another reason not to derive values arithmetically.
		 */
		public static final int dp2 = 2131099818;
		public static final int dp20_textsize = 2131099820;
		public static final int dp25_textsize = 2131099821;
		public static final int dp30_textsize = 2131099822;
		/**
		 * dp5 (2131099824) sorts after dp30_textsize because the names are ordered as text, where
		 * "5" follows "3".
		 */
		public static final int dp5 = 2131099824;
		public static final int dp8_textsize = 2131099825;
		public static final int emui_master_body_2 = 2131099826;
		public static final int emui_master_subtitle = 2131099827;
		public static final int footer_height = 2131099842;
		public static final int footer_paddingBottom = 2131099843;
		public static final int footer_paddingTop = 2131099844;
		public static final int footer_textsize = 2131099845;
		public static final int head_contentLayout_paddingLeft = 2131099848;
		public static final int head_lastUpdatedTextView_tSize = 2131099849;
		public static final int head_tipsTextView_tSize = 2131099850;
		/**
		 * The three item_touch_helper constants are consecutive, from 2131099869 to 2131099871.
		 */
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099869;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131099870;
		public static final int item_touch_helper_swipe_escape_velocity = 2131099871;
		public static final int margin_l = 2131099921;
		public static final int margin_m = 2131099922;
		public static final int margin_xs = 2131099923;
		public static final int music_menu_view = 2131099926;
		/**
		 * The red_ring sizes are consecutive values in name order: large, medium, small.
		 */
		public static final int red_ring_size_large = 2131099978;
		public static final int red_ring_size_medium = 2131099979;
		public static final int red_ring_size_small = 2131099980;
		public static final int share_item_margin = 2131099982;
		public static final int share_item_textsize = 2131099983;
		public static final int share_list_fade_length = 2131099984;
		/**
		 * Constructor declared last. It has no effect on the fields.
		 */
		private Dimen() {}
	}

	/**
	 * Drawable constants from 2131165274 to 2131165766 in increasing order. This is the
	 * second-largest holder in the file.
	 */
	public static final class Drawable2 {
		public static final int article_bottom_gray_btn_bg = 2131165274;
		public static final int article_gray_btn_bg = 2131165275;
		public static final int articlebar_comment = 2131165281;
		public static final int articlebar_fav = 2131165282;
		public static final int articlebar_faved = 2131165283;
		public static final int articlebar_share = 2131165284;
		public static final int black_btn_bg = 2131165318;
		public static final int btn_vision_download = 2131165355;
		public static final int btn_vision_link = 2131165356;
		public static final int btn_vision_share = 2131165357;
		public static final int btn_vision_video = 2131165358;
		/**
		 * A short generic name. Only the Drawable2 qualifier separates it from similarly named
		 * fields such as Id.close_btn.
		 */
		public static final int close = 2131165397;
		public static final int comment_dislike = 2131165404;
		public static final int comment_like = 2131165405;
		public static final int dialog_bg = 2131165432;
		/**
		 * String.download also exists with the value 2131558582. Whether a call site gets
		 * 2131165435 or that value depends entirely on the qualifier written there.
		 */
		public static final int download = 2131165435;
		/**
		 * Shares its simple name with String.facebook (2131558594). Names repeat across holders
		 * throughout this file.
		 */
		public static final int facebook = 2131165436;
		public static final int fanhui2x = 2131165437;
		public static final int gray_btn_bg = 2131165446;
		public static final int green_btn_bg = 2131165447;
		public static final int guanbishanguangd2x = 2131165448;
		public static final int ic_add_follow = 2131165452;
		public static final int ic_adv_bg = 2131165453;
		public static final int ic_adv_skip = 2131165454;
		public static final int ic_back = 2131165455;
		public static final int ic_charity = 2131165457;
		public static final int ic_clear = 2131165458;
		public static final int ic_favorite = 2131165465;
		public static final int ic_home = 2131165466;
		public static final int ic_launcher = 2131165467;
		public static final int ic_more_normal = 2131165468;
		public static final int ic_more_press = 2131165469;
		public static final int ic_pulltoload_arrow = 2131165470;
		public static final int ic_pulltorefresh_arrow = 2131165471;
		public static final int ic_push_close = 2131165472;
		public static final int ic_push_open = 2131165473;
		public static final int ic_recommend = 2131165475;
		public static final int ic_right_background = 2131165476;
		public static final int ic_scan = 2131165477;
		public static final int ic_search = 2131165478;
		public static final int ic_search_bg = 2131165479;
		public static final int ic_search_label = 2131165480;
		public static final int ic_shiye_link = 2131165482;
		public static final int ic_shiye_share = 2131165484;
		public static final int ic_shiye_video = 2131165485;
		public static final int icon = 2131165516;
		public static final int index_item_arrow = 2131165532;
		public static final int jpush_ic_richpush_actionbar_back = 2131165547;
		public static final int jpush_ic_richpush_actionbar_divider = 2131165548;
		public static final int jpush_richpush_btn_selector = 2131165549;
		public static final int jpush_richpush_progressbar = 2131165550;
		public static final int layer_list_seekbar_background2 = 2131165551;
		public static final int layer_list_seekbar_play = 2131165552;
		public static final int list_item_divider = 2131165554;
		public static final int loading_article = 2131165557;
		public static final int loading_img = 2131165558;
		public static final int logo = 2131165574;
		public static final int mail = 2131165576;
		public static final int moments = 2131165577;
		public static final int moremenu = 2131165581;
		/**
		 * Id.music_back exists with the value 2131231291. Both can be used in the same method,
		 * because each reference carries its holder name.
		 */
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
		public static final int nav_back = 2131165609;
		public static final int network_error = 2131165614;
		public static final int pause = 2131165636;
		/**
		 * Id.pay_bannar_view holds 2131231390, while this one holds 2131165637. Use the name as
		 * written, with that spelling, in both holders.
		 */
		public static final int pay_bannar_view = 2131165637;
		public static final int pay_btn = 2131165638;
		public static final int pay_close = 2131165639;
		public static final int pay_close_dialog = 2131165640;
		public static final int pay_view_btn = 2131165641;
		public static final int pay_weixin_icon = 2131165642;
		public static final int pay_whole_ad = 2131165643;
		public static final int pay_zhifubao_icon = 2131165644;
		/**
		 * Also declared as Id.photo (2131231401).
		 */
		public static final int photo = 2131165647;
		public static final int play = 2131165649;
		public static final int pull_to_load_footer_background = 2131165651;
		public static final int pull_to_refresh_header_background = 2131165652;
		public static final int radio_loading = 2131165659;
		public static final int red_dialog_style = 2131165661;
		public static final int round_imageview_red = 2131165663;
		public static final int round_imageview_white = 2131165664;
		public static final int search_bg = 2131165666;
		public static final int search_icon = 2131165667;
		public static final int selector_button = 2131165670;
		public static final int shanguangd2x = 2131165676;
		public static final int shape_seek_after_thumb = 2131165679;
		public static final int shape_seek_before_thumb = 2131165680;
		public static final int shape_seekbar_thumb = 2131165681;
		public static final int shiye_bottom = 2131165686;
		public static final int stepbackward = 2131165697;
		public static final int stepforward = 2131165698;
		public static final int switch_bottom = 2131165712;
		public static final int switch_btn = 2131165713;
		public static final int switch_frame = 2131165714;
		public static final int switch_mask = 2131165715;
		public static final int twitter = 2131165718;
		public static final int upsdk_btn_emphasis_normal_layer = 2131165722;
		public static final int upsdk_cancel_bg = 2131165723;
		public static final int upsdk_cancel_normal = 2131165724;
		public static final int upsdk_cancel_pressed_bg = 2131165725;
		public static final int upsdk_third_download_bg = 2131165726;
		public static final int upsdk_update_all_button = 2131165727;
		public static final int vr_chumo = 2131165742;
		public static final int vr_danping = 2131165743;
		public static final int vr_pause = 2131165744;
		public static final int vr_play = 2131165745;
		/**
		 * Id.vr_shuangping exists with 2131231787.
		 */
		public static final int vr_shuangping = 2131165746;
		public static final int vr_xiaomi = 2131165747;
		public static final int vr_zhongli = 2131165748;
		public static final int webview_close = 2131165749;
		public static final int webview_loading = 2131165750;
		/**
		 * Color2.webviewpop_btn_bg holds 2131034317. Names match across holders, but values never
		 * do.
		 */
		public static final int webviewpop_btn_bg = 2131165751;
		public static final int wechat = 2131165752;
		public static final int weibo = 2131165753;
		public static final int weibonew = 2131165754;
		public static final int wx = 2131165763;
		public static final int wxfriends = 2131165764;
		public static final int wxshoucang = 2131165765;
		/**
		 * The highest value in this holder. Id starts above it at 2131230727.
		 */
		public static final int xuanz2x = 2131165766;
		/**
		 * Private constructor, so only the static fields are usable.
		 */
		private Drawable2() {}
	}

	/**
	 * Identifier constants from 2131230727 to 2131231833 in increasing order. This is the largest
	 * holder here.
	 */
	public static final class Id {
		public static final int action = 2131230727;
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
		/**
		 * String.app_name also exists with 2131558486. If both holders' members are brought in
		 * with static on-demand imports, the simple name app_name becomes ambiguous and fails to
		 * compile, so qualify it instead.
		 */
		public static final int app_name = 2131230784;
		public static final int appsize_textview = 2131230786;
		public static final int ariclebar_comment = 2131230787;
		public static final int ariclebar_fav = 2131230788;
		public static final int ariclebar_share = 2131230789;
		public static final int article = 2131230790;
		public static final int article_back = 2131230791;
		public static final int auto_focus = 2131230813;
		/**
		 * The same simple name appears as a field in no other holder shown, but unrelated names
		 * such as web_back and article_back sit nearby; choose by exact name.
		 */
		public static final int back = 2131230815;
		public static final int bitmap_button = 2131230823;
		/**
		 * button2, button3 and button4 are consecutive, from 2131230841 to 2131230843.
		 */
		public static final int button2 = 2131230841;
		public static final int button3 = 2131230842;
		public static final int button4 = 2131230843;
		public static final int cancel_bg = 2131230850;
		public static final int cancel_imageview = 2131230851;
		public static final int close_btn = 2131230899;
		public static final int comment_bottom_layout = 2131230917;
		public static final int comment_content = 2131230918;
		public static final int comment_content_edit = 2131230919;
		public static final int comment_layout = 2131230920;
		public static final int content_layout = 2131230933;
		public static final int content_textview = 2131230934;
		public static final int content_tv = 2131230935;
		public static final int decode = 2131230946;
		public static final int decode_failed = 2131230947;
		public static final int decode_succeeded = 2131230948;
		public static final int default_article_toolbar = 2131230951;
		public static final int default_article_view = 2131230952;
		public static final int default_article_viewpager = 2131230953;
		public static final int default_pay_view = 2131230955;
		public static final int dialog_shiye_close = 2131230967;
		public static final int divider = 2131230980;
		public static final int download_info_progress = 2131230982;
		public static final int duration = 2131230983;
		public static final int edit_text_url = 2131230985;
		public static final int enable_service_text = 2131230987;
		public static final int encode_failed = 2131230988;
		public static final int encode_succeeded = 2131230989;
		public static final int error = 2131230996;
		public static final int error_activity = 2131230997;
		public static final int flash = 2131231018;
		public static final int footer_arrowImageView = 2131231024;
		public static final int footer_contain = 2131231025;
		public static final int footer_progressBar = 2131231026;
		public static final int footer_text = 2131231027;
		public static final int fullWebView = 2131231067;
		public static final int has_played = 2131231084;
		public static final int head_arrowImageView = 2131231085;
		public static final int head_lastUpdatedTextView = 2131231087;
		public static final int head_progressBar = 2131231088;
		public static final int head_tipsTextView = 2131231090;
		public static final int hms_message_text = 2131231095;
		public static final int hms_progress_bar = 2131231096;
		public static final int hms_progress_text = 2131231097;
		public static final int imgRichpushBtnBack = 2131231114;
		public static final int imgView = 2131231115;
		public static final int item_touch_helper_previous_elevation = 2131231160;
		public static final int launch_product_query = 2131231167;
		public static final int left_tv = 2131231172;
		public static final int loading = 2131231187;
		public static final int loading_activity = 2131231188;
		/**
		 * Layout.loading_image holds 2131427467, while this Id constant holds 2131231190. Passing
		 * one where the other is expected compiles, because both are plain ints.
		 */
		public static final int loading_image = 2131231190;
		public static final int loading_red_process = 2131231191;
		public static final int more_function_btn = 2131231283;
		public static final int more_function_layout = 2131231284;
		public static final int more_function_layout_first = 2131231285;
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
		public static final int name_layout = 2131231345;
		public static final int name_textview = 2131231346;
		public static final int online_video_loading = 2131231363;
		public static final int pay_bannar_view = 2131231390;
		public static final int pay_close = 2131231391;
		public static final int pay_for_weixin = 2131231392;
		public static final int pay_for_zhifubao = 2131231393;
		public static final int pay_year = 2131231394;
		/**
		 * Drawable2.photo holds 2131165647, a value in a different holder's range.
		 */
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
		/**
		 * Layout.progress is 2131427509. Every field is a bare int, so mixing holders is not
		 * caught by the type checker.
		 */
		public static final int progress = 2131231417;
		public static final int pull_head_contain = 2131231420;
		public static final int pushPrograssBar = 2131231421;
		public static final int quit = 2131231425;
		public static final int restart_preview = 2131231454;
		public static final int return_scan_result = 2131231455;
		public static final int right_tv = 2131231461;
		public static final int rlRichpushTitleBar = 2131231462;
		public static final int scale_type = 2131231464;
		public static final int scroll_layout = 2131231471;
		public static final int search_book_contents_failed = 2131231477;
		public static final int search_book_contents_succeeded = 2131231478;
		public static final int seekbar = 2131231506;
		public static final int send_comment_real = 2131231512;
		public static final int share_iv = 2131231523;
		public static final int share_prompt = 2131231524;
		public static final int size_layout = 2131231547;
		public static final int surface_view = 2131231583;
		/**
		 * surface_view, surface_view1 and surface_view2 are consecutive values, from 2131231583 to
		 * 2131231585.
		 */
		public static final int surface_view1 = 2131231584;
		public static final int surface_view2 = 2131231585;
		public static final int table_layout = 2131231588;
		public static final int textView = 2131231601;
		public static final int third_app_dl_progress_text = 2131231605;
		public static final int third_app_dl_progressbar = 2131231606;
		public static final int third_app_warn_text = 2131231607;
		public static final int title_bar_rl = 2131231620;
		public static final int titlebar = 2131231628;
		public static final int touchFix = 2131231632;
		public static final int tvRichpushTitle = 2131231644;
		public static final int update_process = 2131231667;
		/**
		 * The upload_add frame, pic and text constants run in groups of three, from 2131231668 to
		 * 2131231676 without gaps.
		 */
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
		public static final int user_footer_progressBar = 2131231742;
		public static final int user_footer_text = 2131231743;
		public static final int version_layout = 2131231750;
		public static final int version_textview = 2131231751;
		public static final int video_player_view = 2131231761;
		public static final int viewfinder_view = 2131231781;
		public static final int vr_menu = 2131231784;
		public static final int vr_play_pause = 2131231786;
		/**
		 * Drawable2.vr_shuangping carries 2131165746 under the same name.
		 */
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
		/**
		 * The highest Id value, 2131231833.
		 */
		public static final int wvPopwin = 2131231833;
		/**
		 * Constructor declared after every field. Its placement is irrelevant.
		 */
		private Id() {}
	}

	/**
	 * Holds only two constants, 2131361792 and 2131361793, which are consecutive.
	 */
	public static final class Interpolator2 {
		public static final int decelerate_cubic = 2131361792;
		public static final int decelerate_quint = 2131361793;

		/**
		 * Private constructor, so the holder cannot be instantiated.
		 */
		private Interpolator2() {}
	}

	/**
	 * Layout constants from 2131427355 to 2131427562 in increasing order.
	 */
	public static final class Layout {
		public static final int activity_active = 2131427355;
		public static final int activity_charity = 2131427361;
		public static final int activity_demo = 2131427363;
		public static final int activity_endisable_service = 2131427364;
		public static final int activity_md_multi = 2131427366;
		public static final int activity_music = 2131427368;
		public static final int activity_online_video = 2131427373;
		public static final int adv = 2131427387;
		public static final int article_detail = 2131427390;
		/**
		 * String.camera exists with 2131558513.
		 */
		public static final int camera = 2131427397;
		public static final int controler = 2131427407;
		public static final int default_article_activity = 2131427408;
		public static final int extral = 2131427427;
		public static final int hms_download_progress = 2131427443;
		public static final int item_music = 2131427458;
		public static final int item_product = 2131427459;
		public static final int jpush_popwin_layout = 2131427462;
		public static final int jpush_webview_layout = 2131427463;
		public static final int layout_splash_transparent = 2131427465;
		/**
		 * Id.loading_image holds 2131231190, a different value. The holder name is what
		 * distinguishes them.
		 */
		public static final int loading_image = 2131427467;
		public static final int loading_layout = 2131427468;
		public static final int location_permission_layout = 2131427469;
		public static final int music_pop_controller = 2131427479;
		public static final int pay_detail_view = 2131427502;
		public static final int pay_dialog = 2131427503;
		public static final int popupwindow_myinfo_camera = 2131427507;
		public static final int processbar = 2131427508;
		/**
		 * Id.progress holds 2131231417.
		 */
		public static final int progress = 2131427509;
		public static final int progress_activity = 2131427510;
		public static final int pull_to_load_footer = 2131427511;
		public static final int pull_to_refresh_header = 2131427512;
		public static final int share_item = 2131427522;
		public static final int sharedialog = 2131427523;
		public static final int update_progress = 2131427545;
		public static final int uploadpics = 2131427546;
		public static final int upsdk_app_dl_progress_dialog = 2131427547;
		public static final int upsdk_ota_update_view = 2131427548;
		public static final int user_list_footer = 2131427553;
		public static final int video = 2131427558;
		public static final int webview_nav_for_zuixin = 2131427562;
		/**
		 * Private constructor, so the fields are reached only statically.
		 */
		private Layout() {}
	}

	/**
	 * Nine constants. The first seven are consecutive, from 2131492864 to 2131492870, and the last
	 * two are 2131492873 and 2131492874, so the numbers 2131492871 and 2131492872 are not used
	 * here.
	 */
	public static final class Raw {
		public static final int audio_view_playing = 2131492864;
		public static final int beep = 2131492865;
		public static final int dome = 2131492866;
		public static final int music_playing = 2131492867;
		public static final int music_playing_white = 2131492868;
		public static final int per_pixel_fragment_shader = 2131492869;
		public static final int per_pixel_fragment_shader_bitmap = 2131492870;
		/**
		 * Declared in the middle of the list, but the fields after it are still ordinary
		 * constants; its position changes nothing.
		 */
		private Raw() {}
		public static final int per_pixel_vertex_shader = 2131492873;
		/**
		 * The highest value in this holder, 2131492874.
		 */
		public static final int sphere48 = 2131492874;
	}

	/**
	 * Because it is named String, this class shadows java.lang.String everywhere inside Resources.
	 * Any field or method added inside the outer class that writes String gets this holder, so
	 * text there must be declared as java.lang.String. Outside code sees it only as
	 * Resources.String unless it imports the nested class.
	 */
	public static final class String {
		/**
		 * Names starting with an uppercase letter sort first, so the OAUTH and Weibo groups take
		 * the lowest values, 2131558400 to 2131558410. The lowercase names then start at about,
		 * with 2131558442.
		 */
		public static final int OAUTH_AccessToken_ACCESS = 2131558400;
		public static final int OAUTH_AccessToken_ERROR = 2131558401;
		public static final int OAUTH_AccessToken_SXPIRED = 2131558402;
		public static final int OAUTH_ERROR = 2131558403;
		public static final int OAUTH_RequestToken_ACCESS = 2131558404;
		public static final int OAUTH_RequestToken_ERROR = 2131558405;
		public static final int Weibo_Message_LONG = 2131558406;
		public static final int Weibo_Message_NULL = 2131558407;
		public static final int Weibo_Share_Error = 2131558408;
		public static final int Weibo_Share_Repeat = 2131558409;
		public static final int Weibo_Share_Success = 2131558410;
		public static final int about = 2131558442;
		public static final int add_fav = 2131558446;
		public static final int adv_im_go = 2131558447;
		/**
		 * Id.app_name holds 2131230784. Both exist, so qualify each use.
		 */
		public static final int app_name = 2131558486;
		public static final int app_recommend = 2131558487;
		public static final int app_version = 2131558488;
		public static final int band_email_succeed = 2131558496;
		public static final int band_failed = 2131558499;
		public static final int band_succeed = 2131558502;
		public static final int book = 2131558507;
		public static final int book_already = 2131558508;
		public static final int book_already_no_time = 2131558509;
		public static final int camera = 2131558513;
		public static final int can_not_find_article = 2131558514;
		public static final int cancel = 2131558515;
		public static final int choose_qr_photo = 2131558527;
		public static final int click_to_load = 2131558529;
		public static final int cover_share_message = 2131558563;
		public static final int delete_fav = 2131558569;
		public static final int dial_error = 2131558570;
		public static final int download = 2131558582;
		public static final int download_error = 2131558583;
		public static final int download_later = 2131558584;
		public static final int email = 2131558585;
		public static final int enter_content = 2131558587;
		public static final int entry_share_url = 2131558588;
		public static final int exit_app = 2131558593;
		public static final int facebook = 2131558594;
		public static final int fav = 2131558596;
		public static final int fav_error = 2131558597;
		public static final int fecthing_http = 2131558598;
		public static final int fecthing_ok = 2131558599;
		/**
		 * Drawable2.facebook carries 2131165436 under the same simple name.
		 */
		public static final int feed_add_pic = 2131558600;
		public static final int feed_commit = 2131558601;
		public static final int feedback_subject = 2131558606;
		public static final int follow_failed = 2131558612;
		public static final int follow_success = 2131558614;
		public static final int hello = 2131558635;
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
		public static final int ibloomberg_now_title = 2131558669;
		public static final int ijkplayer_dummy = 2131558670;
		public static final int is_lastest = 2131558673;
		public static final int json_error = 2131558674;
		public static final int loading_more = 2131558675;
		public static final int loading_pre = 2131558676;
		public static final int more = 2131558694;
		public static final int msg_ok = 2131558718;
		public static final int music_title = 2131558722;
		public static final int net_error = 2131558734;
		public static final int new_issue = 2131558737;
		public static final int no_issue_zip = 2131558746;
		public static final int no_photo = 2131558747;
		public static final int no_qrcode = 2131558748;
		public static final int no_weixin = 2131558750;
		public static final int nomore_data = 2131558752;
		public static final int now = 2131558754;
		public static final int pay_for_fav = 2131558777;
		public static final int pay_for_share = 2131558778;
		public static final int pay_success = 2131558779;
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
		public static final int read_issue = 2131558810;
		public static final int read_issue_error = 2131558811;
		public static final int reset_password = 2131558815;
		public static final int save_picture_fail = 2131558816;
		public static final int save_picture_success = 2131558817;
		public static final int scan = 2131558818;
		public static final int select_from_album = 2131558828;
		public static final int send = 2131558829;
		public static final int share_by_email = 2131558857;
		public static final int share_by_email_title = 2131558858;
		public static final int share_email_html = 2131558859;
		public static final int share_none_component = 2131558860;
		public static final int share_picture_fail = 2131558861;
		public static final int share_select = 2131558862;
		public static final int share_to_gallery = 2131558863;
		public static final int share_to_weibo_title = 2131558865;
		public static final int share_wp_content = 2131558866;
		public static final int sina_weibo = 2131558870;
		public static final int sinalogin_check_account = 2131558871;
		public static final int sinalogin_check_pass = 2131558872;
		public static final int sinalogin_check_server = 2131558873;
		public static final int sorry = 2131558875;
		public static final int sure = 2131558883;
		public static final int theme_magazine = 2131558886;
		public static final int twitter = 2131558891;
		public static final int uniq_sina = 2131558897;
		public static final int unkown_qrcode = 2131558898;
		public static final int update = 2131558899;
		public static final int upload_failed = 2131558900;
		public static final int upload_null = 2131558901;
		public static final int upload_num = 2131558902;
		public static final int upload_size = 2131558903;
		/**
		 * The upload constants from upload_failed to upload_success are consecutive, 2131558900 to
		 * 2131558904.
		 */
		public static final int upload_success = 2131558904;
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
		/**
		 * The highest String value, 2131558958.
		 */
		public static final int xiangce = 2131558958;
		/**
		 * Because the holder is named String, its constructor must also be written String. It is
		 * private, like every other holder's constructor.
		 */
		private String() {}
	}

	/**
	 * Style constants from 2131623938 to 2131624352. Uppercase-initial names come first, as in the
	 * String holder.
	 */
	public static final class Style {
		public static final int Animation = 2131623938;
		public static final int AppBaseTheme = 2131623942;
		public static final int AppTheme = 2131623943;
		public static final int ContentOverlay = 2131624098;
		public static final int MyDialogStyle = 2131624104;
		public static final int NobackDialog = 2131624106;
		public static final int Play_SeekBar = 2131624121;
		public static final int Theme = 2131624218;
		public static final int Widget_GifView = 2131624342;
		public static final int common_dialog = 2131624344;
		public static final int dialog_style_floationg = 2131624347;
		public static final int upsdkDlDialog = 2131624351;
		public static final int webview_pop = 2131624352;
		/**
		 * Private constructor. The holder is accessed only through its fields.
		 */
		private Style() {}
	}

	/**
	 * Pairs int arrays with index constants. Each array lists attribute values, and each constant
	 * named Array_attr gives the position of that attribute within Array. A lookup indexes the
	 * array with its constant: GifView[GifView_paused] is GifView[1], which is 2130903263, the
	 * value of Attr.paused. Unlike the int fields, the arrays are not compile-time constants, so
	 * callers read them from this class at run time.
	 */
	public static final class Styleable {
		/**
		 * Has one entry, equal to Attr.gifViewStyle. The only valid index is 0.
		 */
		public static final int[] CustomTheme = {2130903190};
		/**
		 * A position, not an attribute value. It selects CustomTheme[0] = 2130903190.
		 */
		public static final int CustomTheme_gifViewStyle = 0;
		/**
		 * The entries appear in increasing order and match Attr.gif and Attr.paused in that order.
		 */
		public static final int[] GifView = {2130903189, 2130903263};
		/**
		 * Positions restart at 0 for each array, so this 0 and CustomTheme_gifViewStyle's 0 point
		 * into different arrays.
		 */
		public static final int GifView_gif = 0;
		public static final int GifView_paused = 1;
		/**
		 * Eleven entries in increasing order, so the valid indices are 0 to 10. The last four
		 * equal Attr.layoutManager (2130903216), reverseLayout (2130903277), spanCount
		 * (2130903296) and stackFromEnd (2130903350). Inserting an entry shifts every later
		 * position, so all index constants after it must be renumbered together.
		 */
		public static final int[] RecyclerView = {16842948, 16842993, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903216, 2130903277, 2130903296, 2130903350};
		/**
		 * Declared before android_orientation but holds 1, so it selects the second entry,
		 * 16842993. The declaration order of these constants does not follow the array order.
		 */
		public static final int RecyclerView_android_descendantFocusability = 1;
		/**
		 * Selects the first entry, 16842948.
		 */
		public static final int RecyclerView_android_orientation = 0;
		/**
		 * Indices 2 to 6 select the consecutive entries 2130903173 to 2130903177. For example,
		 * fastScrollVerticalTrackDrawable = 6 selects 2130903177.
		 */
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		/**
		 * Selects RecyclerView[7] = 2130903216, the same number as Attr.layoutManager.
		 */
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		/**
		 * The last valid index, since the array length is 11. Any index of 11 or more throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static final int RecyclerView_stackFromEnd = 10;
		/**
		 * Private constructor, so the arrays and indices are used only statically.
		 */
		private Styleable() {}
	}
}
