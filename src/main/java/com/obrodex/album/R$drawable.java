/*
 * Defines integer IDs for drawable resources as public static final int fields in one class that
 * cannot be instantiated. Code elsewhere can name a value such as album_bg_select instead of
 * writing its number. Every value starts with 0x7f08, and the fields appear in ascending name
 * order with IDs that rise in that same order. All fields except ic_holder_light are compile-time
 * constants. ic_holder_light is a blank final that the static block at the end assigns once, when
 * the class is initialized. There is no mutable state and no method to call.
 */
package com.obrodex.album;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a holder for the constants. Because nearly all fields are
 * constant expressions, javac copies their values into every class that reads them. Changing a
 * value here therefore has no effect on callers that are already compiled until those callers are
 * recompiled too.
 */
public final class R$drawable {
  /**
   * IDs are unique and strictly increase from this first entry, 0x7f080008, down to the last
   * field. The sequence has gaps, so callers must use the field names and never compute an ID by
   * offsetting from a neighbour.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * Numeric suffixes are ordered as text, so the _000 and _015 entries sit next to each other and
   * take consecutive IDs, 0x7f08000d and 0x7f08000e.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_material_anim = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

  public static final int abc_cab_background_internal_bg = 0x7f080017;

  public static final int abc_cab_background_top_material = 0x7f080018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

  public static final int abc_control_background_material = 0x7f08001a;

  public static final int abc_dialog_material_background = 0x7f08001b;

  public static final int abc_edit_text_material = 0x7f08001c;

  public static final int abc_ic_ab_back_material = 0x7f08001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

  public static final int abc_ic_clear_material = 0x7f08001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_go_search_api_material = 0x7f080021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_overflow_material = 0x7f080024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_search_api_material = 0x7f080028;

  public static final int abc_ic_voice_search_api_material = 0x7f080029;

  public static final int abc_item_background_holo_dark = 0x7f08002a;

  public static final int abc_item_background_holo_light = 0x7f08002b;

  public static final int abc_list_divider_material = 0x7f08002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;

  public static final int abc_list_focused_holo = 0x7f08002e;

  public static final int abc_list_longpressed_holo = 0x7f08002f;

  public static final int abc_list_pressed_holo_dark = 0x7f080030;

  public static final int abc_list_pressed_holo_light = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080035;

  public static final int abc_list_selector_holo_dark = 0x7f080036;

  public static final int abc_list_selector_holo_light = 0x7f080037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;

  public static final int abc_popup_background_mtrl_mult = 0x7f080039;

  public static final int abc_ratingbar_indicator_material = 0x7f08003a;

  public static final int abc_ratingbar_material = 0x7f08003b;

  public static final int abc_ratingbar_small_material = 0x7f08003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;

  public static final int abc_seekbar_thumb_material = 0x7f080042;

  public static final int abc_seekbar_tick_mark_material = 0x7f080043;

  public static final int abc_seekbar_track_material = 0x7f080044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;

  public static final int abc_spinner_textfield_background_material = 0x7f080046;

  public static final int abc_star_black_48dp = 0x7f080047;

  public static final int abc_star_half_black_48dp = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080050;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_search_material = 0x7f080055;

  public static final int abc_vector_test = 0x7f080056;

  public static final int album_bg_select = 0x7f080057;

  public static final int album_image_select = 0x7f080058;

  /**
   * The ID jumps from 0x7f080058 for album_image_select to 0x7f080065 here. None of the twelve
   * values 0x7f080059 through 0x7f080064 is declared in this class, so an ID plus one need not be
   * another field.
   */
  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  public static final int better_web_progress = 0x7f080067;

  public static final int bg_btn_blue = 0x7f080069;

  public static final int bg_image = 0x7f080077;

  public static final int black_back = 0x7f08008c;

  public static final int btn_checkbox_checked_mtrl = 0x7f080090;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080091;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080092;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080093;

  public static final int btn_radio_off_mtrl = 0x7f080094;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080095;

  public static final int btn_radio_on_mtrl = 0x7f080096;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080097;

  public static final int common_item_bg = 0x7f080099;

  public static final int common_item_bg_new = 0x7f08009a;

  public static final int design_bottom_navigation_item_background = 0x7f08009f;

  public static final int design_fab_background = 0x7f0800a0;

  public static final int design_ic_visibility = 0x7f0800a1;

  public static final int design_ic_visibility_off = 0x7f0800a2;

  public static final int design_password_eye = 0x7f0800a3;

  public static final int design_snackbar_background = 0x7f0800a4;

  public static final int focus_focus_failed = 0x7f0800ba;

  public static final int focus_focused = 0x7f0800bb;

  public static final int focus_focusing = 0x7f0800bc;

  public static final int frame_et_delete = 0x7f0800bd;

  public static final int ic_clock_black_24dp = 0x7f0800c1;

  /**
   * Unlike every other field, this one has no initializer and gets 0x7f0800ce in the static block.
   * That makes it a blank final rather than a constant variable. As a result it is not inlined
   * into callers, reading it forces class initialization, and it cannot be used as a case label in
   * a switch. Its value still lies between ic_clock_black_24dp (0x7f0800c1) and
   * ic_keyboard_black_24dp (0x7f0800d0), so the ascending order holds.
   */
  public static final int ic_holder_light;

  public static final int ic_keyboard_black_24dp = 0x7f0800d0;

  public static final int ic_mtrl_checked_circle = 0x7f0800e1;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800e2;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800e3;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800e4;

  public static final int icon_empty = 0x7f0800f8;

  /**
   * The jz_ entries form one unbroken run from 0x7f080106 through 0x7f080133. That is 46 fields
   * with one ID each, assigned in name order.
   */
  public static final int jz_add_volume = 0x7f080106;

  public static final int jz_back_normal = 0x7f080107;

  public static final int jz_back_pressed = 0x7f080108;

  public static final int jz_back_tiny_normal = 0x7f080109;

  public static final int jz_back_tiny_pressed = 0x7f08010a;

  public static final int jz_backward_icon = 0x7f08010b;

  /**
   * Name order is textual, not numeric. level_100 (0x7f08010d) therefore follows level_10
   * (0x7f08010c) and comes before level_30 (0x7f08010e). Adding one to level_10's ID yields
   * level_100, not level_30.
   */
  public static final int jz_battery_level_10 = 0x7f08010c;

  public static final int jz_battery_level_100 = 0x7f08010d;

  public static final int jz_battery_level_30 = 0x7f08010e;

  public static final int jz_battery_level_50 = 0x7f08010f;

  public static final int jz_battery_level_70 = 0x7f080110;

  public static final int jz_battery_level_90 = 0x7f080111;

  public static final int jz_bottom_bg = 0x7f080112;

  public static final int jz_bottom_progress = 0x7f080113;

  public static final int jz_bottom_seek_poster = 0x7f080114;

  public static final int jz_bottom_seek_progress = 0x7f080115;

  public static final int jz_brightness_video = 0x7f080116;

  public static final int jz_clarity_popwindow_bg = 0x7f080117;

  public static final int jz_click_back_selector = 0x7f080118;

  public static final int jz_click_back_tiny_selector = 0x7f080119;

  public static final int jz_click_pause_selector = 0x7f08011a;

  public static final int jz_click_play_selector = 0x7f08011b;

  public static final int jz_click_replay_selector = 0x7f08011c;

  public static final int jz_click_share_selector = 0x7f08011d;

  public static final int jz_close_volume = 0x7f08011e;

  public static final int jz_dialog_progress = 0x7f08011f;

  public static final int jz_dialog_progress_bg = 0x7f080120;

  public static final int jz_enlarge = 0x7f080121;

  public static final int jz_forward_icon = 0x7f080122;

  public static final int jz_loading = 0x7f080123;

  public static final int jz_loading_bg = 0x7f080124;

  public static final int jz_pause_normal = 0x7f080125;

  public static final int jz_pause_pressed = 0x7f080126;

  public static final int jz_play_normal = 0x7f080127;

  public static final int jz_play_pressed = 0x7f080128;

  public static final int jz_restart_normal = 0x7f080129;

  public static final int jz_restart_pressed = 0x7f08012a;

  public static final int jz_retry = 0x7f08012b;

  public static final int jz_seek_poster_normal = 0x7f08012c;

  public static final int jz_seek_poster_pressed = 0x7f08012d;

  public static final int jz_share_normal = 0x7f08012e;

  public static final int jz_share_pressed = 0x7f08012f;

  public static final int jz_shrink = 0x7f080130;

  public static final int jz_title_bg = 0x7f080131;

  public static final int jz_volume_icon = 0x7f080132;

  public static final int jz_volume_progress_bg = 0x7f080133;

  /**
   * The material_ entries resume at 0x7f080137 after jz_volume_progress_bg at 0x7f080133. The
   * three values 0x7f080134 to 0x7f080136 have no field here.
   */
  public static final int material_cursor_drawable = 0x7f080137;

  public static final int material_ic_calendar_black_24dp = 0x7f080138;

  public static final int material_ic_clear_black_24dp = 0x7f080139;

  public static final int material_ic_edit_black_24dp = 0x7f08013a;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08013b;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08013c;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08013d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08013e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08013f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080140;

  public static final int mtrl_dialog_background = 0x7f080142;

  public static final int mtrl_dropdown_arrow = 0x7f080143;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080144;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080145;

  public static final int mtrl_ic_cancel = 0x7f080146;

  public static final int mtrl_ic_error = 0x7f080147;

  public static final int mtrl_popupmenu_background = 0x7f080148;

  public static final int mtrl_popupmenu_background_dark = 0x7f080149;

  public static final int mtrl_tabs_default_indicator = 0x7f08014a;

  public static final int navigation_empty_icon = 0x7f08014b;

  public static final int notification_action_background = 0x7f08014c;

  public static final int notification_bg = 0x7f08014d;

  public static final int notification_bg_low = 0x7f08014e;

  public static final int notification_bg_low_normal = 0x7f08014f;

  public static final int notification_bg_low_pressed = 0x7f080150;

  public static final int notification_bg_normal = 0x7f080151;

  public static final int notification_bg_normal_pressed = 0x7f080152;

  public static final int notification_icon_background = 0x7f080153;

  public static final int notification_template_icon_bg = 0x7f080154;

  public static final int notification_template_icon_low_bg = 0x7f080155;

  public static final int notification_tile_bg = 0x7f080156;

  public static final int notify_panel_notification_icon_bg = 0x7f080157;

  /**
   * notify_panel_notification_icon_bg is 0x7f080157 and shape_default is 0x7f080189, so the
   * forty-nine values in between have no field in this class. The next step, to shape_rect_white5
   * at 0x7f0801b6, is another wide gap.
   */
  public static final int shape_default = 0x7f080189;

  public static final int shape_rect_white5 = 0x7f0801b6;

  public static final int shape_red_point = 0x7f0801bf;

  public static final int shape_toast = 0x7f0801c7;

  public static final int test_custom_background = 0x7f0801df;

  public static final int tooltip_frame_dark = 0x7f0801e1;

  /**
   * This is the last and highest ID in the class. tooltip_frame_dark and tooltip_frame_light take
   * the consecutive values 0x7f0801e1 and 0x7f0801e2, in the same name order as the rest.
   */
  public static final int tooltip_frame_light = 0x7f0801e2;

  static {
    // This block runs once, when the class is first initialized. Reading ic_holder_light triggers
    // that initialization because the field is not a constant variable. Reading any of the
    // constant fields is resolved at compile time and does not initialize the class. As a blank
    // final, ic_holder_light must be assigned exactly once on this path or the class fails to
    // compile. The assigned value keeps the field unique among the other IDs.
    ic_holder_light = 0x7f0800ce;
  }

  /**
   * The constructor is private and empty, so no instance can ever be created. Every member is
   * static and is read through the class name.
   */
  private R$drawable() {
  }
}
