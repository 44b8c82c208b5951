/*
 * Maps this module's data-binding layouts to the binding classes that the androidx data binding
 * runtime should build for them. A layout's R.layout resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number,
 * checks that the root view's tag is the exact "layout/<name>_0" string for that layout, and
 * constructs the binding, throwing when the tag is missing or different. Numbers up to 100 are
 * cased inline, and higher ones go to one of three helper methods chosen by splitting the number
 * into bands of fifty. A second table, InnerLayoutIdLookup.sKeys, runs the other way, from tag
 * string back to resource id, for getLayoutId, and collectDependencies lists the mappers of other
 * packages.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so every instance answers the same way;
 * getDataBinder is the method that actually builds bindings. Adding a layout takes four matching
 * edits: a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in whichever switch its number
 * is routed to, and an sKeys entry whose tag equals the literal in that case. If one of the first
 * three is left out, getDataBinder returns null or throws for that layout. If the last is left
 * out, getLayoutId answers 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because getDataBinder only dispatches a lookup result greater than 0,
   * and SparseIntArray.get returns 0 for a key that was never put. A constant of 0 could never
   * reach its case. Numbers up to 100 are matched by the first switch before the group arithmetic
   * runs, so the fact that (1 - 1) / 50 = 0 plays no part here.
   */
  private static final int LAYOUT_ACTIVITYSCANQRCODE = 1;

  /**
   * These names only serve as case labels and put values inside this class; the value is what
   * counts. Two constants with the same value could not both be case labels of one switch, since
   * Java rejects duplicate case labels at compile time.
   */
  private static final int LAYOUT_ADAPTERPUZZLEITEM = 2;

  private static final int LAYOUT_ADDWATERMARKIMAGE = 3;

  private static final int LAYOUT_DIALOGCAMERAGUIDE = 4;

  private static final int LAYOUT_DIALOGCAMERAHINT = 5;

  private static final int LAYOUT_DIALOGCLEARWATERMARK = 6;

  /**
   * Value 7, dialog_common, is matched directly by the switch inside getDataBinder, with no group
   * arithmetic.
   */
  private static final int LAYOUT_DIALOGCOMMON = 7;

  private static final int LAYOUT_DIALOGCOMMONTIP = 8;

  private static final int LAYOUT_DIALOGCREATEFOLDER = 9;

  private static final int LAYOUT_DIALOGCREATEMARK = 10;

  private static final int LAYOUT_DIALOGDISCOUNT = 11;

  private static final int LAYOUT_DIALOGDRAGTIP = 12;

  private static final int LAYOUT_DIALOGEDITWATERMARKTEXT = 13;

  private static final int LAYOUT_DIALOGEDITWORD = 14;

  private static final int LAYOUT_DIALOGERRORCORRECTIONEXAMPLE = 15;

  private static final int LAYOUT_DIALOGEXPORTPDF = 16;

  private static final int LAYOUT_DIALOGFILERECORDMENU = 17;

  private static final int LAYOUT_DIALOGFILTER = 18;

  private static final int LAYOUT_DIALOGFREEERRORCORRECTION = 19;

  private static final int LAYOUT_DIALOGHINTMULTIPLE = 20;

  private static final int LAYOUT_DIALOGIDFREE = 21;

  private static final int LAYOUT_DIALOGIMAGECOUNTLOADING = 22;

  private static final int LAYOUT_DIALOGIMAGETYPE = 23;

  private static final int LAYOUT_DIALOGINPUTPASSWORD = 24;

  private static final int LAYOUT_DIALOGMAKEIDPHOTOLOADING = 25;

  private static final int LAYOUT_DIALOGOCR = 26;

  private static final int LAYOUT_DIALOGOCRFIRSTGUIDE = 27;

  private static final int LAYOUT_DIALOGPDFOPENVIP = 28;

  private static final int LAYOUT_DIALOGPDFSETTINGS = 29;

  private static final int LAYOUT_DIALOGPDFSHARE = 30;

  private static final int LAYOUT_DIALOGPERMISSIONSET = 31;

  private static final int LAYOUT_DIALOGPROTOCOL = 32;

  private static final int LAYOUT_DIALOGPUZZLETYPE = 33;

  private static final int LAYOUT_DIALOGRETAIN = 34;

  private static final int LAYOUT_DIALOGSELECTLANG = 35;

  private static final int LAYOUT_DIALOGSETPDFPWD = 36;

  private static final int LAYOUT_DIALOGSHARETYPE = 37;

  private static final int LAYOUT_DIALOGTRANSELECTLANG = 38;

  private static final int LAYOUT_DIALOGTRIAL = 39;

  private static final int LAYOUT_DIALOGWATERMARKSETTING = 40;

  private static final int LAYOUT_DIALOGWHEEL = 41;

  /**
   * Values 42 to 100 take the same inline path. The case order in that switch follows this
   * declaration order, but a Java switch does not need its labels in any order.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 42;

  private static final int LAYOUT_FRAGMENTADDIMAGE = 43;

  private static final int LAYOUT_FRAGMENTADDWATERMARKIMAGEPREVIEW = 44;

  private static final int LAYOUT_FRAGMENTBOXTOCHOSE = 45;

  private static final int LAYOUT_FRAGMENTCAMERACOUNTER = 46;

  private static final int LAYOUT_FRAGMENTCASHIER = 47;

  private static final int LAYOUT_FRAGMENTCASHIERBLUEFOREVER = 48;

  private static final int LAYOUT_FRAGMENTCASHIERNEWUSER = 49;

  private static final int LAYOUT_FRAGMENTCASHIERTWOYEAR = 50;

  private static final int LAYOUT_FRAGMENTCHECKTEXT = 51;

  private static final int LAYOUT_FRAGMENTCOMMONPROBLEMS = 52;

  private static final int LAYOUT_FRAGMENTCOPYANDMOVE = 53;

  private static final int LAYOUT_FRAGMENTCREATEQRCODE = 54;

  private static final int LAYOUT_FRAGMENTCREATESIGN = 55;

  private static final int LAYOUT_FRAGMENTCROP = 56;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 57;

  private static final int LAYOUT_FRAGMENTCROPINNERIMAGE = 58;

  private static final int LAYOUT_FRAGMENTCROPMORE = 59;

  private static final int LAYOUT_FRAGMENTCROPONE = 60;

  private static final int LAYOUT_FRAGMENTCROPTICKET = 61;

  private static final int LAYOUT_FRAGMENTCROPTRAN = 62;

  private static final int LAYOUT_FRAGMENTCUSTOMSPEC = 63;

  private static final int LAYOUT_FRAGMENTEDITTICKET = 64;

  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW = 65;

  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE = 66;

  private static final int LAYOUT_FRAGMENTFILEMANAGER = 67;

  private static final int LAYOUT_FRAGMENTFILTERIMAGE = 68;

  private static final int LAYOUT_FRAGMENTFOLDER = 69;

  private static final int LAYOUT_FRAGMENTHOMEFILE = 70;

  private static final int LAYOUT_FRAGMENTHOMENEW = 71;

  private static final int LAYOUT_FRAGMENTHOMEROOT = 72;

  private static final int LAYOUT_FRAGMENTIDLIST = 73;

  private static final int LAYOUT_FRAGMENTIDPHOTOC = 74;

  private static final int LAYOUT_FRAGMENTIDPHOTOOPTIONSC = 75;

  private static final int LAYOUT_FRAGMENTIDPHOTOPREVIEW = 76;

  private static final int LAYOUT_FRAGMENTIMAGECONVERT = 77;

  private static final int LAYOUT_FRAGMENTIMAGECONVERTRESULT = 78;

  private static final int LAYOUT_FRAGMENTIMAGECOUNTMASK = 79;

  private static final int LAYOUT_FRAGMENTIMAGECOUNTMODELS = 80;

  private static final int LAYOUT_FRAGMENTIMAGECOUNTPREVIEW = 81;

  private static final int LAYOUT_FRAGMENTIMGCROP = 82;

  private static final int LAYOUT_FRAGMENTINNERCROPONE = 83;

  private static final int LAYOUT_FRAGMENTITEMSCANPDF = 84;

  private static final int LAYOUT_FRAGMENTMAIN = 85;

  private static final int LAYOUT_FRAGMENTMAINFUNCTION = 86;

  private static final int LAYOUT_FRAGMENTMAKEIDPHOTO = 87;

  private static final int LAYOUT_FRAGMENTMANAGERRECORD = 88;

  private static final int LAYOUT_FRAGMENTMENU = 89;

  private static final int LAYOUT_FRAGMENTMERGEPDF = 90;

  private static final int LAYOUT_FRAGMENTMULTIPLECONVERTOCR = 91;

  private static final int LAYOUT_FRAGMENTMULTIPLECONVERTPREVIEW = 92;

  private static final int LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW = 93;

  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEOCR = 94;

  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW = 95;

  private static final int LAYOUT_FRAGMENTOCRRESULT = 96;

  private static final int LAYOUT_FRAGMENTOCRTEST = 97;

  private static final int LAYOUT_FRAGMENTOFFICEPREVIEW = 98;

  private static final int LAYOUT_FRAGMENTPAGES = 99;

  /**
   * (100 - 1) / 50 = 1 with integer division. 100 is the highest number cased in getDataBinder's
   * own switch, so it is never sent to a helper.
   */
  private static final int LAYOUT_FRAGMENTPDF2HTMLPREVIEW = 100;

  /**
   * (101 - 1) / 50 = 2. This is the first number that finds no case in the inline switch and is
   * handed to createBinderFor101To150.
   */
  private static final int LAYOUT_FRAGMENTPDF2IMAGEPREVIEW = 101;

  private static final int LAYOUT_FRAGMENTPDFIMAGEPREVIEW = 102;

  private static final int LAYOUT_FRAGMENTPDFPREVIEW = 103;

  private static final int LAYOUT_FRAGMENTPDFTRANSFORMRESULT = 104;

  private static final int LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION = 105;

  private static final int LAYOUT_FRAGMENTPERMSETTING = 106;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 107;

  private static final int LAYOUT_FRAGMENTPICTUREPROCESSINGHOME = 108;

  private static final int LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW = 109;

  private static final int LAYOUT_FRAGMENTPROFILE = 110;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 111;

  private static final int LAYOUT_FRAGMENTREMAKECAMERA = 112;

  private static final int LAYOUT_FRAGMENTSCANPDF = 113;

  private static final int LAYOUT_FRAGMENTSEARCH = 114;

  private static final int LAYOUT_FRAGMENTSEARCHPDF = 115;

  private static final int LAYOUT_FRAGMENTSEARCHSPEC = 116;

  private static final int LAYOUT_FRAGMENTSETSIGN = 117;

  private static final int LAYOUT_FRAGMENTSETTING = 118;

  private static final int LAYOUT_FRAGMENTSINGLEIMAGECONVERT = 119;

  private static final int LAYOUT_FRAGMENTSINGLEIMAGERESIZE = 120;

  private static final int LAYOUT_FRAGMENTSPECINFO = 121;

  private static final int LAYOUT_FRAGMENTSPECTAB = 122;

  private static final int LAYOUT_FRAGMENTSPECS = 123;

  private static final int LAYOUT_FRAGMENTSPLITPDF = 124;

  private static final int LAYOUT_FRAGMENTTEXTTRANSLATE = 125;

  private static final int LAYOUT_FRAGMENTTICKET = 126;

  private static final int LAYOUT_FRAGMENTTICKET540 = 127;

  private static final int LAYOUT_FRAGMENTTOOLORRECOMMENDAPP = 128;

  private static final int LAYOUT_FRAGMENTTOOLS = 129;

  private static final int LAYOUT_FRAGMENTTOOLSMORE = 130;

  private static final int LAYOUT_FRAGMENTTRANSFORMER = 131;

  private static final int LAYOUT_FRAGMENTTRANSLATIONRESULT = 132;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 133;

  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE = 134;

  private static final int LAYOUT_FRAGMENTV550PUZZLE = 135;

  private static final int LAYOUT_FRAGMENTWECHATLOGIN = 136;

  /**
   * Worked routing: (137 - 1) / 50 = 136 / 50 = 2, so item_add_id is built in
   * createBinderFor101To150, as ItemAddIdBinding2.
   */
  private static final int LAYOUT_ITEMADDID = 137;

  private static final int LAYOUT_ITEMFAQ = 138;

  private static final int LAYOUT_ITEMFILEMANAGER = 139;

  private static final int LAYOUT_ITEMID = 140;

  private static final int LAYOUT_ITEMNOWORDSOCRPREVIEW = 141;

  private static final int LAYOUT_ITEMPDFSIZE = 142;

  private static final int LAYOUT_ITEMPICOCRPREVIEW = 143;

  private static final int LAYOUT_ITEMSELECTLANG = 144;

  private static final int LAYOUT_ITEMWORDSOCRPREVIEW = 145;

  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 146;

  private static final int LAYOUT_LAYOUTFORMATVIDEO = 147;

  private static final int LAYOUT_LAYOUTIDPHOTOMASKVM = 148;

  private static final int LAYOUT_LAYOUTIDPHOTOOPTIONSMASKVM = 149;

  /**
   * (150 - 1) / 50 = 149 / 50 = 2, so 150 still belongs to the first helper. Moving a band edge
   * means changing both the divisor and the group tests in getDataBinder, and moving the affected
   * cases between helpers.
   */
  private static final int LAYOUT_LAYOUTTITLE = 150;

  /**
   * (151 - 1) / 50 = 3, so 151 is the first number routed to createBinderFor151To200.
   */
  private static final int LAYOUT_OCRVMPAGE = 151;

  private static final int LAYOUT_PDFDIALOGCOMPRESS = 152;

  private static final int LAYOUT_PDFDIALOGWATERMARKSETTING = 153;

  private static final int LAYOUT_POPCAMERALIGHT = 154;

  private static final int LAYOUT_POPCORRECTED = 155;

  private static final int LAYOUT_POPCORRECTING = 156;

  private static final int LAYOUT_POPERRORCORRECTION = 157;

  private static final int LAYOUT_POPFOLDERMENU = 158;

  private static final int LAYOUT_POPIDMORE = 159;

  private static final int LAYOUT_POPNEXTPAGE = 160;

  private static final int LAYOUT_POPPRIVACTYCHECKTIP = 161;

  private static final int LAYOUT_POPSIGNCOLOR = 162;

  private static final int LAYOUT_POPSIGNSTROKE = 163;

  private static final int LAYOUT_POPTAKEPHOTOTIP = 164;

  private static final int LAYOUT_TXTSHAREPOP = 165;

  private static final int LAYOUT_VHFOLDERRECORDEMPTY = 166;

  private static final int LAYOUT_VHRECORDEMPTY = 167;

  private static final int LAYOUT_VHRECORDEMPTYSMALL = 168;

  private static final int LAYOUT_VHSEARCHRECORDEMPTY = 169;

  private static final int LAYOUT_VIEWEXCELTOGGLEBUTTON = 170;

  private static final int LAYOUT_VIEWEXPLANDMENU = 171;

  /**
   * view_ocr_scan is cased twice. The View[] overload of getDataBinder handles it, and the
   * single-view path sends it through 171 / 50 = 3 to createBinderFor151To200, which wraps the one
   * view in an array.
   */
  private static final int LAYOUT_VIEWOCRSCAN = 172;

  /**
   * Like 172, this number is reachable from both getDataBinder overloads, and both paths construct
   * ViewOcrToogleButtonBinding from a View array.
   */
  private static final int LAYOUT_VIEWOCRTOOGLEBUTTON = 173;

  /**
   * This is the third of the numbers cased in the View[] overload; 173 / 50 = 3 sends the
   * single-view call to createBinderFor151To200.
   */
  private static final int LAYOUT_VIEWSCAN = 174;

  private static final int LAYOUT_VMA4IMAGE = 175;

  private static final int LAYOUT_VMCONVERT = 176;

  private static final int LAYOUT_VMEDITTICKETEXTRAINFO = 177;

  private static final int LAYOUT_VMEDITTICKETINFO = 178;

  private static final int LAYOUT_VMEMPTYCARDTICKET = 179;

  private static final int LAYOUT_VMHOMEFUNC = 180;

  private static final int LAYOUT_VMHOMEITEM1 = 181;

  private static final int LAYOUT_VMHOMEITEM11 = 182;

  private static final int LAYOUT_VMHOMEITEM2 = 183;

  private static final int LAYOUT_VMHOMEITEM22 = 184;

  private static final int LAYOUT_VMHOMERECORD = 185;

  private static final int LAYOUT_VMHOMETOOLSBANNER = 186;

  private static final int LAYOUT_VMHOMETOOLSDIVISION = 187;

  private static final int LAYOUT_VMHOMETOOLSDIVISION1 = 188;

  private static final int LAYOUT_VMHOMETOOLSGROUP1 = 189;

  private static final int LAYOUT_VMHOMETOOLSGROUP2 = 190;

  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE = 191;

  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE2 = 192;

  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE3 = 193;

  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE4 = 194;

  private static final int LAYOUT_VMHOMETOOLSITEM1 = 195;

  private static final int LAYOUT_VMHOMETOOLSNORMAL = 196;

  private static final int LAYOUT_VMHOMETOOLSNORMAL2 = 197;

  private static final int LAYOUT_VMHOMETOOLSRECOMMENDAPP = 198;

  private static final int LAYOUT_VMHOMETOOLSTITLE = 199;

  /**
   * (200 - 1) / 50 = 3, so 200 is the last number for createBinderFor151To200; 201 already gives
   * 4.
   */
  private static final int LAYOUT_VMIDPHOTOBG = 200;

  /**
   * (201 - 1) / 50 = 4. This is the first group that passes the group >= 4 test and lands in
   * createBinderFor201To220.
   */
  private static final int LAYOUT_VMIMAGECOMPRESS = 201;

  private static final int LAYOUT_VMIMAGECOUNTMODEL = 202;

  private static final int LAYOUT_VMITEMFILTER = 203;

  private static final int LAYOUT_VMMERGEPDF = 204;

  private static final int LAYOUT_VMMINEOTHER = 205;

  private static final int LAYOUT_VMMULTIPLECONVERT = 206;

  private static final int LAYOUT_VMMULTIPLEIMAGE = 207;

  private static final int LAYOUT_VMPACKAGE = 208;

  private static final int LAYOUT_VMPAGESCONTENT = 209;

  private static final int LAYOUT_VMPDF2IMAGEPREVIEW = 210;

  private static final int LAYOUT_VMPDFIMAGE = 211;

  private static final int LAYOUT_VMSCALE = 212;

  private static final int LAYOUT_VMSETSIGN = 213;

  private static final int LAYOUT_VMSIGN = 214;

  private static final int LAYOUT_VMSIGNFOOT = 215;

  private static final int LAYOUT_VMSPACE = 216;

  private static final int LAYOUT_VMSPECITEM = 217;

  private static final int LAYOUT_VMTICKET = 218;

  private static final int LAYOUT_VMTICKETCARD = 219;

  /**
   * (220 - 1) / 50 = 4. The constants after this one keep going to the same helper, because its
   * dispatch test has no upper bound.
   */
  private static final int LAYOUT_VMTICKETITEMINFO = 220;

  /**
   * (221 - 1) / 50 = 4. toggle_button and every constant declared after it are cased in
   * createBinderFor201To220.
   */
  private static final int LAYOUT_TOGGLEBUTTON = 221;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 222;

  private static final int LAYOUT_DIALOGPERMISSION = 223;

  private static final int LAYOUT_ITEMOCRRECORD = 224;

  private static final int LAYOUT_FRAGMENTHOME = 225;

  private static final int LAYOUT_FILESFRAGMENT = 226;

  private static final int LAYOUT_OCRRECORDMENU = 227;

  private static final int LAYOUT_DIALOGOCRRECORD = 228;

  private static final int LAYOUT_FRAGMENTWEB = 229;

  /**
   * Values 1 to 230 run without gaps. The constants after this one are declared out of order and
   * skip numbers, which does no harm because no array is indexed by them; only lookups and switch
   * labels use them.
   */
  private static final int LAYOUT_FRAGMENTPREVIEW2 = 230;

  /**
   * 236 is declared before 231 and 232, and declaration order has no effect. The value must equal
   * the one this layout is put under and the one its case is labelled with: (236 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMIDCARD = 236;

  private static final int LAYOUT_EMPTYIDCARD = 237;

  /**
   * (231 - 1) / 50 = 4, so home_menu_item2 is built in the last helper, through HomeMenuBinding2.
   */
  private static final int LAYOUT_HOMEMENUITEM2 = 231;

  private static final int LAYOUT_HOMEMENUITEM = 232;

  /**
   * (251 - 1) / 50 = 5. No helper tests for group 5 by name; the group >= 4 test catches it.
   */
  private static final int LAYOUT_POPPROGRESS = 251;

  /**
   * (286 - 1) / 50 = 285 / 50 = 5, so this is routed to createBinderFor201To220 like every number
   * above 200.
   */
  private static final int LAYOUT_FRAGMENTOCRCONTINUE = 286;

  private static final int LAYOUT_SCANLAYOUT2 = 287;

  private static final int LAYOUT_FILTERITEM = 252;

  private static final int LAYOUT_ITEMCONVERTIMAGE = 256;

  private static final int LAYOUT_PAGERATIOITEM = 257;

  private static final int LAYOUT_ACTPREVIEWCOMMON = 261;

  private static final int LAYOUT_TIPDIALOG = 262;

  private static final int LAYOUT_FRAGMENTTICKETCROP = 263;

  /**
   * 241, 242 and 246 to 248 give group 4, for example (241 - 1) / 50 = 4 and (248 - 1) / 50 = 4.
   * From 251 onward the group is 5, and both groups reach the same helper.
   */
  private static final int LAYOUT_ITEMPACKAGE = 241;

  private static final int LAYOUT_BETTERDIALOGLOADING = 242;

  private static final int LAYOUT_IDPHOTO = 246;

  private static final int LAYOUT_ITEMIDPHOTOOPTIONS = 247;

  private static final int LAYOUT_PHOTOLIST = 248;

  /**
   * (271 - 1) / 50 = 5. The binding built for this layout is CompareResultBindingImpl.
   */
  private static final int LAYOUT_PYTHONMAINFRAGMENTPHOTOPREVIEWENLARGED = 271;

  private static final int LAYOUT_RESULTPAGE = 273;

  private static final int LAYOUT_VMPAGESELECT = 276;

  private static final int LAYOUT_FRAGMENTSHARE = 281;

  private static final int LAYOUT_MULTIPLEIMAGEPREVIEW = 291;

  /**
   * 296 is the largest value here: (296 - 1) / 50 = 5. A number above 300 would give 6 and still
   * pass group >= 4, so new numbers can grow upward without a new helper, as long as their cases
   * go in createBinderFor201To220.
   */
  private static final int LAYOUT_IMAGEMAG = 296;

  /**
   * Keys are R.layout resource ids, and values are the local numbers declared above. It is filled
   * once by the static initializer when this class loads, and getDataBinder only reads it
   * afterwards. 220 is only the starting capacity; SparseIntArray grows when more pairs are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(220);

  static {
    // SparseIntArray keeps its keys sorted on its own and finds them by binary search, so the
    // order of these puts has no effect on lookups. Here R.layout.activity_scan_qrcode maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_puzzle_item, LAYOUT_ADAPTERPUZZLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_watermark_image, LAYOUT_ADDWATERMARKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_guide, LAYOUT_DIALOGCAMERAGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_hint, LAYOUT_DIALOGCAMERAHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_water_mark, LAYOUT_DIALOGCLEARWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_folder, LAYOUT_DIALOGCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_mark, LAYOUT_DIALOGCREATEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drag_tip, LAYOUT_DIALOGDRAGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_water_mark_text, LAYOUT_DIALOGEDITWATERMARKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_word, LAYOUT_DIALOGEDITWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_correction_example, LAYOUT_DIALOGERRORCORRECTIONEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_pdf, LAYOUT_DIALOGEXPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_record_menu, LAYOUT_DIALOGFILERECORDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_error_correction, LAYOUT_DIALOGFREEERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_multiple, LAYOUT_DIALOGHINTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_id_free, LAYOUT_DIALOGIDFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_count_loading, LAYOUT_DIALOGIMAGECOUNTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_type, LAYOUT_DIALOGIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_password, LAYOUT_DIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_id_photo_loading, LAYOUT_DIALOGMAKEIDPHOTOLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr, LAYOUT_DIALOGOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr_first_guide, LAYOUT_DIALOGOCRFIRSTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_open_vip, LAYOUT_DIALOGPDFOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_settings, LAYOUT_DIALOGPDFSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pdf_share, LAYOUT_DIALOGPDFSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_set, LAYOUT_DIALOGPERMISSIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_puzzle_type, LAYOUT_DIALOGPUZZLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retain, LAYOUT_DIALOGRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_lang, LAYOUT_DIALOGSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_pdf_pwd, LAYOUT_DIALOGSETPDFPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_type, LAYOUT_DIALOGSHARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tran_select_lang, LAYOUT_DIALOGTRANSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trial, LAYOUT_DIALOGTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_water_mark_setting, LAYOUT_DIALOGWATERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel, LAYOUT_DIALOGWHEEL);
    // put replaces an existing value for the same key, so a layout put twice would keep only its
    // last local number and the earlier case would go unused.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_image, LAYOUT_FRAGMENTADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_watermark_image_preview, LAYOUT_FRAGMENTADDWATERMARKIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_to_chose, LAYOUT_FRAGMENTBOXTOCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_counter, LAYOUT_FRAGMENTCAMERACOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier, LAYOUT_FRAGMENTCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_blue_forever, LAYOUT_FRAGMENTCASHIERBLUEFOREVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_new_user, LAYOUT_FRAGMENTCASHIERNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_two_year, LAYOUT_FRAGMENTCASHIERTWOYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_text, LAYOUT_FRAGMENTCHECKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_problems, LAYOUT_FRAGMENTCOMMONPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_and_move, LAYOUT_FRAGMENTCOPYANDMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_qrcode, LAYOUT_FRAGMENTCREATEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_sign, LAYOUT_FRAGMENTCREATESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_inner_image, LAYOUT_FRAGMENTCROPINNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_more, LAYOUT_FRAGMENTCROPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_one, LAYOUT_FRAGMENTCROPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_ticket, LAYOUT_FRAGMENTCROPTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_tran, LAYOUT_FRAGMENTCROPTRAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_spec, LAYOUT_FRAGMENTCUSTOMSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_ticket, LAYOUT_FRAGMENTEDITTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enlarged_photo_preview, LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enlarged_photo_set_scale, LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_manager, LAYOUT_FRAGMENTFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_image, LAYOUT_FRAGMENTFILTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_file, LAYOUT_FRAGMENTHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_root, LAYOUT_FRAGMENTHOMEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_list, LAYOUT_FRAGMENTIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_photo_c, LAYOUT_FRAGMENTIDPHOTOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_photo_options_c, LAYOUT_FRAGMENTIDPHOTOOPTIONSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_photo_preview, LAYOUT_FRAGMENTIDPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_convert, LAYOUT_FRAGMENTIMAGECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_convert_result, LAYOUT_FRAGMENTIMAGECONVERTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_mask, LAYOUT_FRAGMENTIMAGECOUNTMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_models, LAYOUT_FRAGMENTIMAGECOUNTMODELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_count_preview, LAYOUT_FRAGMENTIMAGECOUNTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_crop, LAYOUT_FRAGMENTIMGCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_crop_one, LAYOUT_FRAGMENTINNERCROPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_scan_pdf, LAYOUT_FRAGMENTITEMSCANPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_function, LAYOUT_FRAGMENTMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_id_photo, LAYOUT_FRAGMENTMAKEIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_record, LAYOUT_FRAGMENTMANAGERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_pdf, LAYOUT_FRAGMENTMERGEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_convert_ocr, LAYOUT_FRAGMENTMULTIPLECONVERTOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_convert_preview, LAYOUT_FRAGMENTMULTIPLECONVERTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_full_image_preview, LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_image_ocr, LAYOUT_FRAGMENTMULTIPLEIMAGEOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_image_preview, LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_result, LAYOUT_FRAGMENTOCRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_test, LAYOUT_FRAGMENTOCRTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_office_preview, LAYOUT_FRAGMENTOFFICEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pages, LAYOUT_FRAGMENTPAGES);
    // fragment_pdf2html_preview, with 100, is the last layout resolved inside the inline switch.
    // The next put, fragment_pdf2image_preview with 101, is the first whose binding comes from a
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf2html_preview, LAYOUT_FRAGMENTPDF2HTMLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf2image_preview, LAYOUT_FRAGMENTPDF2IMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_image_preview, LAYOUT_FRAGMENTPDFIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_preview, LAYOUT_FRAGMENTPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_transform_result, LAYOUT_FRAGMENTPDFTRANSFORMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_transform_result_decryption, LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perm_setting, LAYOUT_FRAGMENTPERMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_processing_home, LAYOUT_FRAGMENTPICTUREPROCESSINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_repair_result_preview, LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remake_camera, LAYOUT_FRAGMENTREMAKECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_pdf, LAYOUT_FRAGMENTSCANPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pdf, LAYOUT_FRAGMENTSEARCHPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_spec, LAYOUT_FRAGMENTSEARCHSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_sign, LAYOUT_FRAGMENTSETSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_image_convert, LAYOUT_FRAGMENTSINGLEIMAGECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_image_resize, LAYOUT_FRAGMENTSINGLEIMAGERESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spec_info, LAYOUT_FRAGMENTSPECINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spec_tab, LAYOUT_FRAGMENTSPECTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specs, LAYOUT_FRAGMENTSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_split_pdf, LAYOUT_FRAGMENTSPLITPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_translate, LAYOUT_FRAGMENTTEXTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket, LAYOUT_FRAGMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_540, LAYOUT_FRAGMENTTICKET540);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_or_recommend_app, LAYOUT_FRAGMENTTOOLORRECOMMENDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_more, LAYOUT_FRAGMENTTOOLSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transformer, LAYOUT_FRAGMENTTRANSFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation_result, LAYOUT_FRAGMENTTRANSLATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_documents_to_translate, LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v550_puzzle, LAYOUT_FRAGMENTV550PUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_login, LAYOUT_FRAGMENTWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_id, LAYOUT_ITEMADDID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manager, LAYOUT_ITEMFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_id, LAYOUT_ITEMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nowords_ocr_preview, LAYOUT_ITEMNOWORDSOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_size, LAYOUT_ITEMPDFSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_ocr_preview, LAYOUT_ITEMPICOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_lang, LAYOUT_ITEMSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_words_ocr_preview, LAYOUT_ITEMWORDSOCRPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_format_video, LAYOUT_LAYOUTFORMATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_photo_mask_vm, LAYOUT_LAYOUTIDPHOTOMASKVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_id_photo_options_mask_vm, LAYOUT_LAYOUTIDPHOTOOPTIONSMASKVM);
    // layout_title takes 150, the last value of the first helper's band.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    // ocr_vm_page takes 151, the first value routed to createBinderFor151To200; its binding class
    // is ResultItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_vm_page, LAYOUT_OCRVMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_dialog_compress, LAYOUT_PDFDIALOGCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_dialog_water_mark_setting, LAYOUT_PDFDIALOGWATERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camera_light, LAYOUT_POPCAMERALIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_corrected, LAYOUT_POPCORRECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_correcting, LAYOUT_POPCORRECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_error_correction, LAYOUT_POPERRORCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_folder_menu, LAYOUT_POPFOLDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_id_more, LAYOUT_POPIDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_next_page, LAYOUT_POPNEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_privacty_check_tip, LAYOUT_POPPRIVACTYCHECKTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_color, LAYOUT_POPSIGNCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_stroke, LAYOUT_POPSIGNSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_take_photo_tip, LAYOUT_POPTAKEPHOTOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_share_pop, LAYOUT_TXTSHAREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_folder_record_empty, LAYOUT_VHFOLDERRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_record_empty, LAYOUT_VHRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_record_empty_small, LAYOUT_VHRECORDEMPTYSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_search_record_empty, LAYOUT_VHSEARCHRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_excel_toggle_button, LAYOUT_VIEWEXCELTOGGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expland_menu, LAYOUT_VIEWEXPLANDMENU);
    // view_ocr_scan gets 172, which is cased in both getDataBinder overloads, so this layout can
    // be bound from a single root view or from a View array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ocr_scan, LAYOUT_VIEWOCRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ocr_toogle_button, LAYOUT_VIEWOCRTOOGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan, LAYOUT_VIEWSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_a4_image, LAYOUT_VMA4IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_convert, LAYOUT_VMCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_edit_ticket_extra_info, LAYOUT_VMEDITTICKETEXTRAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_edit_ticket_info, LAYOUT_VMEDITTICKETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_empty_card_ticket, LAYOUT_VMEMPTYCARDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_func, LAYOUT_VMHOMEFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_1, LAYOUT_VMHOMEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_11, LAYOUT_VMHOMEITEM11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_2, LAYOUT_VMHOMEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_item_22, LAYOUT_VMHOMEITEM22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_record, LAYOUT_VMHOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_banner, LAYOUT_VMHOMETOOLSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_division, LAYOUT_VMHOMETOOLSDIVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_division1, LAYOUT_VMHOMETOOLSDIVISION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_1, LAYOUT_VMHOMETOOLSGROUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_2, LAYOUT_VMHOMETOOLSGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_title, LAYOUT_VMHOMETOOLSGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_title2, LAYOUT_VMHOMETOOLSGROUPTITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_title3, LAYOUT_VMHOMETOOLSGROUPTITLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_group_title4, LAYOUT_VMHOMETOOLSGROUPTITLE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_item_1, LAYOUT_VMHOMETOOLSITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_normal, LAYOUT_VMHOMETOOLSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_normal2, LAYOUT_VMHOMETOOLSNORMAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_recommend_app, LAYOUT_VMHOMETOOLSRECOMMENDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_home_tools_title, LAYOUT_VMHOMETOOLSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_id_photo_bg, LAYOUT_VMIDPHOTOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_image_compress, LAYOUT_VMIMAGECOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_image_count_model, LAYOUT_VMIMAGECOUNTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_item_filter, LAYOUT_VMITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_merge_pdf, LAYOUT_VMMERGEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_mine_other, LAYOUT_VMMINEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_multiple_convert, LAYOUT_VMMULTIPLECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_multiple_image, LAYOUT_VMMULTIPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_package, LAYOUT_VMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pages_content, LAYOUT_VMPAGESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pdf2image_preview, LAYOUT_VMPDF2IMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_pdf_image, LAYOUT_VMPDFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_scale, LAYOUT_VMSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_set_sign, LAYOUT_VMSETSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_sign, LAYOUT_VMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_sign_foot, LAYOUT_VMSIGNFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_space, LAYOUT_VMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_spec_item, LAYOUT_VMSPECITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ticket, LAYOUT_VMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ticket_card, LAYOUT_VMTICKETCARD);
    // vm_ticket_item_info takes 220, the value at the top of the range named in
    // createBinderFor201To220.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_ticket_item_info, LAYOUT_VMTICKETITEMINFO);
    // From here the puts no longer follow value order: 221 to 230 come first, then 261, 231, 232,
    // 262, 263, 251 and so on. Only the pairing of layout and number matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toggle_button, LAYOUT_TOGGLEBUTTON);
    // dialog_privacy_agreement takes 222, and its case builds ListItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_record, LAYOUT_ITEMOCRRECORD);
    // fragment_home takes 225, and its case builds HomeFragmentBindingImpl rather than a class
    // named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_fragment, LAYOUT_FILESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_record_menu, LAYOUT_OCRRECORDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr_record, LAYOUT_DIALOGOCRRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview2, LAYOUT_FRAGMENTPREVIEW2);
    // act_preview_common takes 261: (261 - 1) / 50 = 5, which still goes to the last helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_preview_common, LAYOUT_ACTPREVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_menu_item2, LAYOUT_HOMEMENUITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_menu_item, LAYOUT_HOMEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_dialog, LAYOUT_TIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_crop, LAYOUT_FRAGMENTTICKETCROP);
    // pop_progress takes 251; its case in the last helper builds PopProgressBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_progress, LAYOUT_POPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_continue, LAYOUT_FRAGMENTOCRCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_layout_2, LAYOUT_SCANLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_convert_image, LAYOUT_ITEMCONVERTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_ratio_item, LAYOUT_PAGERATIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_id_card, LAYOUT_ITEMIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_id_card, LAYOUT_EMPTYIDCARD);
    // This long layout name maps to 271; the tag literal and sKeys key must spell it the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.python_main_fragment_photo_preview_enlarged, LAYOUT_PYTHONMAINFRAGMENTPHOTOPREVIEWENLARGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_page, LAYOUT_RESULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.better_dialog_loading, LAYOUT_BETTERDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vm_page_select, LAYOUT_VMPAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_image_preview, LAYOUT_MULTIPLEIMAGEPREVIEW);
    // image_mag takes 296, the largest local number in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_mag, LAYOUT_IMAGEMAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_photo, LAYOUT_IDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_id_photo_options, LAYOUT_ITEMIDPHOTOOPTIONS);
    // This is the last put. A layout never put here gets 0 from the lookup, and getDataBinder then
    // returns null for it even if a case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_list, LAYOUT_PHOTOLIST);
  }

  /**
   * Lists the mappers of other packages so they can be consulted alongside this one. Each call
   * builds a new list and new mapper objects, and nothing here keeps them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of add calls below, so the list does not resize while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the DataBinderMapperImpl class of another package, built with its no-argument
    // constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvalix.adapter.DataBinderMapperImpl());
    result.add(new com.obrodex.album.DataBinderMapperImpl());
    result.add(new com.obrodex.frame.DataBinderMapperImpl());
    // The list returned is a plain, mutable ArrayList; changing it affects only that caller,
    // because the next call builds a new one.
    return result;
  }

  /**
   * Resolves a single root view into its binding. It returns null for a layout this mapper does
   * not know, throws RuntimeException for a known layout whose view has no tag, and throws
   * IllegalArgumentException for a known layout whose view has a different tag. The
   * DataBindingComponent is passed unchanged into every binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, so any layout not listed
    // in the static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are dispatched; a result of 0 skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once, before any case, so the branches below only compare strings and
      // never read the view again.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before its number is switched on.
      // This is a different exception from the IllegalArgumentException that a wrong tag gets
      // later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 100 sit in this switch, and each one either returns a binding or throws.
      // Control reaches the lines after the switch only for a number with no case here.
      switch(localizedLayoutId) {
        // Example path: R.layout.activity_scan_qrcode looks up to 1, the tag must be
        // "layout/activity_scan_qrcode_0", and the binding built is ScanLayoutBinding3. Changes to
        // this layout's bindings are therefore made through that class.
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          // Putting the literal first makes equals work for any tag type. A non-String tag, such
          // as an Integer, compares false and leads to the throw below rather than a
          // ClassCastException.
          if ("layout/activity_scan_qrcode_0".equals(tag)) {
            return new ScanLayoutBinding3(component, view);
          }
          // A mismatched tag is an error, not a null result. Nothing falls through to another case
          // or to another mapper, and the message quotes the received tag so the view's real
          // origin can be traced.
          throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
        }
        // adapter_puzzle_item binds through FrameLayoutImageBinding, not through a class named
        // after the layout.
        case  LAYOUT_ADAPTERPUZZLEITEM: {
          if ("layout/adapter_puzzle_item_0".equals(tag)) {
            return new FrameLayoutImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_puzzle_item is invalid. Received: " + tag);
        }
        // add_watermark_image binds through WatermarkEditorBinding.
        case  LAYOUT_ADDWATERMARKIMAGE: {
          if ("layout/add_watermark_image_0".equals(tag)) {
            return new WatermarkEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_watermark_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAGUIDE: {
          if ("layout/dialog_camera_guide_0".equals(tag)) {
            return new DialogCameraGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAHINT: {
          if ("layout/dialog_camera_hint_0".equals(tag)) {
            return new DialogCameraHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARWATERMARK: {
          if ("layout/dialog_clear_water_mark_0".equals(tag)) {
            return new DialogClearWaterMarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_water_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIP: {
          if ("layout/dialog_common_tip_0".equals(tag)) {
            return new DialogCommonTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEFOLDER: {
          if ("layout/dialog_create_folder_0".equals(tag)) {
            return new DialogCreateFolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_folder is invalid. Received: " + tag);
        }
        // dialog_create_mark binds through ClearEditTextBinding, while the tag literal and the
        // sKeys key still use the layout name.
        case  LAYOUT_DIALOGCREATEMARK: {
          if ("layout/dialog_create_mark_0".equals(tag)) {
            return new ClearEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_mark is invalid. Received: " + tag);
        }
        // dialog_discount binds through ControlPanelBinding.
        case  LAYOUT_DIALOGDISCOUNT: {
          if ("layout/dialog_discount_0".equals(tag)) {
            return new ControlPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAGTIP: {
          if ("layout/dialog_drag_tip_0".equals(tag)) {
            return new DialogDragTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drag_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWATERMARKTEXT: {
          if ("layout/dialog_edit_water_mark_text_0".equals(tag)) {
            return new DialogEditWaterMarkTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_water_mark_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWORD: {
          if ("layout/dialog_edit_word_0".equals(tag)) {
            return new DialogEditWordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_word is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERRORCORRECTIONEXAMPLE: {
          if ("layout/dialog_error_correction_example_0".equals(tag)) {
            return new DialogErrorCorrectionExampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_correction_example is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORTPDF: {
          if ("layout/dialog_export_pdf_0".equals(tag)) {
            return new DialogExportPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILERECORDMENU: {
          if ("layout/dialog_file_record_menu_0".equals(tag)) {
            return new DialogFileRecordMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_record_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new DialogFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREEERRORCORRECTION: {
          if ("layout/dialog_free_error_correction_0".equals(tag)) {
            return new DialogFreeErrorCorrectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_error_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTMULTIPLE: {
          if ("layout/dialog_hint_multiple_0".equals(tag)) {
            return new DialogHintMultipleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_multiple is invalid. Received: " + tag);
        }
        // dialog_id_free binds through DialogIdFreeBinding2, the class with the 2 suffix.
        case  LAYOUT_DIALOGIDFREE: {
          if ("layout/dialog_id_free_0".equals(tag)) {
            return new DialogIdFreeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_id_free is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGECOUNTLOADING: {
          if ("layout/dialog_image_count_loading_0".equals(tag)) {
            return new DialogImageCountLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_count_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGETYPE: {
          if ("layout/dialog_image_type_0".equals(tag)) {
            return new DialogImageTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPASSWORD: {
          if ("layout/dialog_input_password_0".equals(tag)) {
            return new DialogInputPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEIDPHOTOLOADING: {
          if ("layout/dialog_make_id_photo_loading_0".equals(tag)) {
            return new DialogMakeIdPhotoLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_id_photo_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOCR: {
          if ("layout/dialog_ocr_0".equals(tag)) {
            return new DialogOcrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOCRFIRSTGUIDE: {
          if ("layout/dialog_ocr_first_guide_0".equals(tag)) {
            return new DialogOcrFirstGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ocr_first_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDFOPENVIP: {
          if ("layout/dialog_pdf_open_vip_0".equals(tag)) {
            return new DialogPdfOpenVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPDFSETTINGS: {
          if ("layout/dialog_pdf_settings_0".equals(tag)) {
            return new DialogPdfSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_settings is invalid. Received: " + tag);
        }
        // dialog_pdf_share binds through ItemLayoutBindingImpl.
        case  LAYOUT_DIALOGPDFSHARE: {
          if ("layout/dialog_pdf_share_0".equals(tag)) {
            return new ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pdf_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONSET: {
          if ("layout/dialog_permission_set_0".equals(tag)) {
            return new DialogPermissionSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUZZLETYPE: {
          if ("layout/dialog_puzzle_type_0".equals(tag)) {
            return new DialogPuzzleTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_puzzle_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETAIN: {
          if ("layout/dialog_retain_0".equals(tag)) {
            return new DialogRetainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retain is invalid. Received: " + tag);
        }
        // dialog_select_lang binds through RecyclerLayoutBinding2, while fragment_common_problems
        // uses RecyclerLayoutBinding; the two are separate classes.
        case  LAYOUT_DIALOGSELECTLANG: {
          if ("layout/dialog_select_lang_0".equals(tag)) {
            return new RecyclerLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_lang is invalid. Received: " + tag);
        }
        // dialog_set_pdf_pwd binds through LayoutBindingImpl.
        case  LAYOUT_DIALOGSETPDFPWD: {
          if ("layout/dialog_set_pdf_pwd_0".equals(tag)) {
            return new LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_pdf_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARETYPE: {
          if ("layout/dialog_share_type_0".equals(tag)) {
            return new DialogShareTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSELECTLANG: {
          if ("layout/dialog_tran_select_lang_0".equals(tag)) {
            return new DialogTranSelectLangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tran_select_lang is invalid. Received: " + tag);
        }
        // dialog_trial binds through DialogButtonsBinding.
        case  LAYOUT_DIALOGTRIAL: {
          if ("layout/dialog_trial_0".equals(tag)) {
            return new DialogButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trial is invalid. Received: " + tag);
        }
        // dialog_water_mark_setting binds through WaterMarkSettingBinding.
        // pdf_dialog_water_mark_setting is a separate layout with its own number, 153, and its own
        // class.
        case  LAYOUT_DIALOGWATERMARKSETTING: {
          if ("layout/dialog_water_mark_setting_0".equals(tag)) {
            return new WaterMarkSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_water_mark_setting is invalid. Received: " + tag);
        }
        // dialog_wheel binds through DialogWheelBinding2.
        case  LAYOUT_DIALOGWHEEL: {
          if ("layout/dialog_wheel_0".equals(tag)) {
            return new DialogWheelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel is invalid. Received: " + tag);
        }
        // fragment_about_us binds through ActivityImageBinding.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new ActivityImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDIMAGE: {
          if ("layout/fragment_add_image_0".equals(tag)) {
            return new FragmentAddImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_image is invalid. Received: " + tag);
        }
        // fragment_add_watermark_image_preview binds through ButtonGridBinding.
        case  LAYOUT_FRAGMENTADDWATERMARKIMAGEPREVIEW: {
          if ("layout/fragment_add_watermark_image_preview_0".equals(tag)) {
            return new ButtonGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_watermark_image_preview is invalid. Received: " + tag);
        }
        // fragment_box_to_chose binds through BoxToChoseImageBinding.
        case  LAYOUT_FRAGMENTBOXTOCHOSE: {
          if ("layout/fragment_box_to_chose_0".equals(tag)) {
            return new BoxToChoseImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_box_to_chose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACOUNTER: {
          if ("layout/fragment_camera_counter_0".equals(tag)) {
            return new FragmentCameraCounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_counter is invalid. Received: " + tag);
        }
        // fragment_cashier binds through PageSettingBinding, while the three other cashier layouts
        // each use a class named after themselves.
        case  LAYOUT_FRAGMENTCASHIER: {
          if ("layout/fragment_cashier_0".equals(tag)) {
            return new PageSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHIERBLUEFOREVER: {
          if ("layout/fragment_cashier_blue_forever_0".equals(tag)) {
            return new FragmentCashierBlueForeverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier_blue_forever is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHIERNEWUSER: {
          if ("layout/fragment_cashier_new_user_0".equals(tag)) {
            return new FragmentCashierNewUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHIERTWOYEAR: {
          if ("layout/fragment_cashier_two_year_0".equals(tag)) {
            return new FragmentCashierTwoYearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cashier_two_year is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKTEXT: {
          if ("layout/fragment_check_text_0".equals(tag)) {
            return new FragmentCheckTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_text is invalid. Received: " + tag);
        }
        // fragment_common_problems binds through RecyclerLayoutBinding.
        case  LAYOUT_FRAGMENTCOMMONPROBLEMS: {
          if ("layout/fragment_common_problems_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_problems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYANDMOVE: {
          if ("layout/fragment_copy_and_move_0".equals(tag)) {
            return new FragmentCopyAndMoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_and_move is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEQRCODE: {
          if ("layout/fragment_create_qrcode_0".equals(tag)) {
            return new FragmentCreateQrcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESIGN: {
          if ("layout/fragment_create_sign_0".equals(tag)) {
            return new FragmentCreateSignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPIMAGE: {
          if ("layout/fragment_crop_image_0".equals(tag)) {
            return new FragmentCropImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPINNERIMAGE: {
          if ("layout/fragment_crop_inner_image_0".equals(tag)) {
            return new FragmentCropInnerImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_inner_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPMORE: {
          if ("layout/fragment_crop_more_0".equals(tag)) {
            return new FragmentCropMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPONE: {
          if ("layout/fragment_crop_one_0".equals(tag)) {
            return new FragmentCropOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPTICKET: {
          if ("layout/fragment_crop_ticket_0".equals(tag)) {
            return new FragmentCropTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPTRAN: {
          if ("layout/fragment_crop_tran_0".equals(tag)) {
            return new FragmentCropTranBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_tran is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMSPEC: {
          if ("layout/fragment_custom_spec_0".equals(tag)) {
            return new FragmentCustomSpecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTICKET: {
          if ("layout/fragment_edit_ticket_0".equals(tag)) {
            return new FragmentEditTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW: {
          if ("layout/fragment_enlarged_photo_preview_0".equals(tag)) {
            return new FragmentEnlargedPhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enlarged_photo_preview is invalid. Received: " + tag);
        }
        // fragment_enlarged_photo_set_scale binds through TitleListBindingImpl.
        case  LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE: {
          if ("layout/fragment_enlarged_photo_set_scale_0".equals(tag)) {
            return new TitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enlarged_photo_set_scale is invalid. Received: " + tag);
        }
        // fragment_file_manager binds through FragmentFileManagerBinding2.
        case  LAYOUT_FRAGMENTFILEMANAGER: {
          if ("layout/fragment_file_manager_0".equals(tag)) {
            return new FragmentFileManagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERIMAGE: {
          if ("layout/fragment_filter_image_0".equals(tag)) {
            return new FragmentFilterImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFILE: {
          if ("layout/fragment_home_file_0".equals(tag)) {
            return new FragmentHomeFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEROOT: {
          if ("layout/fragment_home_root_0".equals(tag)) {
            return new FragmentHomeRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDLIST: {
          if ("layout/fragment_id_list_0".equals(tag)) {
            return new FragmentIdListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDPHOTOC: {
          if ("layout/fragment_id_photo_c_0".equals(tag)) {
            return new FragmentIdPhotoCBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_photo_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDPHOTOOPTIONSC: {
          if ("layout/fragment_id_photo_options_c_0".equals(tag)) {
            return new FragmentIdPhotoOptionsCBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_photo_options_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDPHOTOPREVIEW: {
          if ("layout/fragment_id_photo_preview_0".equals(tag)) {
            return new FragmentIdPhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_photo_preview is invalid. Received: " + tag);
        }
        // fragment_image_convert binds through MainPageBinding.
        case  LAYOUT_FRAGMENTIMAGECONVERT: {
          if ("layout/fragment_image_convert_0".equals(tag)) {
            return new MainPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECONVERTRESULT: {
          if ("layout/fragment_image_convert_result_0".equals(tag)) {
            return new FragmentImageConvertResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_convert_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECOUNTMASK: {
          if ("layout/fragment_image_count_mask_0".equals(tag)) {
            return new FragmentImageCountMaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_count_mask is invalid. Received: " + tag);
        }
        // fragment_image_count_models binds through TabPagerBinding.
        case  LAYOUT_FRAGMENTIMAGECOUNTMODELS: {
          if ("layout/fragment_image_count_models_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_count_models is invalid. Received: " + tag);
        }
        // fragment_image_count_preview binds through ContentLayoutBinding.
        case  LAYOUT_FRAGMENTIMAGECOUNTPREVIEW: {
          if ("layout/fragment_image_count_preview_0".equals(tag)) {
            return new ContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_count_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGCROP: {
          if ("layout/fragment_img_crop_0".equals(tag)) {
            return new FragmentImgCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_img_crop is invalid. Received: " + tag);
        }
        // fragment_inner_crop_one binds through ScanCropBinding.
        case  LAYOUT_FRAGMENTINNERCROPONE: {
          if ("layout/fragment_inner_crop_one_0".equals(tag)) {
            return new ScanCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inner_crop_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSCANPDF: {
          if ("layout/fragment_item_scan_pdf_0".equals(tag)) {
            return new FragmentItemScanPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_scan_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFUNCTION: {
          if ("layout/fragment_main_function_0".equals(tag)) {
            return new FragmentMainFunctionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEIDPHOTO: {
          if ("layout/fragment_make_id_photo_0".equals(tag)) {
            return new FragmentMakeIdPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_id_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERRECORD: {
          if ("layout/fragment_manager_record_0".equals(tag)) {
            return new FragmentManagerRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERGEPDF: {
          if ("layout/fragment_merge_pdf_0".equals(tag)) {
            return new FragmentMergePdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merge_pdf is invalid. Received: " + tag);
        }
        // fragment_multiple_convert_ocr binds through PageListBinding.
        case  LAYOUT_FRAGMENTMULTIPLECONVERTOCR: {
          if ("layout/fragment_multiple_convert_ocr_0".equals(tag)) {
            return new PageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_convert_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLECONVERTPREVIEW: {
          if ("layout/fragment_multiple_convert_preview_0".equals(tag)) {
            return new FragmentMultipleConvertPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_convert_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW: {
          if ("layout/fragment_multiple_full_image_preview_0".equals(tag)) {
            return new FragmentMultipleFullImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_full_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEIMAGEOCR: {
          if ("layout/fragment_multiple_image_ocr_0".equals(tag)) {
            return new FragmentMultipleImageOcrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_image_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW: {
          if ("layout/fragment_multiple_image_preview_0".equals(tag)) {
            return new FragmentMultipleImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRRESULT: {
          if ("layout/fragment_ocr_result_0".equals(tag)) {
            return new FragmentOcrResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_result is invalid. Received: " + tag);
        }
        // fragment_ocr_test binds through ActionButtonsBinding.
        case  LAYOUT_FRAGMENTOCRTEST: {
          if ("layout/fragment_ocr_test_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_test is invalid. Received: " + tag);
        }
        // fragment_office_preview binds through MultiViewLayoutBinding.
        case  LAYOUT_FRAGMENTOFFICEPREVIEW: {
          if ("layout/fragment_office_preview_0".equals(tag)) {
            return new MultiViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_office_preview is invalid. Received: " + tag);
        }
        // fragment_pages binds through ContentBinding2; ContentBinding and ContentBinding3 belong
        // to two other layouts further on.
        case  LAYOUT_FRAGMENTPAGES: {
          if ("layout/fragment_pages_0".equals(tag)) {
            return new ContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pages is invalid. Received: " + tag);
        }
        // Number 100 is the last inline case. A tag mismatch here still throws, and only numbers
        // above it fall through to the group arithmetic.
        case  LAYOUT_FRAGMENTPDF2HTMLPREVIEW: {
          if ("layout/fragment_pdf2html_preview_0".equals(tag)) {
            return new FragmentPdf2htmlPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf2html_preview is invalid. Received: " + tag);
        }
      }
      // Layouts above 100 are handled by the helpers below, fifty per helper.
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: local number 137 (item_add_id) gives (137 - 1) / 50 = 136 / 50 = 2 with
      // integer division, so createBinderFor101To150 is called.
      if (group == 2) {
        return createBinderFor101To150(component, view, localizedLayoutId, tag);
      }
      // Example: 172 (view_ocr_scan) gives 171 / 50 = 3, so createBinderFor151To200 builds its
      // binding, wrapping the single view in an array.
      if (group == 3) {
        return createBinderFor151To200(component, view, localizedLayoutId, tag);
      }
      // Groups 4 and up (201 and higher) go to the last helper; a number without a case there
      // returns null.
      if (group >= 4) {
        // Example: 296 (image_mag) gives 295 / 50 = 5, which still passes this test. The tag
        // passed along was already checked to be non-null above.
        return createBinderFor201To220(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the resource id had no put (lookup 0), or when a number from 1 to 100 had no
    // case in the switch; the caller gets null.
    return null;
  }

  /**
   * Resolves a layout whose root is a set of views rather than one view. Only view_ocr_scan,
   * view_ocr_toogle_button and view_scan are cased, and their bindings take the whole array. Any
   * other layout, known or not, returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no first view to read a tag from, so a null or zero-length array returns
    // null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 for an id that was never put.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout unknown to this mapper, with lookup result 0, goes straight to return null without
    // reading any tag.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on views[1] onward are not read here.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, even if that layout is one this
      // overload would return null for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no group dispatch after it. A number other than 172, 173 or 174 drops
      // straight to return null.
      switch(localizedLayoutId) {
        // The tag literal is the same one the single-view helper checks for this layout, so both
        // paths accept the same views.
        case  LAYOUT_VIEWOCRSCAN: {
          if ("layout/view_ocr_scan_0".equals(tag)) {
            return new ViewOcrScanBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_ocr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOCRTOOGLEBUTTON: {
          if ("layout/view_ocr_toogle_button_0".equals(tag)) {
            return new ViewOcrToogleButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_ocr_toogle_button is invalid. Received: " + tag);
        }
        // view_scan's binding receives the caller's array as it is, while the single-view path
        // builds a one-element array.
        case  LAYOUT_VIEWSCAN: {
          if ("layout/view_scan_0".equals(tag)) {
            return new ViewScanBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_scan is invalid. Received: " + tag);
        }
      }
    }
    // This null covers four cases: an unknown layout, a known layout with no case in this
    // overload, and a null or empty array (handled earlier).
    return null;
  }

  /**
   * getDataBinder calls this for numbers 101 to 150, with a tag it has already checked for null.
   * It is public and final, so it can also be called directly; then a null tag is not caught
   * early, and because "...".equals(null) is false it ends in IllegalArgumentException instead of
   * RuntimeException.
   */
  public final ViewDataBinding createBinderFor101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case here either returns a binding or throws; only a number with no case reaches the
    // return null after the switch.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTPDF2IMAGEPREVIEW: {
        if ("layout/fragment_pdf2image_preview_0".equals(tag)) {
          return new FragmentPdf2imagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf2image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFIMAGEPREVIEW: {
        if ("layout/fragment_pdf_image_preview_0".equals(tag)) {
          return new FragmentPdfImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_image_preview is invalid. Received: " + tag);
      }
      // fragment_pdf_preview binds through MainLayoutBinding.
      case  LAYOUT_FRAGMENTPDFPREVIEW: {
        if ("layout/fragment_pdf_preview_0".equals(tag)) {
          return new MainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFTRANSFORMRESULT: {
        if ("layout/fragment_pdf_transform_result_0".equals(tag)) {
          return new FragmentPdfTransformResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_transform_result is invalid. Received: " + tag);
      }
      // fragment_pdf_transform_result_decryption binds through ContentBinding, while
      // fragment_pdf_transform_result above has a class named after itself.
      case  LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION: {
        if ("layout/fragment_pdf_transform_result_decryption_0".equals(tag)) {
          return new ContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_transform_result_decryption is invalid. Received: " + tag);
      }
      // fragment_perm_setting binds through FragmentPermSettingBinding2.
      case  LAYOUT_FRAGMENTPERMSETTING: {
        if ("layout/fragment_perm_setting_0".equals(tag)) {
          return new FragmentPermSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perm_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTUREPROCESSINGHOME: {
        if ("layout/fragment_picture_processing_home_0".equals(tag)) {
          return new FragmentPictureProcessingHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_processing_home is invalid. Received: " + tag);
      }
      // fragment_picture_repair_result_preview binds through ComparisonLayoutBinding.
      case  LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW: {
        if ("layout/fragment_picture_repair_result_preview_0".equals(tag)) {
          return new ComparisonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_repair_result_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMAKECAMERA: {
        if ("layout/fragment_remake_camera_0".equals(tag)) {
          return new FragmentRemakeCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remake_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANPDF: {
        if ("layout/fragment_scan_pdf_0".equals(tag)) {
          return new FragmentScanPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_pdf is invalid. Received: " + tag);
      }
      // fragment_search binds through EditRecyclerLayoutBinding, and fragment_search_pdf just
      // below through its own named class.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new EditRecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPDF: {
        if ("layout/fragment_search_pdf_0".equals(tag)) {
          return new FragmentSearchPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSPEC: {
        if ("layout/fragment_search_spec_0".equals(tag)) {
          return new FragmentSearchSpecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETSIGN: {
        if ("layout/fragment_set_sign_0".equals(tag)) {
          return new FragmentSetSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEIMAGECONVERT: {
        if ("layout/fragment_single_image_convert_0".equals(tag)) {
          return new FragmentSingleImageConvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_image_convert is invalid. Received: " + tag);
      }
      // fragment_single_image_resize binds through TitledLayoutBinding.
      case  LAYOUT_FRAGMENTSINGLEIMAGERESIZE: {
        if ("layout/fragment_single_image_resize_0".equals(tag)) {
          return new TitledLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_image_resize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECINFO: {
        if ("layout/fragment_spec_info_0".equals(tag)) {
          return new FragmentSpecInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spec_info is invalid. Received: " + tag);
      }
      // fragment_spec_tab binds through FragmentSpecTabBinding2.
      case  LAYOUT_FRAGMENTSPECTAB: {
        if ("layout/fragment_spec_tab_0".equals(tag)) {
          return new FragmentSpecTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spec_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECS: {
        if ("layout/fragment_specs_0".equals(tag)) {
          return new FragmentSpecsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_specs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLITPDF: {
        if ("layout/fragment_split_pdf_0".equals(tag)) {
          return new FragmentSplitPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_split_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTTRANSLATE: {
        if ("layout/fragment_text_translate_0".equals(tag)) {
          return new FragmentTextTranslateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKET: {
        if ("layout/fragment_ticket_0".equals(tag)) {
          return new FragmentTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKET540: {
        if ("layout/fragment_ticket_540_0".equals(tag)) {
          return new FragmentTicket540Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_540 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLORRECOMMENDAPP: {
        if ("layout/fragment_tool_or_recommend_app_0".equals(tag)) {
          return new FragmentToolOrRecommendAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_or_recommend_app is invalid. Received: " + tag);
      }
      // fragment_tools binds through FragmentToolsBinding2, and fragment_tools_more through
      // FragmentToolsMoreBinding.
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLSMORE: {
        if ("layout/fragment_tools_more_0".equals(tag)) {
          return new FragmentToolsMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFORMER: {
        if ("layout/fragment_transformer_0".equals(tag)) {
          return new FragmentTransformerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transformer is invalid. Received: " + tag);
      }
      // fragment_translation_result binds through ContentBinding3.
      case  LAYOUT_FRAGMENTTRANSLATIONRESULT: {
        if ("layout/fragment_translation_result_0".equals(tag)) {
          return new ContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translation_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      // fragment_upload_documents_to_translate binds through ActivityToolsBinding.
      case  LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE: {
        if ("layout/fragment_upload_documents_to_translate_0".equals(tag)) {
          return new ActivityToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_documents_to_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTV550PUZZLE: {
        if ("layout/fragment_v550_puzzle_0".equals(tag)) {
          return new FragmentV550PuzzleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v550_puzzle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWECHATLOGIN: {
        if ("layout/fragment_wechat_login_0".equals(tag)) {
          return new FragmentWechatLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wechat_login is invalid. Received: " + tag);
      }
      // item_add_id binds through ItemAddIdBinding2, reached because (137 - 1) / 50 = 2.
      case  LAYOUT_ITEMADDID: {
        if ("layout/item_add_id_0".equals(tag)) {
          return new ItemAddIdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEMANAGER: {
        if ("layout/item_file_manager_0".equals(tag)) {
          return new ItemFileManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager is invalid. Received: " + tag);
      }
      // item_id binds through ItemIdBinding2; item_id_card and item_id_photo_options are separate
      // layouts cased in the last helper.
      case  LAYOUT_ITEMID: {
        if ("layout/item_id_0".equals(tag)) {
          return new ItemIdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOWORDSOCRPREVIEW: {
        if ("layout/item_nowords_ocr_preview_0".equals(tag)) {
          return new ItemNowordsOcrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nowords_ocr_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDFSIZE: {
        if ("layout/item_pdf_size_0".equals(tag)) {
          return new ItemPdfSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICOCRPREVIEW: {
        if ("layout/item_pic_ocr_preview_0".equals(tag)) {
          return new ItemPicOcrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_ocr_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTLANG: {
        if ("layout/item_select_lang_0".equals(tag)) {
          return new ItemSelectLangBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_lang is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDSOCRPREVIEW: {
        if ("layout/item_words_ocr_preview_0".equals(tag)) {
          return new ItemWordsOcrPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_words_ocr_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOPLAYER: {
        if ("layout/layout_audio_player_0".equals(tag)) {
          return new LayoutAudioPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORMATVIDEO: {
        if ("layout/layout_format_video_0".equals(tag)) {
          return new LayoutFormatVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_format_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDPHOTOMASKVM: {
        if ("layout/layout_id_photo_mask_vm_0".equals(tag)) {
          return new LayoutIdPhotoMaskVmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_id_photo_mask_vm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDPHOTOOPTIONSMASKVM: {
        if ("layout/layout_id_photo_options_mask_vm_0".equals(tag)) {
          return new LayoutIdPhotoOptionsMaskVmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_id_photo_options_mask_vm is invalid. Received: " + tag);
      }
      // layout_title, number 150, is the highest number this helper receives, since (150 - 1) / 50
      // = 2.
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
    }
    // An unmatched number returns null here instead of throwing, and getDataBinder hands that null
    // straight back to its caller.
    return null;
  }

  /**
   * getDataBinder calls this for numbers 151 to 200 with a non-null tag. It follows the same
   * contract as the first helper: a matching tag builds the binding, and any other tag throws
   * IllegalArgumentException.
   */
  public final ViewDataBinding createBinderFor151To200(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run from 151 to 200, including the three multi-root layouts, which are adapted to
    // a one-element array below.
    switch(localizedLayoutId) {
      // ocr_vm_page binds through ResultItemBinding.
      case  LAYOUT_OCRVMPAGE: {
        if ("layout/ocr_vm_page_0".equals(tag)) {
          return new ResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ocr_vm_page is invalid. Received: " + tag);
      }
      // pdf_dialog_compress binds through RadioOptionsBinding.
      case  LAYOUT_PDFDIALOGCOMPRESS: {
        if ("layout/pdf_dialog_compress_0".equals(tag)) {
          return new RadioOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_dialog_compress is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFDIALOGWATERMARKSETTING: {
        if ("layout/pdf_dialog_water_mark_setting_0".equals(tag)) {
          return new PdfDialogWaterMarkSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_dialog_water_mark_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCAMERALIGHT: {
        if ("layout/pop_camera_light_0".equals(tag)) {
          return new PopCameraLightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_camera_light is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCORRECTED: {
        if ("layout/pop_corrected_0".equals(tag)) {
          return new PopCorrectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_corrected is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCORRECTING: {
        if ("layout/pop_correcting_0".equals(tag)) {
          return new PopCorrectingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_correcting is invalid. Received: " + tag);
      }
      case  LAYOUT_POPERRORCORRECTION: {
        if ("layout/pop_error_correction_0".equals(tag)) {
          return new PopErrorCorrectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_error_correction is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFOLDERMENU: {
        if ("layout/pop_folder_menu_0".equals(tag)) {
          return new PopFolderMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_folder_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_POPIDMORE: {
        if ("layout/pop_id_more_0".equals(tag)) {
          return new PopIdMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_id_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPNEXTPAGE: {
        if ("layout/pop_next_page_0".equals(tag)) {
          return new PopNextPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_next_page is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPRIVACTYCHECKTIP: {
        if ("layout/pop_privacty_check_tip_0".equals(tag)) {
          return new PopPrivactyCheckTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_privacty_check_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSIGNCOLOR: {
        if ("layout/pop_sign_color_0".equals(tag)) {
          return new PopSignColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_color is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSIGNSTROKE: {
        if ("layout/pop_sign_stroke_0".equals(tag)) {
          return new PopSignStrokeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_stroke is invalid. Received: " + tag);
      }
      case  LAYOUT_POPTAKEPHOTOTIP: {
        if ("layout/pop_take_photo_tip_0".equals(tag)) {
          return new PopTakePhotoTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_take_photo_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_TXTSHAREPOP: {
        if ("layout/txt_share_pop_0".equals(tag)) {
          return new TxtSharePopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for txt_share_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_VHFOLDERRECORDEMPTY: {
        if ("layout/vh_folder_record_empty_0".equals(tag)) {
          return new VhFolderRecordEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_folder_record_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VHRECORDEMPTY: {
        if ("layout/vh_record_empty_0".equals(tag)) {
          return new VhRecordEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_record_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VHRECORDEMPTYSMALL: {
        if ("layout/vh_record_empty_small_0".equals(tag)) {
          return new VhRecordEmptySmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_record_empty_small is invalid. Received: " + tag);
      }
      // vh_search_record_empty binds through ConstraintBindingImpl, while the other three vh_
      // layouts use classes named after themselves.
      case  LAYOUT_VHSEARCHRECORDEMPTY: {
        if ("layout/vh_search_record_empty_0".equals(tag)) {
          return new ConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_search_record_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXCELTOGGLEBUTTON: {
        if ("layout/view_excel_toggle_button_0".equals(tag)) {
          return new ViewExcelToggleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_excel_toggle_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPLANDMENU: {
        if ("layout/view_expland_menu_0".equals(tag)) {
          return new ViewExplandMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_expland_menu is invalid. Received: " + tag);
      }
      // The binding class for this layout takes a View array, so the single root view is wrapped
      // in a new one-element array. This gives the same binding type the View[] overload would
      // build.
      case  LAYOUT_VIEWOCRSCAN: {
        if ("layout/view_ocr_scan_0".equals(tag)) {
          return new ViewOcrScanBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ocr_scan is invalid. Received: " + tag);
      }
      // This is the same adaptation as for view_ocr_scan: a one-element array around the single
      // root.
      case  LAYOUT_VIEWOCRTOOGLEBUTTON: {
        if ("layout/view_ocr_toogle_button_0".equals(tag)) {
          return new ViewOcrToogleButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ocr_toogle_button is invalid. Received: " + tag);
      }
      // view_scan is the third multi-root layout given a one-element array here.
      case  LAYOUT_VIEWSCAN: {
        if ("layout/view_scan_0".equals(tag)) {
          return new ViewScanBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_VMA4IMAGE: {
        if ("layout/vm_a4_image_0".equals(tag)) {
          return new VmA4ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_a4_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VMCONVERT: {
        if ("layout/vm_convert_0".equals(tag)) {
          return new VmConvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_convert is invalid. Received: " + tag);
      }
      case  LAYOUT_VMEDITTICKETEXTRAINFO: {
        if ("layout/vm_edit_ticket_extra_info_0".equals(tag)) {
          return new VmEditTicketExtraInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_edit_ticket_extra_info is invalid. Received: " + tag);
      }
      // vm_edit_ticket_info binds through EditBinding, while vm_edit_ticket_extra_info above uses
      // its own named class.
      case  LAYOUT_VMEDITTICKETINFO: {
        if ("layout/vm_edit_ticket_info_0".equals(tag)) {
          return new EditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_edit_ticket_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VMEMPTYCARDTICKET: {
        if ("layout/vm_empty_card_ticket_0".equals(tag)) {
          return new VmEmptyCardTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_empty_card_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMEFUNC: {
        if ("layout/vm_home_func_0".equals(tag)) {
          return new VmHomeFuncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_func is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMEITEM1: {
        if ("layout/vm_home_item_1_0".equals(tag)) {
          return new VmHomeItem1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMEITEM11: {
        if ("layout/vm_home_item_11_0".equals(tag)) {
          return new VmHomeItem11Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_11 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMEITEM2: {
        if ("layout/vm_home_item_2_0".equals(tag)) {
          return new VmHomeItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_2 is invalid. Received: " + tag);
      }
      // vm_home_item_22 binds through HomeMenuItemBinding2. home_menu_item, number 232, binds
      // through the separate HomeMenuItemBindingImpl.
      case  LAYOUT_VMHOMEITEM22: {
        if ("layout/vm_home_item_22_0".equals(tag)) {
          return new HomeMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_22 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMERECORD: {
        if ("layout/vm_home_record_0".equals(tag)) {
          return new VmHomeRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record is invalid. Received: " + tag);
      }
      // vm_home_tools_banner binds through RelativeLayoutTextBinding.
      case  LAYOUT_VMHOMETOOLSBANNER: {
        if ("layout/vm_home_tools_banner_0".equals(tag)) {
          return new RelativeLayoutTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSDIVISION: {
        if ("layout/vm_home_tools_division_0".equals(tag)) {
          return new VmHomeToolsDivisionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_division is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSDIVISION1: {
        if ("layout/vm_home_tools_division1_0".equals(tag)) {
          return new VmHomeToolsDivision1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_division1 is invalid. Received: " + tag);
      }
      // vm_home_tools_group_1 binds through FileItemBinding, while vm_home_tools_group_2 uses its
      // own named class.
      case  LAYOUT_VMHOMETOOLSGROUP1: {
        if ("layout/vm_home_tools_group_1_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSGROUP2: {
        if ("layout/vm_home_tools_group_2_0".equals(tag)) {
          return new VmHomeToolsGroup2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSGROUPTITLE: {
        if ("layout/vm_home_tools_group_title_0".equals(tag)) {
          return new VmHomeToolsGroupTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSGROUPTITLE2: {
        if ("layout/vm_home_tools_group_title2_0".equals(tag)) {
          return new VmHomeToolsGroupTitle2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_title2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSGROUPTITLE3: {
        if ("layout/vm_home_tools_group_title3_0".equals(tag)) {
          return new VmHomeToolsGroupTitle3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_title3 is invalid. Received: " + tag);
      }
      // vm_home_tools_group_title4 binds through TitleBindingImpl; title, title2 and title3 each
      // use a class named after themselves.
      case  LAYOUT_VMHOMETOOLSGROUPTITLE4: {
        if ("layout/vm_home_tools_group_title4_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_title4 is invalid. Received: " + tag);
      }
      // vm_home_tools_item_1 binds through HomeMenuBinding. home_menu_item2 uses the separate
      // HomeMenuBinding2.
      case  LAYOUT_VMHOMETOOLSITEM1: {
        if ("layout/vm_home_tools_item_1_0".equals(tag)) {
          return new HomeMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSNORMAL: {
        if ("layout/vm_home_tools_normal_0".equals(tag)) {
          return new VmHomeToolsNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSNORMAL2: {
        if ("layout/vm_home_tools_normal2_0".equals(tag)) {
          return new VmHomeToolsNormal2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_normal2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSRECOMMENDAPP: {
        if ("layout/vm_home_tools_recommend_app_0".equals(tag)) {
          return new VmHomeToolsRecommendAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_recommend_app is invalid. Received: " + tag);
      }
      case  LAYOUT_VMHOMETOOLSTITLE: {
        if ("layout/vm_home_tools_title_0".equals(tag)) {
          return new VmHomeToolsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_title is invalid. Received: " + tag);
      }
      // vm_id_photo_bg, number 200, binds through ReportItemBinding and is the highest number this
      // helper receives.
      case  LAYOUT_VMIDPHOTOBG: {
        if ("layout/vm_id_photo_bg_0".equals(tag)) {
          return new ReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_id_photo_bg is invalid. Received: " + tag);
      }
    }
    // An unmatched number yields null, and getDataBinder passes it on unchanged.
    return null;
  }

  /**
   * getDataBinder calls this for every number above 200, because its test is group >= 4. The cases
   * therefore cover 201 to 230 and the scattered numbers from 231 to 296, listed in no numeric
   * order, which a switch does not need.
   */
  public final ViewDataBinding createBinderFor201To220(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A new layout numbered above 200 must get its case in this switch, or it falls to return
    // null.
    switch(localizedLayoutId) {
      // vm_image_compress binds through ShapeGridBindingImpl.
      case  LAYOUT_VMIMAGECOMPRESS: {
        if ("layout/vm_image_compress_0".equals(tag)) {
          return new ShapeGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_image_compress is invalid. Received: " + tag);
      }
      case  LAYOUT_VMIMAGECOUNTMODEL: {
        if ("layout/vm_image_count_model_0".equals(tag)) {
          return new VmImageCountModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_image_count_model is invalid. Received: " + tag);
      }
      case  LAYOUT_VMITEMFILTER: {
        if ("layout/vm_item_filter_0".equals(tag)) {
          return new VmItemFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VMMERGEPDF: {
        if ("layout/vm_merge_pdf_0".equals(tag)) {
          return new VmMergePdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_merge_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_VMMINEOTHER: {
        if ("layout/vm_mine_other_0".equals(tag)) {
          return new VmMineOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_mine_other is invalid. Received: " + tag);
      }
      case  LAYOUT_VMMULTIPLECONVERT: {
        if ("layout/vm_multiple_convert_0".equals(tag)) {
          return new VmMultipleConvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_multiple_convert is invalid. Received: " + tag);
      }
      // vm_multiple_image binds through ItemCardBinding.
      case  LAYOUT_VMMULTIPLEIMAGE: {
        if ("layout/vm_multiple_image_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_multiple_image is invalid. Received: " + tag);
      }
      // vm_package binds through SuggestionBinding, while item_package, number 241, binds through
      // ItemPackageBindingImpl.
      case  LAYOUT_VMPACKAGE: {
        if ("layout/vm_package_0".equals(tag)) {
          return new SuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_package is invalid. Received: " + tag);
      }
      case  LAYOUT_VMPAGESCONTENT: {
        if ("layout/vm_pages_content_0".equals(tag)) {
          return new VmPagesContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_pages_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VMPDF2IMAGEPREVIEW: {
        if ("layout/vm_pdf2image_preview_0".equals(tag)) {
          return new VmPdf2imagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_pdf2image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VMPDFIMAGE: {
        if ("layout/vm_pdf_image_0".equals(tag)) {
          return new VmPdfImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_pdf_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VMSCALE: {
        if ("layout/vm_scale_0".equals(tag)) {
          return new VmScaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_scale is invalid. Received: " + tag);
      }
      // vm_set_sign binds through SignLayoutBinding, while vm_sign just below uses VmSignBinding.
      case  LAYOUT_VMSETSIGN: {
        if ("layout/vm_set_sign_0".equals(tag)) {
          return new SignLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_set_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_VMSIGN: {
        if ("layout/vm_sign_0".equals(tag)) {
          return new VmSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_sign is invalid. Received: " + tag);
      }
      // vm_sign_foot binds through RelativeLayoutBinding; vm_home_tools_banner uses the separate
      // RelativeLayoutTextBinding.
      case  LAYOUT_VMSIGNFOOT: {
        if ("layout/vm_sign_foot_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_sign_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_VMSPACE: {
        if ("layout/vm_space_0".equals(tag)) {
          return new VmSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_space is invalid. Received: " + tag);
      }
      case  LAYOUT_VMSPECITEM: {
        if ("layout/vm_spec_item_0".equals(tag)) {
          return new VmSpecItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_spec_item is invalid. Received: " + tag);
      }
      // vm_ticket binds through ContainerBinding, while vm_ticket_card and vm_ticket_item_info use
      // their own named classes.
      case  LAYOUT_VMTICKET: {
        if ("layout/vm_ticket_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_VMTICKETCARD: {
        if ("layout/vm_ticket_card_0".equals(tag)) {
          return new VmTicketCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VMTICKETITEMINFO: {
        if ("layout/vm_ticket_item_info_0".equals(tag)) {
          return new VmTicketItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_item_info is invalid. Received: " + tag);
      }
      // toggle_button, number 221, is the first case beyond 220 in this helper: (221 - 1) / 50 =
      // 4.
      case  LAYOUT_TOGGLEBUTTON: {
        if ("layout/toggle_button_0".equals(tag)) {
          return new ToggleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toggle_button is invalid. Received: " + tag);
      }
      // dialog_privacy_agreement binds through ListItemBindingImpl.
      case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
        if ("layout/dialog_privacy_agreement_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOCRRECORD: {
        if ("layout/item_ocr_record_0".equals(tag)) {
          return new ItemOcrRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ocr_record is invalid. Received: " + tag);
      }
      // fragment_home binds through HomeFragmentBindingImpl; fragment_home_file, _new and _root
      // are cased in the inline switch.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESFRAGMENT: {
        if ("layout/files_fragment_0".equals(tag)) {
          return new FilesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for files_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OCRRECORDMENU: {
        if ("layout/ocr_record_menu_0".equals(tag)) {
          return new OcrRecordMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ocr_record_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOCRRECORD: {
        if ("layout/dialog_ocr_record_0".equals(tag)) {
          return new DialogOcrRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ocr_record is invalid. Received: " + tag);
      }
      // fragment_web binds through WebViewLayoutBinding.
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // fragment_preview2 binds through PreviewBinding2Impl, and act_preview_common just below
      // through PreviewBindingImpl.
      case  LAYOUT_FRAGMENTPREVIEW2: {
        if ("layout/fragment_preview2_0".equals(tag)) {
          return new PreviewBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview2 is invalid. Received: " + tag);
      }
      // Number 261 gives (261 - 1) / 50 = 5 and is cased here although it is put into the lookup
      // out of order.
      case  LAYOUT_ACTPREVIEWCOMMON: {
        if ("layout/act_preview_common_0".equals(tag)) {
          return new PreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_preview_common is invalid. Received: " + tag);
      }
      // home_menu_item2, number 231, binds through HomeMenuBinding2.
      case  LAYOUT_HOMEMENUITEM2: {
        if ("layout/home_menu_item2_0".equals(tag)) {
          return new HomeMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_item2 is invalid. Received: " + tag);
      }
      // home_menu_item, number 232, binds through HomeMenuItemBindingImpl.
      case  LAYOUT_HOMEMENUITEM: {
        if ("layout/home_menu_item_0".equals(tag)) {
          return new HomeMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPDIALOG: {
        if ("layout/tip_dialog_0".equals(tag)) {
          return new TipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERATIOITEM: {
        if ("layout/page_ratio_item_0".equals(tag)) {
          return new PageRatioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_ratio_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETCROP: {
        if ("layout/fragment_ticket_crop_0".equals(tag)) {
          return new FragmentTicketCropBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_crop is invalid. Received: " + tag);
      }
      // scan_layout_2, number 287, binds through ScanLayoutBinding2Impl; activity_scan_qrcode uses
      // ScanLayoutBinding3.
      case  LAYOUT_SCANLAYOUT2: {
        if ("layout/scan_layout_2_0".equals(tag)) {
          return new ScanLayoutBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_layout_2 is invalid. Received: " + tag);
      }
      // fragment_ocr_continue, number 286, binds through ContinueBindingImpl.
      case  LAYOUT_FRAGMENTOCRCONTINUE: {
        if ("layout/fragment_ocr_continue_0".equals(tag)) {
          return new ContinueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr_continue is invalid. Received: " + tag);
      }
      // pop_progress is 251: (251 - 1) / 50 = 5.
      case  LAYOUT_POPPROGRESS: {
        if ("layout/pop_progress_0".equals(tag)) {
          return new PopProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEM: {
        if ("layout/filter_item_0".equals(tag)) {
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERTIMAGE: {
        if ("layout/item_convert_image_0".equals(tag)) {
          return new ItemConvertImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_convert_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKAGE: {
        if ("layout/item_package_0".equals(tag)) {
          return new ItemPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIDCARD: {
        if ("layout/item_id_card_0".equals(tag)) {
          return new ItemIdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYIDCARD: {
        if ("layout/empty_id_card_0".equals(tag)) {
          return new EmptyIdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_id_card is invalid. Received: " + tag);
      }
      // Number 271 binds through CompareResultBindingImpl.
      case  LAYOUT_PYTHONMAINFRAGMENTPHOTOPREVIEWENLARGED: {
        if ("layout/python_main_fragment_photo_preview_enlarged_0".equals(tag)) {
          return new CompareResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for python_main_fragment_photo_preview_enlarged is invalid. Received: " + tag);
      }
      case  LAYOUT_RESULTPAGE: {
        if ("layout/result_page_0".equals(tag)) {
          return new ResultPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for result_page is invalid. Received: " + tag);
      }
      // better_dialog_loading, number 242, binds through DialogLoadingBindingImpl.
      case  LAYOUT_BETTERDIALOGLOADING: {
        if ("layout/better_dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for better_dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARE: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      // image_mag, number 296, binds through ImageBinding2.
      case  LAYOUT_IMAGEMAG: {
        if ("layout/image_mag_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for image_mag is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLEIMAGEPREVIEW: {
        if ("layout/multiple_image_preview_0".equals(tag)) {
          return new MultipleImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VMPAGESELECT: {
        if ("layout/vm_page_select_0".equals(tag)) {
          return new VmPageSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_page_select is invalid. Received: " + tag);
      }
      // id_photo, number 246, binds through IdPhotoBindingImpl; item_id_photo_options (247) and
      // photo_list (248) follow.
      case  LAYOUT_IDPHOTO: {
        if ("layout/id_photo_0".equals(tag)) {
          return new IdPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for id_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIDPHOTOOPTIONS: {
        if ("layout/item_id_photo_options_0".equals(tag)) {
          return new ItemIdPhotoOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_id_photo_options is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOLIST: {
        if ("layout/photo_list_0".equals(tag)) {
          return new PhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_list is invalid. Received: " + tag);
      }
    }
    // Numbers without a case here (the added layouts above 220 have theirs) get null.
    return null;
  }

  /**
   * Whatever localId is passed, 0 and negatives included, the answer is null, so this mapper
   * contributes no variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own, so no BR id has a name here.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id using sKeys. For example,
   * "layout/dialog_common_0" gives R.layout.dialog_common. The tags accepted are the same literals
   * getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so it does not force InnerLayoutIdLookup to
    // load.
    if (tag == null) {
      return 0;
    }
    // An unknown tag, or one from another package's layout, is simply not a key, and get returns
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, which would otherwise throw
    // NullPointerException for a missing key; 0 is the "not found" answer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse table that only getLayoutId in this class reads. As a nested static class,
   * its map is filled the first time sKeys is used, on the first getLayoutId call with a non-null
   * tag, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with a starting capacity of 220 that resizes when more keys are put. Keys must
     * match the literals in getDataBinder's cases character for character, or the two methods
     * disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(220);

    static {
      // Tag "layout/activity_scan_qrcode_0" maps to R.layout.activity_scan_qrcode. The order of
      // these puts does not matter for a HashMap, and a repeated key would keep only its last
      // value.
      sKeys.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
      sKeys.put("layout/adapter_puzzle_item_0", R.layout.adapter_puzzle_item);
      sKeys.put("layout/add_watermark_image_0", R.layout.add_watermark_image);
      sKeys.put("layout/dialog_camera_guide_0", R.layout.dialog_camera_guide);
      sKeys.put("layout/dialog_camera_hint_0", R.layout.dialog_camera_hint);
      sKeys.put("layout/dialog_clear_water_mark_0", R.layout.dialog_clear_water_mark);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_tip_0", R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_create_folder_0", R.layout.dialog_create_folder);
      sKeys.put("layout/dialog_create_mark_0", R.layout.dialog_create_mark);
      sKeys.put("layout/dialog_discount_0", R.layout.dialog_discount);
      sKeys.put("layout/dialog_drag_tip_0", R.layout.dialog_drag_tip);
      sKeys.put("layout/dialog_edit_water_mark_text_0", R.layout.dialog_edit_water_mark_text);
      sKeys.put("layout/dialog_edit_word_0", R.layout.dialog_edit_word);
      sKeys.put("layout/dialog_error_correction_example_0", R.layout.dialog_error_correction_example);
      sKeys.put("layout/dialog_export_pdf_0", R.layout.dialog_export_pdf);
      sKeys.put("layout/dialog_file_record_menu_0", R.layout.dialog_file_record_menu);
      sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
      sKeys.put("layout/dialog_free_error_correction_0", R.layout.dialog_free_error_correction);
      sKeys.put("layout/dialog_hint_multiple_0", R.layout.dialog_hint_multiple);
      sKeys.put("layout/dialog_id_free_0", R.layout.dialog_id_free);
      sKeys.put("layout/dialog_image_count_loading_0", R.layout.dialog_image_count_loading);
      sKeys.put("layout/dialog_image_type_0", R.layout.dialog_image_type);
      sKeys.put("layout/dialog_input_password_0", R.layout.dialog_input_password);
      sKeys.put("layout/dialog_make_id_photo_loading_0", R.layout.dialog_make_id_photo_loading);
      sKeys.put("layout/dialog_ocr_0", R.layout.dialog_ocr);
      sKeys.put("layout/dialog_ocr_first_guide_0", R.layout.dialog_ocr_first_guide);
      sKeys.put("layout/dialog_pdf_open_vip_0", R.layout.dialog_pdf_open_vip);
      sKeys.put("layout/dialog_pdf_settings_0", R.layout.dialog_pdf_settings);
      sKeys.put("layout/dialog_pdf_share_0", R.layout.dialog_pdf_share);
      sKeys.put("layout/dialog_permission_set_0", R.layout.dialog_permission_set);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/dialog_puzzle_type_0", R.layout.dialog_puzzle_type);
      sKeys.put("layout/dialog_retain_0", R.layout.dialog_retain);
      sKeys.put("layout/dialog_select_lang_0", R.layout.dialog_select_lang);
      sKeys.put("layout/dialog_set_pdf_pwd_0", R.layout.dialog_set_pdf_pwd);
      sKeys.put("layout/dialog_share_type_0", R.layout.dialog_share_type);
      sKeys.put("layout/dialog_tran_select_lang_0", R.layout.dialog_tran_select_lang);
      sKeys.put("layout/dialog_trial_0", R.layout.dialog_trial);
      sKeys.put("layout/dialog_water_mark_setting_0", R.layout.dialog_water_mark_setting);
      sKeys.put("layout/dialog_wheel_0", R.layout.dialog_wheel);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_add_image_0", R.layout.fragment_add_image);
      sKeys.put("layout/fragment_add_watermark_image_preview_0", R.layout.fragment_add_watermark_image_preview);
      sKeys.put("layout/fragment_box_to_chose_0", R.layout.fragment_box_to_chose);
      sKeys.put("layout/fragment_camera_counter_0", R.layout.fragment_camera_counter);
      sKeys.put("layout/fragment_cashier_0", R.layout.fragment_cashier);
      sKeys.put("layout/fragment_cashier_blue_forever_0", R.layout.fragment_cashier_blue_forever);
      sKeys.put("layout/fragment_cashier_new_user_0", R.layout.fragment_cashier_new_user);
      sKeys.put("layout/fragment_cashier_two_year_0", R.layout.fragment_cashier_two_year);
      sKeys.put("layout/fragment_check_text_0", R.layout.fragment_check_text);
      sKeys.put("layout/fragment_common_problems_0", R.layout.fragment_common_problems);
      sKeys.put("layout/fragment_copy_and_move_0", R.layout.fragment_copy_and_move);
      sKeys.put("layout/fragment_create_qrcode_0", R.layout.fragment_create_qrcode);
      sKeys.put("layout/fragment_create_sign_0", R.layout.fragment_create_sign);
      sKeys.put("layout/fragment_crop_0", R.layout.fragment_crop);
      sKeys.put("layout/fragment_crop_image_0", R.layout.fragment_crop_image);
      sKeys.put("layout/fragment_crop_inner_image_0", R.layout.fragment_crop_inner_image);
      sKeys.put("layout/fragment_crop_more_0", R.layout.fragment_crop_more);
      sKeys.put("layout/fragment_crop_one_0", R.layout.fragment_crop_one);
      sKeys.put("layout/fragment_crop_ticket_0", R.layout.fragment_crop_ticket);
      sKeys.put("layout/fragment_crop_tran_0", R.layout.fragment_crop_tran);
      sKeys.put("layout/fragment_custom_spec_0", R.layout.fragment_custom_spec);
      sKeys.put("layout/fragment_edit_ticket_0", R.layout.fragment_edit_ticket);
      sKeys.put("layout/fragment_enlarged_photo_preview_0", R.layout.fragment_enlarged_photo_preview);
      sKeys.put("layout/fragment_enlarged_photo_set_scale_0", R.layout.fragment_enlarged_photo_set_scale);
      sKeys.put("layout/fragment_file_manager_0", R.layout.fragment_file_manager);
      sKeys.put("layout/fragment_filter_image_0", R.layout.fragment_filter_image);
      sKeys.put("layout/fragment_folder_0", R.layout.fragment_folder);
      sKeys.put("layout/fragment_home_file_0", R.layout.fragment_home_file);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_root_0", R.layout.fragment_home_root);
      sKeys.put("layout/fragment_id_list_0", R.layout.fragment_id_list);
      sKeys.put("layout/fragment_id_photo_c_0", R.layout.fragment_id_photo_c);
      sKeys.put("layout/fragment_id_photo_options_c_0", R.layout.fragment_id_photo_options_c);
      sKeys.put("layout/fragment_id_photo_preview_0", R.layout.fragment_id_photo_preview);
      sKeys.put("layout/fragment_image_convert_0", R.layout.fragment_image_convert);
      sKeys.put("layout/fragment_image_convert_result_0", R.layout.fragment_image_convert_result);
      sKeys.put("layout/fragment_image_count_mask_0", R.layout.fragment_image_count_mask);
      sKeys.put("layout/fragment_image_count_models_0", R.layout.fragment_image_count_models);
      sKeys.put("layout/fragment_image_count_preview_0", R.layout.fragment_image_count_preview);
      sKeys.put("layout/fragment_img_crop_0", R.layout.fragment_img_crop);
      sKeys.put("layout/fragment_inner_crop_one_0", R.layout.fragment_inner_crop_one);
      sKeys.put("layout/fragment_item_scan_pdf_0", R.layout.fragment_item_scan_pdf);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_function_0", R.layout.fragment_main_function);
      sKeys.put("layout/fragment_make_id_photo_0", R.layout.fragment_make_id_photo);
      sKeys.put("layout/fragment_manager_record_0", R.layout.fragment_manager_record);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_merge_pdf_0", R.layout.fragment_merge_pdf);
      sKeys.put("layout/fragment_multiple_convert_ocr_0", R.layout.fragment_multiple_convert_ocr);
      sKeys.put("layout/fragment_multiple_convert_preview_0", R.layout.fragment_multiple_convert_preview);
      sKeys.put("layout/fragment_multiple_full_image_preview_0", R.layout.fragment_multiple_full_image_preview);
      sKeys.put("layout/fragment_multiple_image_ocr_0", R.layout.fragment_multiple_image_ocr);
      sKeys.put("layout/fragment_multiple_image_preview_0", R.layout.fragment_multiple_image_preview);
      sKeys.put("layout/fragment_ocr_result_0", R.layout.fragment_ocr_result);
      sKeys.put("layout/fragment_ocr_test_0", R.layout.fragment_ocr_test);
      sKeys.put("layout/fragment_office_preview_0", R.layout.fragment_office_preview);
      sKeys.put("layout/fragment_pages_0", R.layout.fragment_pages);
      sKeys.put("layout/fragment_pdf2html_preview_0", R.layout.fragment_pdf2html_preview);
      sKeys.put("layout/fragment_pdf2image_preview_0", R.layout.fragment_pdf2image_preview);
      sKeys.put("layout/fragment_pdf_image_preview_0", R.layout.fragment_pdf_image_preview);
      sKeys.put("layout/fragment_pdf_preview_0", R.layout.fragment_pdf_preview);
      sKeys.put("layout/fragment_pdf_transform_result_0", R.layout.fragment_pdf_transform_result);
      sKeys.put("layout/fragment_pdf_transform_result_decryption_0", R.layout.fragment_pdf_transform_result_decryption);
      sKeys.put("layout/fragment_perm_setting_0", R.layout.fragment_perm_setting);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_picture_processing_home_0", R.layout.fragment_picture_processing_home);
      sKeys.put("layout/fragment_picture_repair_result_preview_0", R.layout.fragment_picture_repair_result_preview);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_remake_camera_0", R.layout.fragment_remake_camera);
      sKeys.put("layout/fragment_scan_pdf_0", R.layout.fragment_scan_pdf);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_pdf_0", R.layout.fragment_search_pdf);
      sKeys.put("layout/fragment_search_spec_0", R.layout.fragment_search_spec);
      sKeys.put("layout/fragment_set_sign_0", R.layout.fragment_set_sign);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_single_image_convert_0", R.layout.fragment_single_image_convert);
      sKeys.put("layout/fragment_single_image_resize_0", R.layout.fragment_single_image_resize);
      sKeys.put("layout/fragment_spec_info_0", R.layout.fragment_spec_info);
      sKeys.put("layout/fragment_spec_tab_0", R.layout.fragment_spec_tab);
      sKeys.put("layout/fragment_specs_0", R.layout.fragment_specs);
      sKeys.put("layout/fragment_split_pdf_0", R.layout.fragment_split_pdf);
      sKeys.put("layout/fragment_text_translate_0", R.layout.fragment_text_translate);
      sKeys.put("layout/fragment_ticket_0", R.layout.fragment_ticket);
      sKeys.put("layout/fragment_ticket_540_0", R.layout.fragment_ticket_540);
      sKeys.put("layout/fragment_tool_or_recommend_app_0", R.layout.fragment_tool_or_recommend_app);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/fragment_tools_more_0", R.layout.fragment_tools_more);
      sKeys.put("layout/fragment_transformer_0", R.layout.fragment_transformer);
      sKeys.put("layout/fragment_translation_result_0", R.layout.fragment_translation_result);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_upload_documents_to_translate_0", R.layout.fragment_upload_documents_to_translate);
      sKeys.put("layout/fragment_v550_puzzle_0", R.layout.fragment_v550_puzzle);
      sKeys.put("layout/fragment_wechat_login_0", R.layout.fragment_wechat_login);
      sKeys.put("layout/item_add_id_0", R.layout.item_add_id);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_file_manager_0", R.layout.item_file_manager);
      sKeys.put("layout/item_id_0", R.layout.item_id);
      sKeys.put("layout/item_nowords_ocr_preview_0", R.layout.item_nowords_ocr_preview);
      sKeys.put("layout/item_pdf_size_0", R.layout.item_pdf_size);
      sKeys.put("layout/item_pic_ocr_preview_0", R.layout.item_pic_ocr_preview);
      sKeys.put("layout/item_select_lang_0", R.layout.item_select_lang);
      sKeys.put("layout/item_words_ocr_preview_0", R.layout.item_words_ocr_preview);
      sKeys.put("layout/layout_audio_player_0", R.layout.layout_audio_player);
      sKeys.put("layout/layout_format_video_0", R.layout.layout_format_video);
      sKeys.put("layout/layout_id_photo_mask_vm_0", R.layout.layout_id_photo_mask_vm);
      sKeys.put("layout/layout_id_photo_options_mask_vm_0", R.layout.layout_id_photo_options_mask_vm);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/ocr_vm_page_0", R.layout.ocr_vm_page);
      sKeys.put("layout/pdf_dialog_compress_0", R.layout.pdf_dialog_compress);
      sKeys.put("layout/pdf_dialog_water_mark_setting_0", R.layout.pdf_dialog_water_mark_setting);
      sKeys.put("layout/pop_camera_light_0", R.layout.pop_camera_light);
      sKeys.put("layout/pop_corrected_0", R.layout.pop_corrected);
      sKeys.put("layout/pop_correcting_0", R.layout.pop_correcting);
      sKeys.put("layout/pop_error_correction_0", R.layout.pop_error_correction);
      sKeys.put("layout/pop_folder_menu_0", R.layout.pop_folder_menu);
      sKeys.put("layout/pop_id_more_0", R.layout.pop_id_more);
      sKeys.put("layout/pop_next_page_0", R.layout.pop_next_page);
      sKeys.put("layout/pop_privacty_check_tip_0", R.layout.pop_privacty_check_tip);
      sKeys.put("layout/pop_sign_color_0", R.layout.pop_sign_color);
      sKeys.put("layout/pop_sign_stroke_0", R.layout.pop_sign_stroke);
      sKeys.put("layout/pop_take_photo_tip_0", R.layout.pop_take_photo_tip);
      sKeys.put("layout/txt_share_pop_0", R.layout.txt_share_pop);
      sKeys.put("layout/vh_folder_record_empty_0", R.layout.vh_folder_record_empty);
      sKeys.put("layout/vh_record_empty_0", R.layout.vh_record_empty);
      sKeys.put("layout/vh_record_empty_small_0", R.layout.vh_record_empty_small);
      sKeys.put("layout/vh_search_record_empty_0", R.layout.vh_search_record_empty);
      sKeys.put("layout/view_excel_toggle_button_0", R.layout.view_excel_toggle_button);
      sKeys.put("layout/view_expland_menu_0", R.layout.view_expland_menu);
      // The three multi-root layouts have entries here like any other, so getLayoutId resolves
      // their tags no matter which getDataBinder overload builds them.
      sKeys.put("layout/view_ocr_scan_0", R.layout.view_ocr_scan);
      sKeys.put("layout/view_ocr_toogle_button_0", R.layout.view_ocr_toogle_button);
      sKeys.put("layout/view_scan_0", R.layout.view_scan);
      sKeys.put("layout/vm_a4_image_0", R.layout.vm_a4_image);
      sKeys.put("layout/vm_convert_0", R.layout.vm_convert);
      sKeys.put("layout/vm_edit_ticket_extra_info_0", R.layout.vm_edit_ticket_extra_info);
      sKeys.put("layout/vm_edit_ticket_info_0", R.layout.vm_edit_ticket_info);
      sKeys.put("layout/vm_empty_card_ticket_0", R.layout.vm_empty_card_ticket);
      sKeys.put("layout/vm_home_func_0", R.layout.vm_home_func);
      sKeys.put("layout/vm_home_item_1_0", R.layout.vm_home_item_1);
      sKeys.put("layout/vm_home_item_11_0", R.layout.vm_home_item_11);
      sKeys.put("layout/vm_home_item_2_0", R.layout.vm_home_item_2);
      sKeys.put("layout/vm_home_item_22_0", R.layout.vm_home_item_22);
      sKeys.put("layout/vm_home_record_0", R.layout.vm_home_record);
      sKeys.put("layout/vm_home_tools_banner_0", R.layout.vm_home_tools_banner);
      sKeys.put("layout/vm_home_tools_division_0", R.layout.vm_home_tools_division);
      sKeys.put("layout/vm_home_tools_division1_0", R.layout.vm_home_tools_division1);
      sKeys.put("layout/vm_home_tools_group_1_0", R.layout.vm_home_tools_group_1);
      sKeys.put("layout/vm_home_tools_group_2_0", R.layout.vm_home_tools_group_2);
      sKeys.put("layout/vm_home_tools_group_title_0", R.layout.vm_home_tools_group_title);
      sKeys.put("layout/vm_home_tools_group_title2_0", R.layout.vm_home_tools_group_title2);
      sKeys.put("layout/vm_home_tools_group_title3_0", R.layout.vm_home_tools_group_title3);
      sKeys.put("layout/vm_home_tools_group_title4_0", R.layout.vm_home_tools_group_title4);
      sKeys.put("layout/vm_home_tools_item_1_0", R.layout.vm_home_tools_item_1);
      sKeys.put("layout/vm_home_tools_normal_0", R.layout.vm_home_tools_normal);
      sKeys.put("layout/vm_home_tools_normal2_0", R.layout.vm_home_tools_normal2);
      sKeys.put("layout/vm_home_tools_recommend_app_0", R.layout.vm_home_tools_recommend_app);
      sKeys.put("layout/vm_home_tools_title_0", R.layout.vm_home_tools_title);
      sKeys.put("layout/vm_id_photo_bg_0", R.layout.vm_id_photo_bg);
      sKeys.put("layout/vm_image_compress_0", R.layout.vm_image_compress);
      sKeys.put("layout/vm_image_count_model_0", R.layout.vm_image_count_model);
      sKeys.put("layout/vm_item_filter_0", R.layout.vm_item_filter);
      sKeys.put("layout/vm_merge_pdf_0", R.layout.vm_merge_pdf);
      sKeys.put("layout/vm_mine_other_0", R.layout.vm_mine_other);
      sKeys.put("layout/vm_multiple_convert_0", R.layout.vm_multiple_convert);
      sKeys.put("layout/vm_multiple_image_0", R.layout.vm_multiple_image);
      sKeys.put("layout/vm_package_0", R.layout.vm_package);
      sKeys.put("layout/vm_pages_content_0", R.layout.vm_pages_content);
      sKeys.put("layout/vm_pdf2image_preview_0", R.layout.vm_pdf2image_preview);
      sKeys.put("layout/vm_pdf_image_0", R.layout.vm_pdf_image);
      sKeys.put("layout/vm_scale_0", R.layout.vm_scale);
      sKeys.put("layout/vm_set_sign_0", R.layout.vm_set_sign);
      sKeys.put("layout/vm_sign_0", R.layout.vm_sign);
      sKeys.put("layout/vm_sign_foot_0", R.layout.vm_sign_foot);
      sKeys.put("layout/vm_space_0", R.layout.vm_space);
      sKeys.put("layout/vm_spec_item_0", R.layout.vm_spec_item);
      sKeys.put("layout/vm_ticket_0", R.layout.vm_ticket);
      sKeys.put("layout/vm_ticket_card_0", R.layout.vm_ticket_card);
      sKeys.put("layout/vm_ticket_item_info_0", R.layout.vm_ticket_item_info);
      // From here the entries follow the order of the later puts rather than local-number order,
      // which a HashMap does not care about.
      sKeys.put("layout/toggle_button_0", R.layout.toggle_button);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/item_ocr_record_0", R.layout.item_ocr_record);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/files_fragment_0", R.layout.files_fragment);
      sKeys.put("layout/ocr_record_menu_0", R.layout.ocr_record_menu);
      sKeys.put("layout/dialog_ocr_record_0", R.layout.dialog_ocr_record);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_preview2_0", R.layout.fragment_preview2);
      // act_preview_common's tag resolves to its resource id here; its local number 261 plays no
      // part in this table.
      sKeys.put("layout/act_preview_common_0", R.layout.act_preview_common);
      sKeys.put("layout/home_menu_item2_0", R.layout.home_menu_item2);
      sKeys.put("layout/home_menu_item_0", R.layout.home_menu_item);
      sKeys.put("layout/tip_dialog_0", R.layout.tip_dialog);
      sKeys.put("layout/page_ratio_item_0", R.layout.page_ratio_item);
      sKeys.put("layout/fragment_ticket_crop_0", R.layout.fragment_ticket_crop);
      sKeys.put("layout/pop_progress_0", R.layout.pop_progress);
      sKeys.put("layout/fragment_ocr_continue_0", R.layout.fragment_ocr_continue);
      sKeys.put("layout/scan_layout_2_0", R.layout.scan_layout_2);
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/item_convert_image_0", R.layout.item_convert_image);
      sKeys.put("layout/item_package_0", R.layout.item_package);
      sKeys.put("layout/item_id_card_0", R.layout.item_id_card);
      sKeys.put("layout/empty_id_card_0", R.layout.empty_id_card);
      sKeys.put("layout/python_main_fragment_photo_preview_enlarged_0", R.layout.python_main_fragment_photo_preview_enlarged);
      sKeys.put("layout/better_dialog_loading_0", R.layout.better_dialog_loading);
      sKeys.put("layout/vm_page_select_0", R.layout.vm_page_select);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/multiple_image_preview_0", R.layout.multiple_image_preview);
      sKeys.put("layout/image_mag_0", R.layout.image_mag);
      sKeys.put("layout/id_photo_0", R.layout.id_photo);
      sKeys.put("layout/item_id_photo_options_0", R.layout.item_id_photo_options);
      sKeys.put("layout/photo_list_0", R.layout.photo_list);
      // result_page is the last entry put, although in INTERNAL_LAYOUT_ID_LOOKUP it sits among the
      // other late layouts; each table is matched by key only.
      sKeys.put("layout/result_page_0", R.layout.result_page);
    }
  }
}
