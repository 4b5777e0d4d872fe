/*
 * Groups fixed integer resource ids into one static nested class per kind: layouts, views,
 * drawables, strings, colours, dimensions, animations and styles. There are no methods or state;
 * callers read the constants directly through the enclosing class, for example
 * ResourceIds.ViewIds.title. Every constant is a static final int set from a literal, so it is a
 * compile-time constant that javac copies into each class that uses it, and changing a value here
 * takes effect in a caller only once that caller is recompiled. Inside each nested class all
 * values share the same upper 16 bits, and that prefix differs from class to class, so a value
 * moved into the wrong group stands out.
 */
package com.app.lib.res;

/**
 * resource id definition
 */
public final class ResourceIds {
	/**
	 * Layout ids, all with the prefix 0x7f03. Here the alphabetical listing also happens to be
	 * numeric order: each entry is exactly one above the previous one, so the 35 values fill
	 * 0x7f03003e through 0x7f030060 with no gaps. Because the class is static and final and holds
	 * only constants, it is never instantiated or subclassed; members are reached as
	 * ResourceIds.LayoutIds.name.
	 */
	public static final class LayoutIds {
		/**
		 * First and lowest layout value. Counting up by one per line, the last entry,
		 * umeng_socialize_ucenter_platform_item, lands at 0x7f030060, which is 0x22 (34) steps
		 * above this one.
		 */
		public static final int umeng_common_download_notification = 0x7f03003e;
		public static final int umeng_fb_activity_contact = 0x7f03003f;
		public static final int umeng_fb_activity_conversation = 0x7f030040;
		public static final int umeng_fb_list_header = 0x7f030041;
		public static final int umeng_fb_list_item = 0x7f030042;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f030043;
		public static final int umeng_socialize_actionbar = 0x7f030044;
		public static final int umeng_socialize_at_item = 0x7f030045;
		public static final int umeng_socialize_at_overlay = 0x7f030046;
		public static final int umeng_socialize_at_view = 0x7f030047;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030048;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030049;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03004a;
		public static final int umeng_socialize_comment_content = 0x7f03004b;
		public static final int umeng_socialize_comment_detail = 0x7f03004c;
		public static final int umeng_socialize_comment_detail_nomap = 0x7f03004d;
		/**
		 * The same name appears in ViewIds with the value 0x7f0501b8. The enclosing nested class
		 * decides which int is meant. If both classes are brought in with on-demand static
		 * imports, an unqualified use of this name will not compile because the reference is
		 * ambiguous.
		 */
		public static final int umeng_socialize_comment_item = 0x7f03004e;
		public static final int umeng_socialize_comment_more = 0x7f03004f;
		public static final int umeng_socialize_comment_view = 0x7f030050;
		public static final int umeng_socialize_composer_header = 0x7f030051;
		public static final int umeng_socialize_failed_load_page = 0x7f030052;
		public static final int umeng_socialize_full_alert_dialog = 0x7f030053;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030054;
		public static final int umeng_socialize_full_curtain = 0x7f030055;
		public static final int umeng_socialize_oauth_dialog = 0x7f030056;
		public static final int umeng_socialize_post_comment = 0x7f030057;
		public static final int umeng_socialize_post_comment_platform = 0x7f030058;
		public static final int umeng_socialize_post_share = 0x7f030059;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f03005a;
		public static final int umeng_socialize_shareboard_item = 0x7f03005b;
		public static final int umeng_socialize_simple_spinner_item = 0x7f03005c;
		public static final int umeng_socialize_titile_bar = 0x7f03005d;
		public static final int umeng_socialize_titile_bar_comment = 0x7f03005e;
		public static final int umeng_socialize_ucenter = 0x7f03005f;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f030060;
	}
	
	/**
	 * View ids, all with the prefix 0x7f05 and spanning 0x7f05017b to 0x7f05020e. Entries are
	 * listed by name, not by value, so the values jump around: header (0x7f0501ca) comes before
	 * listView (0x7f0501aa). As compile-time constants they can serve as switch case labels, which
	 * only works while each stays a static final int set from a literal.
	 */
	public static final class ViewIds {
		/**
		 * Differs by exactly one from umeng_fb_conversation_contact_entry (0x7f050189) further
		 * down. The two names lead to two distinct ints, so choosing one or the other targets
		 * different views.
		 */
		public static final int apkol_fb_conversation_contact_entry = 0x7f05018a;
		/**
		 * Short names such as header, listView and title carry no prefix, but nothing in the code
		 * ties them to a group. A lookup with one of them depends only on the int value
		 * 0x7f0501ca.
		 */
		public static final int header = 0x7f0501ca;
		public static final int listView = 0x7f0501aa;
		public static final int progress_bar_parent = 0x7f0501d9;
		/**
		 * In value order these four run progress (0x7f0501f1), image (0x7f0501f2), text
		 * (0x7f0501f3), updated_at (0x7f0501f4). The name order listed here puts image first, so
		 * the line order says nothing about the numbers.
		 */
		public static final int pull_to_refresh_image = 0x7f0501f2;
		public static final int pull_to_refresh_progress = 0x7f0501f1;
		public static final int pull_to_refresh_text = 0x7f0501f3;
		public static final int pull_to_refresh_updated_at = 0x7f0501f4;
		public static final int search_text = 0x7f0501a9;
		public static final int section = 0x7f0501a4;
		public static final int slideBar = 0x7f0501ab;
		public static final int title = 0x7f0501a7;
		/**
		 * Lowest value in ViewIds, 0x7f05017b. The common entries that follow fill 0x7f05017b
		 * through 0x7f050182, one value each.
		 */
		public static final int umeng_common_icon_view = 0x7f05017b;
		public static final int umeng_common_notification = 0x7f05017f;
		public static final int umeng_common_notification_controller = 0x7f05017c;
		public static final int umeng_common_progress_bar = 0x7f050182;
		public static final int umeng_common_progress_text = 0x7f050181;
		/**
		 * The cancel and continue ids are adjacent but in reverse of their listing: continue is
		 * 0x7f05017d and cancel is 0x7f05017e. Swapping the two names would silently swap which
		 * control each refers to, because the values are plain ints.
		 */
		public static final int umeng_common_rich_notification_cancel = 0x7f05017e;
		public static final int umeng_common_rich_notification_continue = 0x7f05017d;
		public static final int umeng_common_title = 0x7f050180;
		public static final int umeng_fb_back = 0x7f050184;
		public static final int umeng_fb_contact_header = 0x7f050183;
		public static final int umeng_fb_contact_info = 0x7f050186;
		public static final int umeng_fb_contact_update_at = 0x7f050187;
		public static final int umeng_fb_conversation_contact_entry = 0x7f050189;
		public static final int umeng_fb_conversation_header = 0x7f050188;
		public static final int umeng_fb_conversation_list_wrapper = 0x7f05018b;
		public static final int umeng_fb_conversation_umeng_logo = 0x7f050190;
		public static final int umeng_fb_list_reply_header = 0x7f050191;
		public static final int umeng_fb_reply_content = 0x7f05018f;
		public static final int umeng_fb_reply_content_wrapper = 0x7f05018d;
		public static final int umeng_fb_reply_date = 0x7f050192;
		public static final int umeng_fb_reply_list = 0x7f05018c;
		public static final int umeng_fb_save = 0x7f050185;
		public static final int umeng_fb_send = 0x7f05018e;
		/**
		 * The entries from here to the end of the class share the umeng_socialize_ prefix, but
		 * their values are interleaved with ids from other name groups. For example, webView
		 * (0x7f0501d8) sits between umeng_socialize_follow_check (0x7f0501d7) and
		 * progress_bar_parent (0x7f0501d9).
		 */
		public static final int umeng_socialize_action_comment_im = 0x7f050195;
		public static final int umeng_socialize_action_comment_tv = 0x7f050196;
		public static final int umeng_socialize_action_like_tv = 0x7f05019a;
		public static final int umeng_socialize_action_pv_im = 0x7f0501a2;
		public static final int umeng_socialize_action_pv_tv = 0x7f0501a3;
		public static final int umeng_socialize_action_share_im = 0x7f05019d;
		public static final int umeng_socialize_action_share_tv = 0x7f05019e;
		public static final int umeng_socialize_action_user_center_im = 0x7f0501a0;
		public static final int umeng_socialize_action_user_center_tv = 0x7f0501a1;
		public static final int umeng_socialize_alert_body = 0x7f0501ae;
		public static final int umeng_socialize_alert_button = 0x7f0501b0;
		public static final int umeng_socialize_alert_footer = 0x7f0501af;
		public static final int umeng_socialize_avatar_imv = 0x7f0501a5;
		public static final int umeng_socialize_bind_cancel = 0x7f0501b7;
		public static final int umeng_socialize_bind_douban = 0x7f0501b5;
		public static final int umeng_socialize_bind_no_tip = 0x7f0501b6;
		public static final int umeng_socialize_bind_qzone = 0x7f0501b1;
		public static final int umeng_socialize_bind_renren = 0x7f0501b4;
		public static final int umeng_socialize_bind_sina = 0x7f0501b3;
		public static final int umeng_socialize_bind_tel = 0x7f0501b2;
		public static final int umeng_socialize_comment_avatar = 0x7f0501ba;
		public static final int umeng_socialize_comment_bt = 0x7f050194;
		public static final int umeng_socialize_comment_item = 0x7f0501b8;
		public static final int umeng_socialize_comment_item_content = 0x7f0501bc;
		public static final int umeng_socialize_comment_item_has_location = 0x7f0501be;
		public static final int umeng_socialize_comment_item_name = 0x7f0501bb;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f0501b9;
		public static final int umeng_socialize_comment_item_time = 0x7f0501bd;
		public static final int umeng_socialize_comment_list = 0x7f0501c8;
		public static final int umeng_socialize_comment_list_progress = 0x7f0501c9;
		public static final int umeng_socialize_comment_more_root = 0x7f0501c2;
		public static final int umeng_socialize_comment_write = 0x7f0501c7;
		public static final int umeng_socialize_content = 0x7f0501c3;
		/**
		 * Highest value in ViewIds (0x7f05020e). The name umeng_socialize_divider also exists in
		 * ColorIds (0x7f080007) and StyleIds (0x7f09000a), so the same identifier stands for three
		 * different ints. Code must name the nested class to get the right one.
		 */
		public static final int umeng_socialize_divider = 0x7f05020e;
		public static final int umeng_socialize_first_area = 0x7f0501ce;
		public static final int umeng_socialize_first_area_title = 0x7f0501cd;
		public static final int umeng_socialize_follow = 0x7f0501d6;
		public static final int umeng_socialize_follow_check = 0x7f0501d7;
		public static final int umeng_socialize_follow_layout = 0x7f0501e9;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0501d4;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0501d1;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0501d3;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0501d2;
		public static final int umeng_socialize_funcation_area = 0x7f050193;
		public static final int umeng_socialize_ic = 0x7f050202;
		public static final int umeng_socialize_icon = 0x7f05020b;
		public static final int umeng_socialize_info = 0x7f0501c1;
		public static final int umeng_socialize_like_bt = 0x7f050197;
		public static final int umeng_socialize_like_bt_progress = 0x7f05019b;
		public static final int umeng_socialize_like_bt_show = 0x7f050198;
		public static final int umeng_socialize_like_icon = 0x7f050199;
		public static final int umeng_socialize_line_edit = 0x7f0501c6;
		public static final int umeng_socialize_line_serach = 0x7f0501a8;
		public static final int umeng_socialize_load_error = 0x7f050200;
		public static final int umeng_socialize_location_ic = 0x7f0501df;
		public static final int umeng_socialize_location_progressbar = 0x7f0501e0;
		/**
		 * These four login ids sort in ASCII order, where upper-case letters come before the
		 * underscore: loginAddr, loginButton, loginNm, login_switch. Their values do not follow
		 * that order: 0x7f050207, 0x7f050206, 0x7f050204, 0x7f050205.
		 */
		public static final int umeng_socialize_loginAddr = 0x7f050207;
		public static final int umeng_socialize_loginButton = 0x7f050206;
		public static final int umeng_socialize_loginNm = 0x7f050204;
		public static final int umeng_socialize_login_switch = 0x7f050205;
		public static final int umeng_socialize_map = 0x7f0501bf;
		public static final int umeng_socialize_map_invisable = 0x7f0501c0;
		public static final int umeng_socialize_msg = 0x7f05020c;
		public static final int umeng_socialize_pb = 0x7f0501c5;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f0501db;
		public static final int umeng_socialize_post_comment_edittext = 0x7f0501e2;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f0501dc;
		public static final int umeng_socialize_post_comment_location = 0x7f0501dd;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f0501de;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f0501da;
		public static final int umeng_socialize_post_cws_ic = 0x7f0501e3;
		public static final int umeng_socialize_post_cws_selected = 0x7f0501e4;
		public static final int umeng_socialize_post_fetch_image = 0x7f0501e8;
		public static final int umeng_socialize_post_ws_area = 0x7f0501e1;
		public static final int umeng_socialize_progress = 0x7f0501ac;
		public static final int umeng_socialize_second_area = 0x7f0501d0;
		public static final int umeng_socialize_second_area_title = 0x7f0501cf;
		public static final int umeng_socialize_share_area = 0x7f050208;
		public static final int umeng_socialize_share_at = 0x7f0501eb;
		public static final int umeng_socialize_share_bottom_area = 0x7f0501e7;
		public static final int umeng_socialize_share_bt = 0x7f05019c;
		public static final int umeng_socialize_share_config_area = 0x7f05020a;
		public static final int umeng_socialize_share_edittext = 0x7f0501ef;
		public static final int umeng_socialize_share_location = 0x7f0501ea;
		public static final int umeng_socialize_share_previewImg = 0x7f0501ec;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0501ee;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0501ed;
		public static final int umeng_socialize_share_root = 0x7f0501e5;
		public static final int umeng_socialize_share_titlebar = 0x7f0501e6;
		public static final int umeng_socialize_share_tv = 0x7f050209;
		public static final int umeng_socialize_share_word_num = 0x7f0501f0;
		public static final int umeng_socialize_shareboard_image = 0x7f0501f5;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0501f6;
		public static final int umeng_socialize_spinner_img = 0x7f0501f7;
		public static final int umeng_socialize_spinner_txt = 0x7f0501f8;
		public static final int umeng_socialize_text = 0x7f0501c4;
		public static final int umeng_socialize_text_view = 0x7f0501a6;
		public static final int umeng_socialize_tipinfo = 0x7f0501ad;
		public static final int umeng_socialize_title = 0x7f0501cb;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0501f9;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0501fa;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0501fb;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0501fe;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0501ff;
		public static final int umeng_socialize_title_middle_left = 0x7f0501fc;
		public static final int umeng_socialize_title_middle_right = 0x7f0501fd;
		public static final int umeng_socialize_title_tv = 0x7f050203;
		public static final int umeng_socialize_titlebar = 0x7f0501d5;
		public static final int umeng_socialize_toggle = 0x7f05020d;
		public static final int umeng_socialize_ucenter_info = 0x7f050201;
		public static final int umeng_socialize_user_center_bt = 0x7f05019f;
		public static final int umeng_xp_ScrollView = 0x7f0501cc;
		/**
		 * Last by name but not by value. At 0x7f0501d8 it falls in the middle of the class's
		 * range, which again shows that the listing order cannot be used to find the next free
		 * value.
		 */
		public static final int webView = 0x7f0501d8;
	}
	
	/**
	 * Drawable ids, all with the prefix 0x7f02. The values form three runs with gaps between them:
	 * the apkol_ entries at 0x7f020006 to 0x7f02000e, the single icon at 0x7f0200a7, and 167
	 * consecutive values from 0x7f020196 to 0x7f02023c. In this class, name order and value order
	 * agree from start to end.
	 */
	public static final class DrawableIds {
		/**
		 * The nine apkol_ entries rise by one each, from 0x7f020006 to 0x7f02000e. Inserting a new
		 * drawable between them would need a value that is already taken.
		 */
		public static final int apkol_back_n = 0x7f020006;
		public static final int apkol_back_p = 0x7f020007;
		public static final int apkol_back_selector = 0x7f020008;
		public static final int apkol_edit_bg = 0x7f020009;
		public static final int apkol_logo = 0x7f02000a;
		public static final int apkol_navi_title = 0x7f02000b;
		public static final int apkol_send_n = 0x7f02000c;
		public static final int apkol_send_p = 0x7f02000d;
		public static final int apkol_send_selector = 0x7f02000e;
		/**
		 * Stands alone between the apkol_ run, which ends at 0x7f02000e, and the next run, which
		 * starts at 0x7f020196. Its neighbours in the listing are therefore not its numeric
		 * neighbours.
		 */
		public static final int icon = 0x7f0200a7;
		/**
		 * Start of the long consecutive run. The three common gradients take 0x7f020196 to
		 * 0x7f020198, the fb entries continue from 0x7f020199 to 0x7f0201b7, and the socialize
		 * entries go on from 0x7f0201b8 to 0x7f02023c, each exactly one above the line before.
		 */
		public static final int umeng_common_gradient_green = 0x7f020196;
		public static final int umeng_common_gradient_orange = 0x7f020197;
		public static final int umeng_common_gradient_red = 0x7f020198;
		public static final int umeng_fb_arrow_right = 0x7f020199;
		public static final int umeng_fb_back_normal = 0x7f02019a;
		public static final int umeng_fb_back_selected = 0x7f02019b;
		public static final int umeng_fb_back_selector = 0x7f02019c;
		public static final int umeng_fb_bar_bg = 0x7f02019d;
		public static final int umeng_fb_btn_bg_selector = 0x7f02019e;
		public static final int umeng_fb_conversation_bg = 0x7f02019f;
		public static final int umeng_fb_gradient_green = 0x7f0201a0;
		public static final int umeng_fb_gradient_orange = 0x7f0201a1;
		public static final int umeng_fb_gray_frame = 0x7f0201a2;
		/**
		 * The same name exists in LayoutIds as 0x7f030042. Drawable and layout ids with matching
		 * names are still different ints, so a call that expects a layout value must be given the
		 * LayoutIds one.
		 */
		public static final int umeng_fb_list_item = 0x7f0201a3;
		public static final int umeng_fb_list_item_pressed = 0x7f0201a4;
		public static final int umeng_fb_list_item_selector = 0x7f0201a5;
		public static final int umeng_fb_logo = 0x7f0201a6;
		public static final int umeng_fb_point_new = 0x7f0201a7;
		public static final int umeng_fb_point_normal = 0x7f0201a8;
		public static final int umeng_fb_reply_left_bg = 0x7f0201a9;
		public static final int umeng_fb_reply_right_bg = 0x7f0201aa;
		public static final int umeng_fb_see_list_normal = 0x7f0201ab;
		public static final int umeng_fb_see_list_pressed = 0x7f0201ac;
		public static final int umeng_fb_see_list_selector = 0x7f0201ad;
		public static final int umeng_fb_statusbar_icon = 0x7f0201ae;
		public static final int umeng_fb_submit_selector = 0x7f0201af;
		public static final int umeng_fb_tick_normal = 0x7f0201b0;
		public static final int umeng_fb_tick_selected = 0x7f0201b1;
		public static final int umeng_fb_tick_selector = 0x7f0201b2;
		public static final int umeng_fb_top_banner = 0x7f0201b3;
		public static final int umeng_fb_user_bubble = 0x7f0201b4;
		public static final int umeng_fb_write_normal = 0x7f0201b5;
		public static final int umeng_fb_write_pressed = 0x7f0201b6;
		public static final int umeng_fb_write_selector = 0x7f0201b7;
		public static final int umeng_socialize_action_back = 0x7f0201b8;
		public static final int umeng_socialize_action_back_normal = 0x7f0201b9;
		public static final int umeng_socialize_action_back_selected = 0x7f0201ba;
		public static final int umeng_socialize_action_comment_normal = 0x7f0201bb;
		public static final int umeng_socialize_action_comment_selected = 0x7f0201bc;
		public static final int umeng_socialize_action_item_bg = 0x7f0201bd;
		public static final int umeng_socialize_action_like = 0x7f0201be;
		public static final int umeng_socialize_action_personal_icon = 0x7f0201bf;
		public static final int umeng_socialize_action_personal_normal = 0x7f0201c0;
		public static final int umeng_socialize_action_personal_selected = 0x7f0201c1;
		public static final int umeng_socialize_action_share_icon = 0x7f0201c2;
		public static final int umeng_socialize_action_share_normal = 0x7f0201c3;
		public static final int umeng_socialize_action_share_selected = 0x7f0201c4;
		public static final int umeng_socialize_action_unlike = 0x7f0201c5;
		public static final int umeng_socialize_actionbar_bg = 0x7f0201c6;
		public static final int umeng_socialize_at_button = 0x7f0201c7;
		public static final int umeng_socialize_at_label_bg = 0x7f0201c8;
		public static final int umeng_socialize_at_normal = 0x7f0201c9;
		public static final int umeng_socialize_at_search_bg = 0x7f0201ca;
		public static final int umeng_socialize_at_selected = 0x7f0201cb;
		public static final int umeng_socialize_bind_bg = 0x7f0201cc;
		public static final int umeng_socialize_bind_bt = 0x7f0201cd;
		public static final int umeng_socialize_bind_select_bg = 0x7f0201ce;
		public static final int umeng_socialize_button_blue = 0x7f0201cf;
		public static final int umeng_socialize_button_grey = 0x7f0201d0;
		public static final int umeng_socialize_button_grey_blue = 0x7f0201d1;
		public static final int umeng_socialize_button_login = 0x7f0201d2;
		public static final int umeng_socialize_button_login_normal = 0x7f0201d3;
		public static final int umeng_socialize_button_login_pressed = 0x7f0201d4;
		public static final int umeng_socialize_button_red = 0x7f0201d5;
		public static final int umeng_socialize_button_red_blue = 0x7f0201d6;
		public static final int umeng_socialize_button_white = 0x7f0201d7;
		public static final int umeng_socialize_button_white_blue = 0x7f0201d8;
		public static final int umeng_socialize_checked = 0x7f0201d9;
		public static final int umeng_socialize_comment_bg = 0x7f0201da;
		public static final int umeng_socialize_comment_icon = 0x7f0201db;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f0201dc;
		public static final int umeng_socialize_comment_normal = 0x7f0201dd;
		public static final int umeng_socialize_comment_selected = 0x7f0201de;
		public static final int umeng_socialize_commnet_header_bg = 0x7f0201df;
		public static final int umeng_socialize_default_avatar = 0x7f0201e0;
		public static final int umeng_socialize_divider_line = 0x7f0201e1;
		public static final int umeng_socialize_douban_off = 0x7f0201e2;
		public static final int umeng_socialize_douban_on = 0x7f0201e3;
		public static final int umeng_socialize_facebook = 0x7f0201e4;
		public static final int umeng_socialize_facebook_close = 0x7f0201e5;
		public static final int umeng_socialize_facebook_off = 0x7f0201e6;
		public static final int umeng_socialize_fetch_image = 0x7f0201e7;
		public static final int umeng_socialize_fetch_image_disabled = 0x7f0201e8;
		public static final int umeng_socialize_fetch_location = 0x7f0201e9;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f0201ea;
		/**
		 * Shares its name with ViewIds.umeng_socialize_follow_check (0x7f0501d7). The value here
		 * is 0x7f0201eb, so a mistaken qualifier compiles without error but refers to an entirely
		 * different resource.
		 */
		public static final int umeng_socialize_follow_check = 0x7f0201eb;
		public static final int umeng_socialize_follow_off = 0x7f0201ec;
		public static final int umeng_socialize_follow_on = 0x7f0201ed;
		public static final int umeng_socialize_gmail = 0x7f0201ee;
		public static final int umeng_socialize_gmail_off = 0x7f0201ef;
		public static final int umeng_socialize_google = 0x7f0201f0;
		public static final int umeng_socialize_google_off = 0x7f0201f1;
		public static final int umeng_socialize_input_bar = 0x7f0201f2;
		public static final int umeng_socialize_light_bar_bg = 0x7f0201f3;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0201f4;
		public static final int umeng_socialize_location_grey = 0x7f0201f5;
		public static final int umeng_socialize_location_ic = 0x7f0201f6;
		public static final int umeng_socialize_location_mark = 0x7f0201f7;
		public static final int umeng_socialize_location_off = 0x7f0201f8;
		public static final int umeng_socialize_location_on = 0x7f0201f9;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0201fa;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0201fb;
		public static final int umeng_socialize_oauth_check = 0x7f0201fc;
		public static final int umeng_socialize_oauth_check_off = 0x7f0201fd;
		public static final int umeng_socialize_oauth_check_on = 0x7f0201fe;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f0201ff;
		public static final int umeng_socialize_pv = 0x7f020200;
		public static final int umeng_socialize_qq_login = 0x7f020201;
		public static final int umeng_socialize_qq_off = 0x7f020202;
		public static final int umeng_socialize_qq_on = 0x7f020203;
		public static final int umeng_socialize_qzone_off = 0x7f020204;
		public static final int umeng_socialize_qzone_on = 0x7f020205;
		public static final int umeng_socialize_refersh = 0x7f020206;
		public static final int umeng_socialize_renren_off = 0x7f020207;
		public static final int umeng_socialize_renren_on = 0x7f020208;
		public static final int umeng_socialize_search_icon = 0x7f020209;
		public static final int umeng_socialize_shape_bt = 0x7f02020a;
		public static final int umeng_socialize_shape_cyan = 0x7f02020b;
		public static final int umeng_socialize_shape_hollow_grey = 0x7f02020c;
		public static final int umeng_socialize_shape_red = 0x7f02020d;
		public static final int umeng_socialize_shape_solid_black = 0x7f02020e;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02020f;
		public static final int umeng_socialize_shape_yellow = 0x7f020210;
		public static final int umeng_socialize_share_music = 0x7f020211;
		public static final int umeng_socialize_share_pic = 0x7f020212;
		public static final int umeng_socialize_share_to_button = 0x7f020213;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020214;
		public static final int umeng_socialize_share_video = 0x7f020215;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020216;
		public static final int umeng_socialize_sidebar_normal = 0x7f020217;
		public static final int umeng_socialize_sidebar_selected = 0x7f020218;
		public static final int umeng_socialize_sidebar_selector = 0x7f020219;
		public static final int umeng_socialize_sina_off = 0x7f02021a;
		public static final int umeng_socialize_sina_on = 0x7f02021b;
		public static final int umeng_socialize_slate_bg = 0x7f02021c;
		public static final int umeng_socialize_sms = 0x7f02021d;
		public static final int umeng_socialize_sms_off = 0x7f02021e;
		public static final int umeng_socialize_switchbutton_bottom = 0x7f02021f;
		public static final int umeng_socialize_switchbutton_btn_pressed = 0x7f020220;
		public static final int umeng_socialize_switchbutton_btn_unpressed = 0x7f020221;
		public static final int umeng_socialize_switchbutton_frame = 0x7f020222;
		public static final int umeng_socialize_switchbutton_mask = 0x7f020223;
		public static final int umeng_socialize_switchimage_choose = 0x7f020224;
		public static final int umeng_socialize_switchimage_unchoose = 0x7f020225;
		public static final int umeng_socialize_title_back_bt = 0x7f020226;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f020227;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f020228;
		public static final int umeng_socialize_title_right_bt = 0x7f020229;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02022a;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f02022b;
		public static final int umeng_socialize_title_tab_button_left = 0x7f02022c;
		public static final int umeng_socialize_title_tab_button_right = 0x7f02022d;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f02022e;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f02022f;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020230;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020231;
		public static final int umeng_socialize_twitter = 0x7f020232;
		public static final int umeng_socialize_twitter_off = 0x7f020233;
		public static final int umeng_socialize_tx_off = 0x7f020234;
		public static final int umeng_socialize_tx_on = 0x7f020235;
		public static final int umeng_socialize_ucenter_hbg = 0x7f020236;
		public static final int umeng_socialize_wechat = 0x7f020237;
		public static final int umeng_socialize_wechat_gray = 0x7f020238;
		public static final int umeng_socialize_window_shadow_pad = 0x7f020239;
		public static final int umeng_socialize_wxcircle = 0x7f02023a;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02023b;
		/**
		 * Last and highest drawable value, 0x7f02023c. It is 166 steps above 0x7f020196, which
		 * matches the 167 entries from umeng_common_gradient_green through here with no gaps.
		 */
		public static final int umeng_socialize_x_button = 0x7f02023c;
	}
	
	/**
	 * String ids, all with the prefix 0x7f07. The 89 entries use every value from 0x7f070000
	 * through 0x7f070058 exactly once, but they are listed by name, so the first entry holds the
	 * highest value and the lowest value sits several lines down.
	 */
	public static final class StringIds {
		/**
		 * Highest string value, 0x7f070058, even though it is listed first. The top of the range
		 * is therefore found by scanning the whole class, not by reading its start or end.
		 */
		public static final int com_facebook_loading = 0x7f070058;
		/**
		 * The four labels are listed by name, but their values run pull (0x7f07001d), release
		 * (0x7f07001e), refreshing (0x7f07001f), tap (0x7f070020). The gap between their listed
		 * order and their values is intended, not an error.
		 */
		public static final int pull_to_refresh_pull_label = 0x7f07001d;
		public static final int pull_to_refresh_refreshing_label = 0x7f07001f;
		public static final int pull_to_refresh_release_label = 0x7f07001e;
		public static final int pull_to_refresh_tap_label = 0x7f070020;
		public static final int umeng_common_action_cancel = 0x7f070004;
		public static final int umeng_common_action_continue = 0x7f070003;
		/**
		 * Lowest string value in the class, 0x7f070000. The common entries from here through
		 * umeng_common_icon fill 0x7f070000 to 0x7f07000e without gaps.
		 */
		public static final int umeng_common_action_info_exist = 0x7f070000;
		public static final int umeng_common_action_pause = 0x7f070002;
		public static final int umeng_common_download_failed = 0x7f07000a;
		public static final int umeng_common_download_finish = 0x7f07000b;
		public static final int umeng_common_download_notification_prefix = 0x7f070005;
		public static final int umeng_common_icon = 0x7f07000e;
		public static final int umeng_common_info_interrupt = 0x7f070001;
		public static final int umeng_common_network_break_alert = 0x7f070009;
		public static final int umeng_common_patch_finish = 0x7f07000c;
		public static final int umeng_common_pause_notification_prefix = 0x7f070006;
		public static final int umeng_common_silent_download_finish = 0x7f07000d;
		public static final int umeng_common_start_download_notification = 0x7f070007;
		public static final int umeng_common_start_patch_notification = 0x7f070008;
		public static final int umeng_example_home_btn_plus = 0x7f070051;
		/**
		 * The same name is used in ViewIds as 0x7f050184. This one, 0x7f070011, is the string id,
		 * and passing it where a view id is expected still compiles, because both are plain int.
		 */
		public static final int umeng_fb_back = 0x7f070011;
		public static final int umeng_fb_contact_info = 0x7f070014;
		public static final int umeng_fb_contact_info_hint = 0x7f07000f;
		public static final int umeng_fb_contact_title = 0x7f070013;
		public static final int umeng_fb_contact_update_at = 0x7f070010;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f07001c;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f07001b;
		public static final int umeng_fb_notification_ticker_text = 0x7f07001a;
		public static final int umeng_fb_powered_by = 0x7f070019;
		public static final int umeng_fb_reply_content_default = 0x7f070017;
		public static final int umeng_fb_reply_content_hint = 0x7f070015;
		public static final int umeng_fb_reply_date_default = 0x7f070018;
		public static final int umeng_fb_send = 0x7f070016;
		public static final int umeng_fb_title = 0x7f070012;
		public static final int umeng_socialize_back = 0x7f070024;
		public static final int umeng_socialize_cancel_btn_str = 0x7f070054;
		public static final int umeng_socialize_comment = 0x7f070022;
		public static final int umeng_socialize_comment_detail = 0x7f070023;
		public static final int umeng_socialize_content_hint = 0x7f070053;
		public static final int umeng_socialize_friends = 0x7f070026;
		public static final int umeng_socialize_img_des = 0x7f070056;
		/**
		 * umeng_socialize_login_qq comes just before this entry in the listing and also holds the
		 * value just below it (0x7f070030 against 0x7f070031). This is one of the few places where
		 * name order and value order agree for two neighbouring lines.
		 */
		public static final int umeng_socialize_login = 0x7f070031;
		public static final int umeng_socialize_login_qq = 0x7f070030;
		public static final int umeng_socialize_msg_hor = 0x7f07002c;
		public static final int umeng_socialize_msg_min = 0x7f07002b;
		public static final int umeng_socialize_msg_sec = 0x7f07002a;
		public static final int umeng_socialize_near_At = 0x7f070025;
		public static final int umeng_socialize_network_break_alert = 0x7f070021;
		public static final int umeng_socialize_send = 0x7f070027;
		public static final int umeng_socialize_send_btn_str = 0x7f070055;
		public static final int umeng_socialize_share = 0x7f070057;
		public static final int umeng_socialize_share_content = 0x7f07002f;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f070050;
		public static final int umeng_socialize_text_authorize = 0x7f070033;
		public static final int umeng_socialize_text_choose_account = 0x7f070032;
		public static final int umeng_socialize_text_comment_hint = 0x7f070037;
		public static final int umeng_socialize_text_douban_key = 0x7f07004d;
		public static final int umeng_socialize_text_friend_list = 0x7f070038;
		public static final int umeng_socialize_text_loading_message = 0x7f070047;
		public static final int umeng_socialize_text_login_fail = 0x7f070036;
		public static final int umeng_socialize_text_qq_key = 0x7f07004a;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f07004b;
		public static final int umeng_socialize_text_renren_key = 0x7f07004c;
		public static final int umeng_socialize_text_sina_key = 0x7f070049;
		public static final int umeng_socialize_text_tencent_key = 0x7f070048;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f07003a;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f07003d;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07003b;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07003c;
		public static final int umeng_socialize_text_ucenter = 0x7f070035;
		public static final int umeng_socialize_text_unauthorize = 0x7f070034;
		public static final int umeng_socialize_text_visitor = 0x7f070039;
		public static final int umeng_socialize_text_waitting = 0x7f07003e;
		public static final int umeng_socialize_text_waitting_message = 0x7f070046;
		/**
		 * The waiting strings from qq through yixin_circle hold 0x7f07003f to 0x7f070046 in an
		 * order that matches neither their names nor their listing. Each value is still unique
		 * within the class.
		 */
		public static final int umeng_socialize_text_waitting_qq = 0x7f070043;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f070044;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f070045;
		public static final int umeng_socialize_text_waitting_share = 0x7f070052;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f07003f;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f070040;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f070041;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f070042;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f07004f;
		public static final int umeng_socialize_text_weixin_key = 0x7f07004e;
		public static final int umeng_socialize_tip_blacklist = 0x7f070028;
		public static final int umeng_socialize_tip_loginfailed = 0x7f070029;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f07002d;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f07002e;
	}
	
	/**
	 * Colour ids, all with the prefix 0x7f08. The 16 entries use every value from 0x7f080000
	 * through 0x7f08000f exactly once. They are listed by name, so for example
	 * umeng_fb_color_btn_normal (0x7f080001) comes before btn_pressed (0x7f080000).
	 */
	public static final class ColorIds {
		/**
		 * Value 0x7f080002 is the only colour here without a umeng_ prefix. It sits in the middle
		 * of the range rather than at either end.
		 */
		public static final int battery_activity_title = 0x7f080002;
		public static final int umeng_fb_color_btn_normal = 0x7f080001;
		public static final int umeng_fb_color_btn_pressed = 0x7f080000;
		public static final int umeng_socialize_color_group = 0x7f080004;
		public static final int umeng_socialize_comments_bg = 0x7f080003;
		/**
		 * Same name as ViewIds.umeng_socialize_divider and StyleIds.umeng_socialize_divider. Here
		 * it is 0x7f080007. The enclosing class is the only thing that separates the three.
		 */
		public static final int umeng_socialize_divider = 0x7f080007;
		public static final int umeng_socialize_edit_bg = 0x7f08000e;
		public static final int umeng_socialize_grid_divider_line = 0x7f08000f;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f080006;
		public static final int umeng_socialize_list_item_textcolor = 0x7f080005;
		public static final int umeng_socialize_text_friends_list = 0x7f08000a;
		public static final int umeng_socialize_text_share_content = 0x7f08000b;
		public static final int umeng_socialize_text_time = 0x7f080008;
		public static final int umeng_socialize_text_title = 0x7f080009;
		public static final int umeng_socialize_text_ucenter = 0x7f08000d;
		public static final int umeng_socialize_ucenter_bg = 0x7f08000c;
	}
	
	/**
	 * Dimension ids, all with the prefix 0x7f06. They hold 0x7f060001 through 0x7f060003, one
	 * apart. No constant here has the value 0x7f060000.
	 */
	public static final class DimenIds {
		public static final int alphabet_size = 0x7f060001;
		/**
		 * The height and width values sit one apart, height at 0x7f060002 and width at 0x7f060003.
		 * Reading one where the other is wanted would still compile, since both are int.
		 */
		public static final int umeng_socialize_pad_window_height = 0x7f060002;
		public static final int umeng_socialize_pad_window_width = 0x7f060003;
	}
	
	/**
	 * Animation ids, all with the prefix 0x7f04. The ten entries rise by one in the listed order
	 * from 0x7f040012 to 0x7f04001b, so here name order and value order agree.
	 */
	public static final class AnimIds {
		public static final int umeng_fb_slide_in_from_left = 0x7f040012;
		public static final int umeng_fb_slide_in_from_right = 0x7f040013;
		public static final int umeng_fb_slide_out_from_left = 0x7f040014;
		public static final int umeng_fb_slide_out_from_right = 0x7f040015;
		public static final int umeng_socialize_fade_in = 0x7f040016;
		public static final int umeng_socialize_fade_out = 0x7f040017;
		/**
		 * The shareboard in and out animations take the two values 0x7f040018 and 0x7f040019, in
		 * that order. The matching style StyleIds.umeng_socialize_shareboard_animation is a
		 * separate int, 0x7f090007.
		 */
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040018;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040019;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001a;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001b;
	}
	
	/**
	 * Style ids, all with the prefix 0x7f09. The 13 entries use every value from 0x7f090000
	 * through 0x7f09000c exactly once. Listing is by name, so Theme_UMDefault (0x7f090009) appears
	 * before Theme_UMDialog (0x7f090008).
	 */
	public static final class StyleIds {
		public static final int Theme_UMDefault = 0x7f090009;
		public static final int Theme_UMDialog = 0x7f090008;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090001;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f090002;
		/**
		 * Lowest style value, 0x7f090000. The three action bar entries hold 0x7f090000 to
		 * 0x7f090002, but the listing puts item_im and item_tv ahead of this one.
		 */
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f090000;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f090006;
		public static final int umeng_socialize_dialog_animations = 0x7f090005;
		/**
		 * The third umeng_socialize_divider in the file, here 0x7f09000a. Only the StyleIds
		 * qualifier makes it the style value rather than the view or colour one.
		 */
		public static final int umeng_socialize_divider = 0x7f09000a;
		public static final int umeng_socialize_edit_padding = 0x7f09000c;
		public static final int umeng_socialize_list_item = 0x7f09000b;
		public static final int umeng_socialize_popup_dialog = 0x7f090004;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090003;
		/**
		 * Value 0x7f090007 lies between the dialog animation styles (0x7f090005 and 0x7f090006)
		 * and the themes (0x7f090008 and 0x7f090009), although it is listed last.
		 */
		public static final int umeng_socialize_shareboard_animation = 0x7f090007;
	}
}
