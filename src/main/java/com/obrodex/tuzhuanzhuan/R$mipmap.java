/*
 * Holds 659 int constants that each name one image resource by number, plus a private constructor,
 * so the class only ever acts as a namespace of values and is never instantiated. Each value is
 * 0x7f0e0000 plus an entry index: in the Android resource id layout the top byte 0x7f marks the
 * app's own package, the next byte is the type byte shared by every field here, and the low 16
 * bits tell entries apart. Fields are listed in ascending character-code order of their names, and
 * their low 16 bits run from 0x0000 to 0x0292 without gaps, so a field's position in the list
 * equals its index. Because every field is a static final int with a constant initializer, Java
 * inlines the value into each class that reads it, rather than loading it from here at run time.
 */
package com.obrodex.tuzhuanzhuan;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated outside itself; the constants are read through the class name alone. Every int
 * below is nonzero, which matters because Android resource lookups treat 0 as meaning no resource
 * at all. No two fields share a value either, so an id taken from this class maps back to exactly
 * one name.
 */
public final class R$mipmap {
  /**
   * First entry, index 0x0000. It sorts ahead of the album_ entries because names are compared
   * character by character: both start with "a", then "b" (0x62) is lower than "l" (0x6C), so
   * "ablum" wins on the second character even though it differs from "album" only by swapped
   * letters.
   */
  public static final int ablum_select = 0x7f0e0000;

  /**
   * Index 0x0001. From here on each field is exactly one more than the field above it, so the low
   * 16 bits double as a zero-based position in this list: this is the second field, hence 1.
   */
  public static final int ablum_unselect = 0x7f0e0001;

  /**
   * Index 0x0002. The three album_ names that follow stay together because they share the prefix
   * "album_" and are ordered by what comes after it: "del" before "icon" before "image", since "d"
   * < "i", and "icon" before "image" because "c" < "m".
   */
  public static final int album_del_selected = 0x7f0e0002;

  public static final int album_icon_arrow = 0x7f0e0003;

  public static final int album_icon_image_folder = 0x7f0e0004;

  public static final int album_icon_image_folder_checked = 0x7f0e0005;

  public static final int album_image_select = 0x7f0e0006;

  /**
   * Index 0x0007. "all_crop" lands after all four album_ names because the third character decides
   * it: "b" in "album" is lower than "l" in "all". Seven fields precede it, matching 0x0007.
   */
  public static final int all_crop = 0x7f0e0007;

  public static final int auto_crop = 0x7f0e0008;

  /**
   * Index 0x0009, the tenth field. The next value is 0x7f0e000a, not 0x7f0e0010, because the
   * numbering counts in hexadecimal. A jump from ...09 to ...0a is the ordinary next step, not a
   * gap, and the same holds at every ...f to ...0 carry further down.
   */
  public static final int bank_demo = 0x7f0e0009;

  public static final int bank_home_camera = 0x7f0e000a;

  /**
   * Index 0x000b, decimal 11. The "bg_" names sort after "bank_" and "bus_" falls after "black_",
   * because within the "b" names the second character is compared first: "a" < "g" < "l" < "t" <
   * "u".
   */
  public static final int bg_discount = 0x7f0e000b;

  public static final int bg_id_more = 0x7f0e000c;

  public static final int bg_retain = 0x7f0e000d;

  public static final int bg_two_year_count_down_text = 0x7f0e000e;

  public static final int black_back = 0x7f0e000f;

  public static final int black_edit_title = 0x7f0e0010;

  public static final int black_feed = 0x7f0e0011;

  public static final int btn_discount_get = 0x7f0e0012;

  public static final int bus_demo = 0x7f0e0013;

  public static final int bus_home_camera = 0x7f0e0014;

  public static final int camera_hint = 0x7f0e0015;

  public static final int camera_idcard_front = 0x7f0e0016;

  public static final int camera_idcard_national = 0x7f0e0017;

  public static final int camera_permission = 0x7f0e0018;

  public static final int camera_take = 0x7f0e0019;

  public static final int camera_take_gray = 0x7f0e001a;

  public static final int car_demo = 0x7f0e001b;

  public static final int car_home_camera = 0x7f0e001c;

  public static final int clear_black = 0x7f0e001d;

  public static final int clear_hint = 0x7f0e001e;

  public static final int clear_white = 0x7f0e001f;

  public static final int click_dialog_preview = 0x7f0e0020;

  public static final int close_camera = 0x7f0e0021;

  public static final int close_login = 0x7f0e0022;

  public static final int close_login_cashier = 0x7f0e0023;

  public static final int compose_icon = 0x7f0e0024;

  public static final int copy_icon = 0x7f0e0025;

  public static final int copy_unselect = 0x7f0e0026;

  public static final int corners_puzzle = 0x7f0e0027;

  public static final int coupons_select = 0x7f0e0028;

  public static final int del_scan = 0x7f0e0029;

  public static final int dele = 0x7f0e002a;

  public static final int delete_file = 0x7f0e002b;

  public static final int edit_file = 0x7f0e002c;

  public static final int error_correction_example = 0x7f0e002d;

  public static final int excel_icon = 0x7f0e002e;

  public static final int expand_iv_down = 0x7f0e002f;

  public static final int expand_iv_up = 0x7f0e0030;

  public static final int file_folder = 0x7f0e0031;

  public static final int file_history = 0x7f0e0032;

  public static final int file_homepage = 0x7f0e0033;

  public static final int filter_unselect = 0x7f0e0034;

  /**
   * The thirteen flash_ entries occupy indexes 0x0035 (53) through 0x0041 (65) in one unbroken
   * run, because sorting keeps every name that shares the prefix together. Within each trio the
   * bare name comes first and the _n and _s forms follow: a name that is a prefix of another
   * always sorts ahead of it, and "n" (0x6E) is lower than "s" (0x73).
   */
  public static final int flash_always = 0x7f0e0035;

  public static final int flash_always_n = 0x7f0e0036;

  public static final int flash_always_s = 0x7f0e0037;

  public static final int flash_auto = 0x7f0e0038;

  public static final int flash_auto_n = 0x7f0e0039;

  public static final int flash_auto_s = 0x7f0e003a;

  public static final int flash_close = 0x7f0e003b;

  public static final int flash_close_n = 0x7f0e003c;

  public static final int flash_close_s = 0x7f0e003d;

  public static final int flash_off_unselect = 0x7f0e003e;

  public static final int flash_open = 0x7f0e003f;

  public static final int flash_open_n = 0x7f0e0040;

  public static final int flash_open_s = 0x7f0e0041;

  public static final int goto_my = 0x7f0e0042;

  public static final int guide_camera = 0x7f0e0043;

  /**
   * Index 0x0044 (68). The hyzx_ suffixes are ordered as characters, not as numbers. hyzx_1 is
   * followed by hyzx_10 at 0x0045 (69), hyzx_11 through hyzx_14 take 0x0046 to 0x0049, and only
   * then does hyzx_2 appear at 0x004a (74). The reason is that "10" and "1" share their first
   * character and the shorter string wins, while "2" is higher than "1".
   */
  public static final int hyzx_1 = 0x7f0e0044;

  public static final int hyzx_10 = 0x7f0e0045;

  public static final int hyzx_11 = 0x7f0e0046;

  public static final int hyzx_12 = 0x7f0e0047;

  public static final int hyzx_13 = 0x7f0e0048;

  public static final int hyzx_14 = 0x7f0e0049;

  /**
   * Index 0x004a (74). Coming after hyzx_14 rather than after hyzx_1 is the character-order rule
   * at work: the second character of each suffix only counts once the first characters tie, and
   * here they do not, since "2" is above "1".
   */
  public static final int hyzx_2 = 0x7f0e004a;

  public static final int hyzx_3 = 0x7f0e004b;

  public static final int hyzx_4 = 0x7f0e004c;

  public static final int hyzx_5 = 0x7f0e004d;

  public static final int hyzx_6 = 0x7f0e004e;

  public static final int hyzx_7 = 0x7f0e004f;

  public static final int hyzx_8 = 0x7f0e0050;

  public static final int hyzx_9 = 0x7f0e0051;

  /**
   * Index 0x0052 (82). "ic_2c" opens the long ic_ run because digits (0x30 to 0x39) sort below
   * every lowercase letter, so "2" beats the "a" of "ic_add_blank_n" that follows.
   */
  public static final int ic_2c = 0x7f0e0052;

  public static final int ic_add_blank_n = 0x7f0e0053;

  public static final int ic_add_blank_s = 0x7f0e0054;

  public static final int ic_add_id = 0x7f0e0055;

  public static final int ic_add_image = 0x7f0e0056;

  public static final int ic_add_image_n = 0x7f0e0057;

  public static final int ic_add_image_s = 0x7f0e0058;

  public static final int ic_add_pdf = 0x7f0e0059;

  public static final int ic_add_sign = 0x7f0e005a;

  public static final int ic_add_sign_bg = 0x7f0e005b;

  public static final int ic_after_repair = 0x7f0e005c;

  public static final int ic_al_pay = 0x7f0e005d;

  public static final int ic_al_pay_retain = 0x7f0e005e;

  public static final int ic_alloffice_have = 0x7f0e005f;

  public static final int ic_alloffice_nothing = 0x7f0e0060;

  public static final int ic_app_lgszrj = 0x7f0e0061;

  public static final int ic_app_qspdfzhq = 0x7f0e0062;

  public static final int ic_app_yjkt = 0x7f0e0063;

  public static final int ic_app_yjly = 0x7f0e0064;

  public static final int ic_app_ypbjzhq = 0x7f0e0065;

  public static final int ic_app_znxflzp = 0x7f0e0066;

  public static final int ic_app_znzjzxj = 0x7f0e0067;

  public static final int ic_audio = 0x7f0e0068;

  public static final int ic_audio_pause = 0x7f0e0069;

  public static final int ic_audio_play = 0x7f0e006a;

  public static final int ic_audio_seek_thumb = 0x7f0e006b;

  public static final int ic_before_repair = 0x7f0e006c;

  public static final int ic_bjsgsm = 0x7f0e006d;

  /**
   * Index 0x006e (110). The same digit-first rule repeats inside the ic_c_ group: "ic_c_2c"
   * precedes "ic_c_cet". The ic_c_ group as a whole sits between "ic_bjsgsm" and
   * "ic_camera_count_back" because its fourth character "_" (0x5F) is lower than the "a" in
   * "ic_camera".
   */
  public static final int ic_c_2c = 0x7f0e006e;

  public static final int ic_c_cet = 0x7f0e006f;

  public static final int ic_c_common = 0x7f0e0070;

  public static final int ic_c_fg = 0x7f0e0071;

  public static final int ic_c_gdcy = 0x7f0e0072;

  public static final int ic_c_gg = 0x7f0e0073;

  public static final int ic_c_gj = 0x7f0e0074;

  public static final int ic_c_hzqz = 0x7f0e0075;

  public static final int ic_c_jlz = 0x7f0e0076;

  public static final int ic_c_kcj = 0x7f0e0077;

  public static final int ic_c_kszjz = 0x7f0e0078;

  public static final int ic_c_lk = 0x7f0e0079;

  public static final int ic_c_pk = 0x7f0e007a;

  public static final int ic_c_qtzjz = 0x7f0e007b;

  public static final int ic_c_shcy = 0x7f0e007c;

  public static final int ic_c_tyg = 0x7f0e007d;

  public static final int ic_c_tytj = 0x7f0e007e;

  public static final int ic_c_wnzjz = 0x7f0e007f;

  public static final int ic_c_yc = 0x7f0e0080;

  public static final int ic_camera_count_back = 0x7f0e0081;

  public static final int ic_cashier_blue_forever_price = 0x7f0e0082;

  public static final int ic_cashier_x = 0x7f0e0083;

  public static final int ic_ccxg = 0x7f0e0084;

  public static final int ic_ccxg_sigle = 0x7f0e0085;

  public static final int ic_check_mark = 0x7f0e0086;

  public static final int ic_check_text = 0x7f0e0087;

  public static final int ic_chose_text = 0x7f0e0088;

  public static final int ic_clear = 0x7f0e0089;

  public static final int ic_clear_press = 0x7f0e008a;

  public static final int ic_common_error = 0x7f0e008b;

  public static final int ic_completed = 0x7f0e008c;

  public static final int ic_convert_save = 0x7f0e008d;

  public static final int ic_copy_text = 0x7f0e008e;

  public static final int ic_corrected_pop_triangle = 0x7f0e008f;

  public static final int ic_correction_done = 0x7f0e0090;

  public static final int ic_correction_red_point = 0x7f0e0091;

  public static final int ic_correction_vip = 0x7f0e0092;

  public static final int ic_create_folder = 0x7f0e0093;

  public static final int ic_crown = 0x7f0e0094;

  public static final int ic_cyzjz = 0x7f0e0095;

  public static final int ic_del_pwd = 0x7f0e0096;

  public static final int ic_delete_warning = 0x7f0e0097;

  public static final int ic_discount_close = 0x7f0e0098;

  public static final int ic_drag = 0x7f0e0099;

  public static final int ic_drtpsb = 0x7f0e009a;

  public static final int ic_drypfy = 0x7f0e009b;

  public static final int ic_drypzwz = 0x7f0e009c;

  public static final int ic_edit_lang_arrow = 0x7f0e009d;

  public static final int ic_enlarged_px = 0x7f0e009e;

  public static final int ic_error_correction = 0x7f0e009f;

  public static final int ic_error_correction_example_close = 0x7f0e00a0;

  public static final int ic_error_correction_pop_video = 0x7f0e00a1;

  public static final int ic_error_correction_tip_triangle = 0x7f0e00a2;

  public static final int ic_ewmgjb = 0x7f0e00a3;

  public static final int ic_excel = 0x7f0e00a4;

  public static final int ic_fgjs = 0x7f0e00a5;

  public static final int ic_file_top = 0x7f0e00a6;

  public static final int ic_flash_select_n = 0x7f0e00a7;

  public static final int ic_flash_select_s = 0x7f0e00a8;

  public static final int ic_func_item_select = 0x7f0e00a9;

  public static final int ic_gdcy = 0x7f0e00aa;

  public static final int ic_gdgj = 0x7f0e00ab;

  public static final int ic_ggjs = 0x7f0e00ac;

  public static final int ic_gjjs = 0x7f0e00ad;

  public static final int ic_hbzpss = 0x7f0e00ae;

  public static final int ic_heic_2_other = 0x7f0e00af;

  public static final int ic_hide_pic_n = 0x7f0e00b0;

  public static final int ic_hide_pic_s = 0x7f0e00b1;

  public static final int ic_holder_light = 0x7f0e00b2;

  /**
   * Index 0x00b3 (179). The bare name "ic_home" comes directly before "ic_home_app_n" because a
   * string that is a prefix of a longer one sorts first. This is why each plain ic_home entry and
   * its longer variants stay adjacent.
   */
  public static final int ic_home = 0x7f0e00b3;

  public static final int ic_home_app_n = 0x7f0e00b4;

  public static final int ic_home_app_s = 0x7f0e00b5;

  public static final int ic_home_background_shadow = 0x7f0e00b6;

  public static final int ic_home_bgsb = 0x7f0e00b7;

  public static final int ic_home_camera_s = 0x7f0e00b8;

  public static final int ic_home_ccxg = 0x7f0e00b9;

  public static final int ic_home_dwsb = 0x7f0e00ba;

  public static final int ic_home_file_search = 0x7f0e00bb;

  public static final int ic_home_file_vip = 0x7f0e00bc;

  public static final int ic_home_free = 0x7f0e00bd;

  public static final int ic_home_fygj = 0x7f0e00be;

  public static final int ic_home_gdgj = 0x7f0e00bf;

  public static final int ic_home_hhsb = 0x7f0e00c0;

  public static final int ic_home_more = 0x7f0e00c1;

  public static final int ic_home_pdf_tools = 0x7f0e00c2;

  public static final int ic_home_pdfgj = 0x7f0e00c3;

  public static final int ic_home_red_pkg = 0x7f0e00c4;

  public static final int ic_home_rp_x = 0x7f0e00c5;

  public static final int ic_home_scsb = 0x7f0e00c6;

  public static final int ic_home_sgsb = 0x7f0e00c7;

  public static final int ic_home_smgjb = 0x7f0e00c8;

  public static final int ic_home_sxsb = 0x7f0e00c9;

  public static final int ic_home_tjyy = 0x7f0e00ca;

  /**
   * This begins the ic_home_tools_ run, which occupies 0x00cb (203) through 0x00e3 (227),
   * twenty-five consecutive entries. It sits between "ic_home_sxsb" and "ic_home_tpjsy" because,
   * after "ic_home_", "s" < "t", and then "o" in "tools" is lower than "p" in "tpjsy".
   */
  public static final int ic_home_tools_bgsb = 0x7f0e00cb;

  public static final int ic_home_tools_excelzpdf = 0x7f0e00cc;

  public static final int ic_home_tools_free_mark = 0x7f0e00cd;

  public static final int ic_home_tools_pdfcf = 0x7f0e00ce;

  public static final int ic_home_tools_pdfhb = 0x7f0e00cf;

  public static final int ic_home_tools_pdfjiami = 0x7f0e00d0;

  public static final int ic_home_tools_pdfjiemi = 0x7f0e00d1;

  public static final int ic_home_tools_pdfjm = 0x7f0e00d2;

  public static final int ic_home_tools_pdfjsy = 0x7f0e00d3;

  public static final int ic_home_tools_pdfqm = 0x7f0e00d4;

  public static final int ic_home_tools_pdftcc = 0x7f0e00d5;

  public static final int ic_home_tools_pdftfx = 0x7f0e00d6;

  public static final int ic_home_tools_pdftqtp = 0x7f0e00d7;

  public static final int ic_home_tools_pdfys = 0x7f0e00d8;

  public static final int ic_home_tools_pdfzexcel = 0x7f0e00d9;

  public static final int ic_home_tools_pdfzhtml = 0x7f0e00da;

  public static final int ic_home_tools_pdfzppt = 0x7f0e00db;

  public static final int ic_home_tools_pdfztp = 0x7f0e00dc;

  public static final int ic_home_tools_pdfztxt = 0x7f0e00dd;

  public static final int ic_home_tools_pdfzwd = 0x7f0e00de;

  public static final int ic_home_tools_pptzpdf = 0x7f0e00df;

  public static final int ic_home_tools_ptsz = 0x7f0e00e0;

  public static final int ic_home_tools_tpzpdf = 0x7f0e00e1;

  public static final int ic_home_tools_wdzpdf = 0x7f0e00e2;

  public static final int ic_home_tools_zjgl = 0x7f0e00e3;

  public static final int ic_home_tpjsy = 0x7f0e00e4;

  public static final int ic_home_tpqsy = 0x7f0e00e5;

  public static final int ic_home_tpys = 0x7f0e00e6;

  public static final int ic_home_tpzpdf = 0x7f0e00e7;

  public static final int ic_home_tscy = 0x7f0e00e8;

  public static final int ic_home_wd_n = 0x7f0e00e9;

  public static final int ic_home_wd_s = 0x7f0e00ea;

  public static final int ic_home_wjsm = 0x7f0e00eb;

  public static final int ic_home_wnsb = 0x7f0e00ec;

  public static final int ic_home_wntpzh = 0x7f0e00ed;

  public static final int ic_home_wnzzj = 0x7f0e00ee;

  public static final int ic_home_xgcc = 0x7f0e00ef;

  public static final int ic_home_yyfy = 0x7f0e00f0;

  public static final int ic_home_zjgl = 0x7f0e00f1;

  public static final int ic_home_zwsb = 0x7f0e00f2;

  public static final int ic_hot = 0x7f0e00f3;

  public static final int ic_html = 0x7f0e00f4;

  public static final int ic_htzlsm = 0x7f0e00f5;

  public static final int ic_hzqz = 0x7f0e00f6;

  public static final int ic_id_copy = 0x7f0e00f7;

  public static final int ic_id_delete = 0x7f0e00f8;

  public static final int ic_id_edit = 0x7f0e00f9;

  public static final int ic_id_free_check = 0x7f0e00fa;

  public static final int ic_id_mark = 0x7f0e00fb;

  public static final int ic_id_more = 0x7f0e00fc;

  public static final int ic_id_photo_banner_1 = 0x7f0e00fd;

  public static final int ic_id_photo_banner_2 = 0x7f0e00fe;

  public static final int ic_id_photo_mask = 0x7f0e00ff;

  public static final int ic_id_share = 0x7f0e0100;

  public static final int ic_id_star = 0x7f0e0101;

  public static final int ic_image = 0x7f0e0102;

  public static final int ic_image_convert_delete = 0x7f0e0103;

  public static final int ic_image_count_exam_x = 0x7f0e0104;

  public static final int ic_image_load_failed = 0x7f0e0105;

  public static final int ic_image_resize_mid = 0x7f0e0106;

  public static final int ic_image_type_arrow = 0x7f0e0107;

  public static final int ic_image_watermark = 0x7f0e0108;

  public static final int ic_jc_vip = 0x7f0e0109;

  public static final int ic_jlz = 0x7f0e010a;

  public static final int ic_jpg_2_png = 0x7f0e010b;

  public static final int ic_jsgjb = 0x7f0e010c;

  public static final int ic_just_001 = 0x7f0e010d;

  public static final int ic_kcjjs = 0x7f0e010e;

  public static final int ic_kszjz = 0x7f0e010f;

  /**
   * Index 0x0110 (272). The value follows purely from position among the sorted names, as the
   * others do. If a new name were inserted above this one while keeping both the ordering and the
   * no-gap rule, this value and every value below it would move up by one. Classes holding the old
   * inlined number would then point at a different image until they were recompiled.
   */
  public static final int ic_launcher = 0x7f0e0110;

  public static final int ic_left_and_right = 0x7f0e0111;

  public static final int ic_lkjs = 0x7f0e0112;

  public static final int ic_long_press_close = 0x7f0e0113;

  public static final int ic_lyzwz = 0x7f0e0114;

  public static final int ic_lzpxf = 0x7f0e0115;

  public static final int ic_main_func_next = 0x7f0e0116;

  public static final int ic_main_function_album = 0x7f0e0117;

  public static final int ic_main_function_x = 0x7f0e0118;

  public static final int ic_main_top = 0x7f0e0119;

  public static final int ic_manage_folder = 0x7f0e011a;

  public static final int ic_mhrlxf = 0x7f0e011b;

  public static final int ic_mine_login_type_wx = 0x7f0e011c;

  public static final int ic_new_user_count_down_m = 0x7f0e011d;

  public static final int ic_new_user_count_down_ms = 0x7f0e011e;

  public static final int ic_new_user_count_down_s = 0x7f0e011f;

  public static final int ic_news_horn = 0x7f0e0120;

  public static final int ic_next_n = 0x7f0e0121;

  public static final int ic_next_s = 0x7f0e0122;

  public static final int ic_no_record = 0x7f0e0123;

  public static final int ic_one_key_warning = 0x7f0e0124;

  public static final int ic_p2d_arrow = 0x7f0e0125;

  public static final int ic_page_indicator = 0x7f0e0126;

  public static final int ic_page_indicator_focused = 0x7f0e0127;

  /**
   * The four ic_pay_select_ entries run from 0x0128 (296) to 0x012b (299) in the order n, nn, s,
   * ss. "n" is a prefix of "nn" and so comes first, and every n form is placed ahead of every s
   * form because "n" is lower than "s".
   */
  public static final int ic_pay_select_n = 0x7f0e0128;

  public static final int ic_pay_select_nn = 0x7f0e0129;

  public static final int ic_pay_select_s = 0x7f0e012a;

  public static final int ic_pay_select_ss = 0x7f0e012b;

  public static final int ic_pdf = 0x7f0e012c;

  public static final int ic_pdf_decrypt = 0x7f0e012d;

  public static final int ic_pdf_direction_auto_n = 0x7f0e012e;

  public static final int ic_pdf_direction_auto_s = 0x7f0e012f;

  public static final int ic_pdf_direction_horizontal_n = 0x7f0e0130;

  public static final int ic_pdf_direction_horizontal_s = 0x7f0e0131;

  public static final int ic_pdf_direction_vertical_n = 0x7f0e0132;

  public static final int ic_pdf_direction_vertical_s = 0x7f0e0133;

  public static final int ic_pdf_jm_vip = 0x7f0e0134;

  public static final int ic_pdfgj = 0x7f0e0135;

  public static final int ic_pdfjiem = 0x7f0e0136;

  public static final int ic_pjsm = 0x7f0e0137;

  public static final int ic_pkjs = 0x7f0e0138;

  public static final int ic_png_2_jpg = 0x7f0e0139;

  public static final int ic_ppt = 0x7f0e013a;

  public static final int ic_pre_n = 0x7f0e013b;

  public static final int ic_pre_s = 0x7f0e013c;

  public static final int ic_privacy_checkbox_n = 0x7f0e013d;

  public static final int ic_privacy_checkbox_s = 0x7f0e013e;

  public static final int ic_profile_arrow = 0x7f0e013f;

  public static final int ic_profile_avatar = 0x7f0e0140;

  public static final int ic_profile_discount = 0x7f0e0141;

  public static final int ic_profile_gywm = 0x7f0e0142;

  public static final int ic_profile_lxkf = 0x7f0e0143;

  public static final int ic_profile_sz = 0x7f0e0144;

  public static final int ic_profile_tips = 0x7f0e0145;

  public static final int ic_profile_vip = 0x7f0e0146;

  public static final int ic_profile_yjfk = 0x7f0e0147;

  public static final int ic_puzzle_item_control = 0x7f0e0148;

  public static final int ic_puzzle_item_delete = 0x7f0e0149;

  public static final int ic_pwd_show = 0x7f0e014a;

  public static final int ic_pwd_show_2 = 0x7f0e014b;

  public static final int ic_pzfy = 0x7f0e014c;

  public static final int ic_pzsbwz = 0x7f0e014d;

  public static final int ic_qtzjz = 0x7f0e014e;

  public static final int ic_raw_2_other = 0x7f0e014f;

  /**
   * The twelve ic_record_ entries fill 0x0150 through 0x015b contiguously. Within them, "audio" <
   * "doc" < "drypfy" < "excel" < "pdf" < "ppt" < "word" by first differing character, and the
   * seven pdf_2_ names are ordered by their own suffixes.
   */
  public static final int ic_record_audio_2_text = 0x7f0e0150;

  public static final int ic_record_doc_translate = 0x7f0e0151;

  public static final int ic_record_drypfy = 0x7f0e0152;

  public static final int ic_record_excel_2_pdf = 0x7f0e0153;

  public static final int ic_record_pdf_2_excel = 0x7f0e0154;

  public static final int ic_record_pdf_2_html = 0x7f0e0155;

  public static final int ic_record_pdf_2_image = 0x7f0e0156;

  public static final int ic_record_pdf_2_ppt = 0x7f0e0157;

  public static final int ic_record_pdf_2_txt = 0x7f0e0158;

  public static final int ic_record_pdf_2_word = 0x7f0e0159;

  public static final int ic_record_ppt_2_pdf = 0x7f0e015a;

  public static final int ic_record_word_2_pdf = 0x7f0e015b;

  public static final int ic_retain_close = 0x7f0e015c;

  public static final int ic_reundo_n = 0x7f0e015d;

  public static final int ic_reundo_s = 0x7f0e015e;

  public static final int ic_rotate_left = 0x7f0e015f;

  public static final int ic_save = 0x7f0e0160;

  public static final int ic_sbewm = 0x7f0e0161;

  public static final int ic_sbgj = 0x7f0e0162;

  public static final int ic_scale_n = 0x7f0e0163;

  public static final int ic_scale_s = 0x7f0e0164;

  public static final int ic_scewm = 0x7f0e0165;

  public static final int ic_shcy = 0x7f0e0166;

  public static final int ic_sign = 0x7f0e0167;

  public static final int ic_sign_color = 0x7f0e0168;

  public static final int ic_sign_delete_n = 0x7f0e0169;

  public static final int ic_sign_delete_s = 0x7f0e016a;

  public static final int ic_sign_item_delete = 0x7f0e016b;

  public static final int ic_sign_stroke = 0x7f0e016c;

  public static final int ic_sign_view_delete = 0x7f0e016d;

  public static final int ic_sign_view_resize = 0x7f0e016e;

  public static final int ic_sjzysm = 0x7f0e016f;

  public static final int ic_smgj = 0x7f0e0170;

  public static final int ic_smjs = 0x7f0e0171;

  public static final int ic_spec_waring = 0x7f0e0172;

  public static final int ic_spsyfy = 0x7f0e0173;

  public static final int ic_spsyzwz = 0x7f0e0174;

  public static final int ic_stroke_big_n = 0x7f0e0175;

  public static final int ic_stroke_big_s = 0x7f0e0176;

  public static final int ic_stroke_middle_n = 0x7f0e0177;

  public static final int ic_stroke_middle_s = 0x7f0e0178;

  public static final int ic_stroke_small_n = 0x7f0e0179;

  public static final int ic_stroke_small_s = 0x7f0e017a;

  public static final int ic_switch_facing = 0x7f0e017b;

  public static final int ic_t_extract_image = 0x7f0e017c;

  public static final int ic_t_pdf_merge = 0x7f0e017d;

  public static final int ic_t_pdf_split = 0x7f0e017e;

  public static final int ic_take_photo_pop_triangle = 0x7f0e017f;

  public static final int ic_tbs_copy = 0x7f0e0180;

  public static final int ic_tbs_share = 0x7f0e0181;

  public static final int ic_tbs_translate = 0x7f0e0182;

  public static final int ic_text_revise_watermark = 0x7f0e0183;

  public static final int ic_text_watermark = 0x7f0e0184;

  public static final int ic_tools_banner = 0x7f0e0185;

  public static final int ic_tools_jpg_2_png = 0x7f0e0186;

  public static final int ic_tools_pzfy = 0x7f0e0187;

  public static final int ic_tools_scewm = 0x7f0e0188;

  public static final int ic_tools_sxsb = 0x7f0e0189;

  public static final int ic_tools_tpzpdf = 0x7f0e018a;

  public static final int ic_tools_tpzwd = 0x7f0e018b;

  public static final int ic_tools_yc = 0x7f0e018c;

  public static final int ic_tools_yyslj = 0x7f0e018d;

  public static final int ic_tools_zjgl = 0x7f0e018e;

  public static final int ic_tpgjx = 0x7f0e018f;

  public static final int ic_tpjs = 0x7f0e0190;

  public static final int ic_tpwsfd = 0x7f0e0191;

  public static final int ic_tpys = 0x7f0e0192;

  public static final int ic_tpys_sigle = 0x7f0e0193;

  public static final int ic_trans = 0x7f0e0194;

  public static final int ic_trans_down = 0x7f0e0195;

  public static final int ic_trans_dx = 0x7f0e0196;

  public static final int ic_trial_dialog_close = 0x7f0e0197;

  public static final int ic_try = 0x7f0e0198;

  public static final int ic_txt = 0x7f0e0199;

  public static final int ic_tygjs = 0x7f0e019a;

  public static final int ic_tytj = 0x7f0e019b;

  public static final int ic_undo_n = 0x7f0e019c;

  public static final int ic_undo_s = 0x7f0e019d;

  public static final int ic_upload = 0x7f0e019e;

  public static final int ic_v550_more_scan = 0x7f0e019f;

  public static final int ic_v550_qq_scan = 0x7f0e01a0;

  public static final int ic_v550_search_black = 0x7f0e01a1;

  public static final int ic_v550_wx_scan = 0x7f0e01a2;

  /**
   * The ic_water_mark_ entries take sixteen consecutive values, 0x01a3 through 0x01b2, and come
   * before "ic_watermark_bg" at 0x01b3. The reason is that "_" (0x5F) in "water_mark" is lower
   * than "m" (0x6D) in "watermark", so the underscored spelling sorts first even though the words
   * look alike.
   */
  public static final int ic_water_mark_black_n = 0x7f0e01a3;

  public static final int ic_water_mark_black_s = 0x7f0e01a4;

  public static final int ic_water_mark_blue_n = 0x7f0e01a5;

  public static final int ic_water_mark_blue_s = 0x7f0e01a6;

  public static final int ic_water_mark_delete = 0x7f0e01a7;

  public static final int ic_water_mark_edit = 0x7f0e01a8;

  public static final int ic_water_mark_orange_n = 0x7f0e01a9;

  public static final int ic_water_mark_orange_s = 0x7f0e01aa;

  public static final int ic_water_mark_red_n = 0x7f0e01ab;

  public static final int ic_water_mark_red_s = 0x7f0e01ac;

  public static final int ic_water_mark_setting_close = 0x7f0e01ad;

  public static final int ic_water_mark_setting_confirm = 0x7f0e01ae;

  public static final int ic_water_mark_setting_edit = 0x7f0e01af;

  public static final int ic_water_mark_top_shadow = 0x7f0e01b0;

  public static final int ic_water_mark_white_n = 0x7f0e01b1;

  public static final int ic_water_mark_white_s = 0x7f0e01b2;

  public static final int ic_watermark_bg = 0x7f0e01b3;

  public static final int ic_wbfy = 0x7f0e01b4;

  public static final int ic_wdfy = 0x7f0e01b5;

  public static final int ic_wedding_mask = 0x7f0e01b6;

  public static final int ic_wntpzh = 0x7f0e01b7;

  public static final int ic_wnzjz = 0x7f0e01b8;

  public static final int ic_word = 0x7f0e01b9;

  public static final int ic_wx_pay = 0x7f0e01ba;

  public static final int ic_wx_pay_retain = 0x7f0e01bb;

  public static final int ic_xfgjb = 0x7f0e01bc;

  public static final int ic_xz = 0x7f0e01bd;

  public static final int ic_yc = 0x7f0e01be;

  public static final int ic_yyslj = 0x7f0e01bf;

  public static final int ic_zjzgjb = 0x7f0e01c0;

  public static final int ic_zpsm = 0x7f0e01c1;

  /**
   * Index 0x01c2 (450). All "ic_" names end before any "ico_" name begins because the third
   * character decides it: "_" (0x5F) is lower than "o" (0x6F). That is why this entry follows
   * "ic_zpsm" at 0x01c1 rather than sitting near the start of the ic_ names.
   */
  public static final int ico_bofang = 0x7f0e01c2;

  public static final int ico_load_err = 0x7f0e01c3;

  public static final int ico_right_arrow = 0x7f0e01c4;

  public static final int ico_zanting = 0x7f0e01c5;

  /**
   * Index 0x01c6 (454). The "icon_" names come after the four "ico_" names for the same reason,
   * one character later: after "ico", the "_" is lower than "n".
   */
  public static final int icon_ablum = 0x7f0e01c6;

  public static final int icon_add_scan = 0x7f0e01c7;

  public static final int icon_back = 0x7f0e01c8;

  public static final int icon_ccqx = 0x7f0e01c9;

  public static final int icon_copy_tab = 0x7f0e01ca;

  public static final int icon_coupons = 0x7f0e01cb;

  public static final int icon_delete = 0x7f0e01cc;

  public static final int icon_dialog_cancel = 0x7f0e01cd;

  public static final int icon_dialog_sure = 0x7f0e01ce;

  public static final int icon_edit = 0x7f0e01cf;

  public static final int icon_fanhui = 0x7f0e01d0;

  public static final int icon_fanhui_black = 0x7f0e01d1;

  public static final int icon_goto_mark = 0x7f0e01d2;

  public static final int icon_help = 0x7f0e01d3;

  public static final int icon_home = 0x7f0e01d4;

  public static final int icon_home_check = 0x7f0e01d5;

  public static final int icon_home_file_check = 0x7f0e01d6;

  public static final int icon_home_file_normal = 0x7f0e01d7;

  public static final int icon_home_module_ar = 0x7f0e01d8;

  public static final int icon_home_module_audio = 0x7f0e01d9;

  public static final int icon_home_module_document = 0x7f0e01da;

  public static final int icon_home_module_paint = 0x7f0e01db;

  public static final int icon_home_module_photograph = 0x7f0e01dc;

  public static final int icon_home_module_simultaneous = 0x7f0e01dd;

  public static final int icon_home_module_text = 0x7f0e01de;

  public static final int icon_home_module_video = 0x7f0e01df;

  public static final int icon_home_module_voice = 0x7f0e01e0;

  public static final int icon_home_normal = 0x7f0e01e1;

  public static final int icon_home_slice = 0x7f0e01e2;

  public static final int icon_mkfqx = 0x7f0e01e3;

  public static final int icon_more_item = 0x7f0e01e4;

  public static final int icon_move_home = 0x7f0e01e5;

  public static final int icon_move_tab = 0x7f0e01e6;

  public static final int icon_neg = 0x7f0e01e7;

  public static final int icon_no_mark = 0x7f0e01e8;

  public static final int icon_pdf_puzzle = 0x7f0e01e9;

  public static final int icon_pdf_scan = 0x7f0e01ea;

  public static final int icon_play = 0x7f0e01eb;

  public static final int icon_pos = 0x7f0e01ec;

  public static final int icon_pre = 0x7f0e01ed;

  public static final int icon_qianwang = 0x7f0e01ee;

  public static final int icon_recall = 0x7f0e01ef;

  public static final int icon_right2 = 0x7f0e01f0;

  public static final int icon_silent = 0x7f0e01f1;

  public static final int icon_text_copy = 0x7f0e01f2;

  public static final int icon_text_share = 0x7f0e01f3;

  public static final int icon_text_share2 = 0x7f0e01f4;

  public static final int icon_triangle = 0x7f0e01f5;

  public static final int icon_vip_ocr = 0x7f0e01f6;

  public static final int icon_white_close = 0x7f0e01f7;

  public static final int icon_xjqx = 0x7f0e01f8;

  public static final int icon_xkdian = 0x7f0e01f9;

  /**
   * Index 0x01fa (506). The "id_" names follow the whole "ic..." range because "d" is higher than
   * "c" in the second position. "iphone_number_saf_login" follows them at 0x01fc because "p" is
   * higher than "d".
   */
  public static final int id_demo = 0x7f0e01fa;

  public static final int id_home_camera = 0x7f0e01fb;

  public static final int iphone_number_saf_login = 0x7f0e01fc;

  public static final int jiantou_left = 0x7f0e01fd;

  public static final int jiantou_right = 0x7f0e01fe;

  public static final int lang_checeked = 0x7f0e01ff;

  public static final int left_crop = 0x7f0e0200;

  public static final int light_hint = 0x7f0e0201;

  /**
   * Index 0x0202 (514): 0x0202 is 2 × 256 + 2. Subtracting 0x7f0e0000 from any value here gives
   * its position in this list in the same way, which helps when an id printed in hexadecimal has
   * to be matched back to a field name.
   */
  public static final int logo = 0x7f0e0202;

  public static final int microphone_permission = 0x7f0e0203;

  public static final int more = 0x7f0e0204;

  public static final int next_crop = 0x7f0e0205;

  public static final int next_homepage = 0x7f0e0206;

  public static final int no_scan_pdf = 0x7f0e0207;

  public static final int ocr_sample = 0x7f0e0208;

  /**
   * "old_login" at 0x0209 (521) is followed directly by "old_login2" at 0x020a. This is the prefix
   * rule again: the shorter name that the longer one begins with is always placed first.
   */
  public static final int old_login = 0x7f0e0209;

  public static final int old_login2 = 0x7f0e020a;

  public static final int orc_scan = 0x7f0e020b;

  public static final int pdf_icon = 0x7f0e020c;

  public static final int permission_close = 0x7f0e020d;

  /**
   * Index 0x020e (526). "pic" is the shortest name of its prefix group, so it comes first, and
   * every "pic_" entry from "pic_bw_photo_1" to "pic_zoom_2_enlarged" follows in one run. Each
   * "_repaired" or "_enlarged" name sits right after its base name for the same prefix reason.
   */
  public static final int pic = 0x7f0e020e;

  public static final int pic_bw_photo_1 = 0x7f0e020f;

  public static final int pic_bw_photo_1_repaired = 0x7f0e0210;

  public static final int pic_bw_photo_2 = 0x7f0e0211;

  public static final int pic_bw_photo_2_repaired = 0x7f0e0212;

  public static final int pic_bw_photo_tip = 0x7f0e0213;

  /**
   * The pic_cashier_ entries take sixteen consecutive values, 0x0214 through 0x0223. The banner
   * names run 01 to 04 in numeric order only because each suffix has two digits; a single-digit
   * suffix would sort like the hyzx_ names above.
   */
  public static final int pic_cashier_banner_01 = 0x7f0e0214;

  public static final int pic_cashier_banner_02 = 0x7f0e0215;

  public static final int pic_cashier_banner_03 = 0x7f0e0216;

  public static final int pic_cashier_banner_04 = 0x7f0e0217;

  public static final int pic_cashier_blue = 0x7f0e0218;

  public static final int pic_cashier_blue2 = 0x7f0e0219;

  public static final int pic_cashier_blue_forever_rights = 0x7f0e021a;

  public static final int pic_cashier_blue_forever_top = 0x7f0e021b;

  public static final int pic_cashier_comments = 0x7f0e021c;

  public static final int pic_cashier_new_user_count_down_bg = 0x7f0e021d;

  public static final int pic_cashier_new_user_top = 0x7f0e021e;

  public static final int pic_cashier_privilege = 0x7f0e021f;

  public static final int pic_cashier_two_year_comments = 0x7f0e0220;

  public static final int pic_cashier_two_year_count_down_bg = 0x7f0e0221;

  public static final int pic_cashier_two_year_rights = 0x7f0e0222;

  public static final int pic_cashier_two_year_top = 0x7f0e0223;

  public static final int pic_fuzzy_face_1 = 0x7f0e0224;

  public static final int pic_fuzzy_face_1_repaired = 0x7f0e0225;

  public static final int pic_fuzzy_face_2 = 0x7f0e0226;

  public static final int pic_fuzzy_face_2_repaired = 0x7f0e0227;

  public static final int pic_home_banner_01 = 0x7f0e0228;

  public static final int pic_home_banner_02 = 0x7f0e0229;

  public static final int pic_home_banner_03 = 0x7f0e022a;

  public static final int pic_home_tools_top = 0x7f0e022b;

  public static final int pic_id_free_top = 0x7f0e022c;

  public static final int pic_jc_top = 0x7f0e022d;

  public static final int pic_nofile = 0x7f0e022e;

  public static final int pic_old_photo_1 = 0x7f0e022f;

  public static final int pic_old_photo_1_repaired = 0x7f0e0230;

  public static final int pic_old_photo_2 = 0x7f0e0231;

  public static final int pic_old_photo_2_repaired = 0x7f0e0232;

  public static final int pic_old_photo_tip = 0x7f0e0233;

  public static final int pic_profile_top_bg = 0x7f0e0234;

  public static final int pic_retain_count_down = 0x7f0e0235;

  public static final int pic_retain_count_down_interval1 = 0x7f0e0236;

  public static final int pic_retain_count_down_interval2 = 0x7f0e0237;

  public static final int pic_search_spec_none = 0x7f0e0238;

  public static final int pic_tutorial_top = 0x7f0e0239;

  public static final int pic_vp_next_tip = 0x7f0e023a;

  public static final int pic_zoom_1 = 0x7f0e023b;

  public static final int pic_zoom_1_enlarged = 0x7f0e023c;

  public static final int pic_zoom_2 = 0x7f0e023d;

  public static final int pic_zoom_2_enlarged = 0x7f0e023e;

  public static final int post_demo = 0x7f0e023f;

  public static final int post_home_camera = 0x7f0e0240;

  public static final int ppt_icon = 0x7f0e0241;

  public static final int preview_next = 0x7f0e0242;

  /**
   * Index 0x0243 (579). The puzzle names run 12, 18, 21, 22, 23, 32, 33 because their two-digit
   * suffixes are compared character by character. With equal-length digit strings, that happens to
   * match numeric order.
   */
  public static final int puzzle12 = 0x7f0e0243;

  public static final int puzzle18 = 0x7f0e0244;

  public static final int puzzle21 = 0x7f0e0245;

  public static final int puzzle22 = 0x7f0e0246;

  public static final int puzzle23 = 0x7f0e0247;

  public static final int puzzle32 = 0x7f0e0248;

  public static final int puzzle33 = 0x7f0e0249;

  public static final int qq = 0x7f0e024a;

  public static final int recamera_crop = 0x7f0e024b;

  public static final int rectification_icon_fanhui = 0x7f0e024c;

  public static final int rectification_icon_xiangji = 0x7f0e024d;

  public static final int rectification_icon_youj = 0x7f0e024e;

  public static final int right_crop = 0x7f0e024f;

  public static final int right_icon = 0x7f0e0250;

  public static final int rotate_crop = 0x7f0e0251;

  public static final int save_crop = 0x7f0e0252;

  public static final int save_permission = 0x7f0e0253;

  public static final int scan_1 = 0x7f0e0254;

  public static final int seach_homepage = 0x7f0e0255;

  public static final int shape_flash_dialog = 0x7f0e0256;

  public static final int share = 0x7f0e0257;

  public static final int share_scan = 0x7f0e0258;

  public static final int shoot_button_background = 0x7f0e0259;

  public static final int simultaneous_icon_rotate = 0x7f0e025a;

  public static final int simultaneous_icon_rotate_black = 0x7f0e025b;

  public static final int sun_hint = 0x7f0e025c;

  public static final int test_pic_bg = 0x7f0e025d;

  /**
   * Index 0x025e (606). "text_icon" precedes its "_history_clear", "_home_exchange" and "_share_"
   * variants by the prefix rule. Each share name with a trailing "2" directly follows its shorter
   * form at the next index.
   */
  public static final int text_icon = 0x7f0e025e;

  public static final int text_icon_history_clear = 0x7f0e025f;

  public static final int text_icon_home_exchange = 0x7f0e0260;

  public static final int text_icon_share_pdf = 0x7f0e0261;

  public static final int text_icon_share_pdf2 = 0x7f0e0262;

  public static final int text_icon_share_txt = 0x7f0e0263;

  public static final int text_icon_share_txt2 = 0x7f0e0264;

  public static final int text_icon_share_word = 0x7f0e0265;

  public static final int text_icon_share_word2 = 0x7f0e0266;

  public static final int ticket_driving = 0x7f0e0267;

  public static final int ticket_other = 0x7f0e0268;

  public static final int toast_ic_info = 0x7f0e0269;

  public static final int toast_ic_warning = 0x7f0e026a;

  public static final int tools_close_login = 0x7f0e026b;

  public static final int translation_unselect = 0x7f0e026c;

  /**
   * The v-prefixed names form three blocks in a row: v530_ at 0x026d (621) to 0x0274, v540_ at
   * 0x0275 (629) to 0x0285, and "v550_pdf_setting" at 0x0286 (646). The voice_ names follow at
   * 0x0287 (647) because the digit "5" is lower than the letter "o".
   */
  public static final int v530_arrow_right = 0x7f0e026d;

  public static final int v530_beijing_jiaobiao = 0x7f0e026e;

  public static final int v530_bg_file_header = 0x7f0e026f;

  public static final int v530_icon_guanbi = 0x7f0e0270;

  public static final int v530_icon_xuanzhong = 0x7f0e0271;

  public static final int v530_pdf_compress = 0x7f0e0272;

  public static final int v530_pdf_water = 0x7f0e0273;

  public static final int v530_vip = 0x7f0e0274;

  public static final int v540_back_white = 0x7f0e0275;

  public static final int v540_edit_white = 0x7f0e0276;

  public static final int v540_icon_add_gray = 0x7f0e0277;

  public static final int v540_icon_add_ticket = 0x7f0e0278;

  public static final int v540_icon_edit = 0x7f0e0279;

  public static final int v540_icon_export = 0x7f0e027a;

  public static final int v540_icon_hz = 0x7f0e027b;

  public static final int v540_icon_jsz = 0x7f0e027c;

  public static final int v540_icon_safe = 0x7f0e027d;

  public static final int v540_icon_save = 0x7f0e027e;

  public static final int v540_icon_scan = 0x7f0e027f;

  public static final int v540_icon_sfz = 0x7f0e0280;

  public static final int v540_icon_water = 0x7f0e0281;

  public static final int v540_icon_xsz = 0x7f0e0282;

  public static final int v540_icon_yhk = 0x7f0e0283;

  public static final int v540_icon_yyzz = 0x7f0e0284;

  public static final int v540_ticket_add_custom = 0x7f0e0285;

  public static final int v550_pdf_setting = 0x7f0e0286;

  public static final int voice_icon_home_more_point = 0x7f0e0287;

  public static final int voice_icon_home_nodata = 0x7f0e0288;

  public static final int voice_icon_home_play = 0x7f0e0289;

  public static final int voice_icon_home_speak = 0x7f0e028a;

  /**
   * Index 0x028b (651). "w_icon" sorts ahead of "walk_demo" because "_" (0x5F) is lower than "a"
   * (0x61). This is the same rule that placed "ic_" ahead of "ico_".
   */
  public static final int w_icon = 0x7f0e028b;

  public static final int walk_demo = 0x7f0e028c;

  public static final int walk_home_camera = 0x7f0e028d;

  public static final int wechat = 0x7f0e028e;

  public static final int wechat_login = 0x7f0e028f;

  public static final int wechat_login_bg_menu = 0x7f0e0290;

  public static final int white_corroct = 0x7f0e0291;

  /**
   * Last entry, index 0x0292 (658) = 2 × 256 + 146. Adding one for index zero gives the 659
   * constants in this class. A value passed around the app that is outside 0x7f0e0000 through
   * 0x7f0e0292 cannot be any of these fields.
   */
  public static final int word_icon = 0x7f0e0292;

  /**
   * Private, so no code outside this class can create an instance. Together with the final class
   * declaration, this means every use goes through the static fields, which Java treats as
   * compile-time constants. Those constants can also serve as case labels in a switch statement.
   */
  private R$mipmap() {
  }
}
