/*
 * Fills the router's route table for the "app" group. The router hands its atlas map to loadInto,
 * which puts one RouteMeta per navigation string; each names the class to open, the kind of target
 * (fragment, activity or provider), a lowercased copy of the path and the group. The path argument
 * is always the key in lower case, so "/app/AboutUs" is stored with "/app/aboutus". The class
 * keeps no state of its own; everything it produces lives in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrodex.tuzhuanzhuan.router.PretreatmentServiceImpl;
import com.obrodex.tuzhuanzhuan.MultipleImagePreviewPage;
import com.obrodex.tuzhuanzhuan.IdPhotoSpecFragment;
import com.obrodex.tuzhuanzhuan.VipTwoYearFragment;
import com.obrodex.tuzhuanzhuan.CropImageFragment;
import com.obrodex.tuzhuanzhuan.AboutUsFragment;
import com.obrodex.tuzhuanzhuan.VipNewUserFragment;
import com.obrodex.tuzhuanzhuan.PermissionSettingFragment;
import com.obrodex.tuzhuanzhuan.VipBlueForeverFragment;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity;
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity;
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity;
import com.obrodex.tuzhuanzhuan.ui.activity.qrcode.CreateQRCodeFragment;
import com.obrodex.tuzhuanzhuan.ui.activity.qrcode.ScanQRCodeActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.CommonProblemsFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.CropMoreFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertResultFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2HtmlPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2ImagePreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformResultDecryptionFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformResultFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCAddImageFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCheckTextFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCopyAndMoveRecordFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropTicketFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropTranFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCEditTicketFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFileManagerFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFolderFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCIDListFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCManagerRecordFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCMultipleImageOcrActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCMultipleImagePreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPDFPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPdfImagePreViewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPhoneLoginFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCQiyuFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCReMakeCameraFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSetSignFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSettingFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTestOcrFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicket540Fragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicketCropActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCWeChatLoginFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.ShareActivity;
import com.obrodex.tuzhuanzhuan.ui.fragment.SingleImageConvertFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.TbsFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.TextTranslateFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.ToolsOrRecommendAppFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.TutorialFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.UploadDocumentFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.IdPhotoPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.MakeIdPhotoFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecInfoFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore;
import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.PdfMergeFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.PdfSplitFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoSetScaleFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingHomeFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountModelsFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can ask for this one group's entries as a unit. With no
 * fields, calling loadInto again simply puts the same 83 entries a second time, and each replaces
 * its earlier copy.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The build arguments are, in order: kind of target, target class, path, group, parameter-type
    // map, priority and extra. A map lookup matches the key exactly, case included, so asking for
    // "/app/aboutus" would not find this entry even though that string is its stored path.
    atlas.put("/app/AboutUs", RouteMeta.build(RouteType.FRAGMENT, AboutUsFragment.class, "/app/aboutus", "app", null, -1, -2147483648));
    // The key need not echo the class name: "/app/AddImage" leads to RCAddImageFragment. When
    // tracing a navigation string, search these keys rather than the class names.
    atlas.put("/app/AddImage", RouteMeta.build(RouteType.FRAGMENT, RCAddImageFragment.class, "/app/addimage", "app", null, -1, -2147483648));
    // The last three arguments are the same on every line: null for the parameter-type map, -1 for
    // the priority and -2147483648, which is Integer.MIN_VALUE, for the extra int. A route that
    // needs other values must change them on its own line.
    atlas.put("/app/CommonProblems", RouteMeta.build(RouteType.FRAGMENT, CommonProblemsFragment.class, "/app/commonproblems", "app", null, -1, -2147483648));
    // Every entry's group argument is "app", which matches the first path segment; this class
    // holds that one group only.
    atlas.put("/app/CropImage", RouteMeta.build(RouteType.FRAGMENT, CropImageFragment.class, "/app/cropimage", "app", null, -1, -2147483648));
    // These two login keys are fragment routes. They are separate from "/app/login" further down,
    // which is an activity route, so a caller gets a different kind of target depending on which
    // string it uses.
    atlas.put("/app/LoginPhone", RouteMeta.build(RouteType.FRAGMENT, RCPhoneLoginFragment.class, "/app/loginphone", "app", null, -1, -2147483648));
    atlas.put("/app/LoginWechat", RouteMeta.build(RouteType.FRAGMENT, RCWeChatLoginFragment.class, "/app/loginwechat", "app", null, -1, -2147483648));
    atlas.put("/app/ManagerRecord", RouteMeta.build(RouteType.FRAGMENT, RCManagerRecordFragment.class, "/app/managerrecord", "app", null, -1, -2147483648));
    // Typed ACTIVITY although the class sits in the fragment package. The RouteType argument, not
    // the package, tells the router how to open the target.
    atlas.put("/app/MultipleConvertOcr", RouteMeta.build(RouteType.ACTIVITY, MultipleConvertOcrActivity.class, "/app/multipleconvertocr", "app", null, -1, -2147483648));
    atlas.put("/app/MultipleConvertPreview", RouteMeta.build(RouteType.FRAGMENT, MultipleConvertPreviewFragment.class, "/app/multipleconvertpreview", "app", null, -1, -2147483648));
    // Two neighbouring keys point at different classes. MultipleFullImagePreview opens
    // MultipleImagePreviewPage, while MultipleImagePreview opens RCMultipleImagePreviewFragment,
    // so the similar names do not mean the same screen.
    atlas.put("/app/MultipleFullImagePreview", RouteMeta.build(RouteType.FRAGMENT, MultipleImagePreviewPage.class, "/app/multiplefullimagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/MultipleImageOcr", RouteMeta.build(RouteType.ACTIVITY, RCMultipleImageOcrActivity.class, "/app/multipleimageocr", "app", null, -1, -2147483648));
    atlas.put("/app/MultipleImagePreview", RouteMeta.build(RouteType.FRAGMENT, RCMultipleImagePreviewFragment.class, "/app/multipleimagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/SearchRecord", RouteMeta.build(RouteType.FRAGMENT, RCSearchFragment.class, "/app/searchrecord", "app", null, -1, -2147483648));
    atlas.put("/app/Setting", RouteMeta.build(RouteType.FRAGMENT, RCSettingFragment.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/Suggestion", RouteMeta.build(RouteType.FRAGMENT, RCSuggestionFragment.class, "/app/suggestion", "app", null, -1, -2147483648));
    atlas.put("/app/UpdateImage", RouteMeta.build(RouteType.FRAGMENT, RCReMakeCameraFragment.class, "/app/updateimage", "app", null, -1, -2147483648));
    // This add-watermark preview is a fragment route, while the remove-watermark preview below is
    // an activity route. Callers of the two keys therefore get different kinds of target.
    atlas.put("/app/addwatermarkImagePreView", RouteMeta.build(RouteType.FRAGMENT, AddWatermarkImagePreViewFragment.class, "/app/addwatermarkimagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/checkText", RouteMeta.build(RouteType.FRAGMENT, RCCheckTextFragment.class, "/app/checktext", "app", null, -1, -2147483648));
    // When the key has no capitals, as here, the key and the path argument are the same string.
    atlas.put("/app/common", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/app/common", "app", null, -1, -2147483648));
    atlas.put("/app/commonDialog", RouteMeta.build(RouteType.ACTIVITY, ContainerDialogActivity.class, "/app/commondialog", "app", null, -1, -2147483648));
    atlas.put("/app/copyAndMove", RouteMeta.build(RouteType.FRAGMENT, RCCopyAndMoveRecordFragment.class, "/app/copyandmove", "app", null, -1, -2147483648));
    atlas.put("/app/createQRCode", RouteMeta.build(RouteType.FRAGMENT, CreateQRCodeFragment.class, "/app/createqrcode", "app", null, -1, -2147483648));
    atlas.put("/app/createSign", RouteMeta.build(RouteType.FRAGMENT, RCCreateSignFragment.class, "/app/createsign", "app", null, -1, -2147483648));
    // The bare "/app/crop" is an activity route, while the crop-prefixed keys after it are
    // fragment routes backed by unrelated classes. A shared prefix groups nothing beyond the
    // common "app" group.
    atlas.put("/app/crop", RouteMeta.build(RouteType.ACTIVITY, RCTicketCropActivity.class, "/app/crop", "app", null, -1, -2147483648));
    atlas.put("/app/cropMore", RouteMeta.build(RouteType.FRAGMENT, CropMoreFragment.class, "/app/cropmore", "app", null, -1, -2147483648));
    atlas.put("/app/cropOne", RouteMeta.build(RouteType.FRAGMENT, CropOneFragment.class, "/app/cropone", "app", null, -1, -2147483648));
    atlas.put("/app/cropTicket", RouteMeta.build(RouteType.FRAGMENT, RCCropTicketFragment.class, "/app/cropticket", "app", null, -1, -2147483648));
    atlas.put("/app/cropTran", RouteMeta.build(RouteType.FRAGMENT, RCCropTranFragment.class, "/app/croptran", "app", null, -1, -2147483648));
    atlas.put("/app/editTicket", RouteMeta.build(RouteType.FRAGMENT, RCEditTicketFragment.class, "/app/editticket", "app", null, -1, -2147483648));
    atlas.put("/app/enlargedPhotoResultPreview", RouteMeta.build(RouteType.FRAGMENT, EnlargedPhotoPreviewFragment.class, "/app/enlargedphotoresultpreview", "app", null, -1, -2147483648));
    atlas.put("/app/enlargedPhotoSetScale", RouteMeta.build(RouteType.FRAGMENT, EnlargedPhotoSetScaleFragment.class, "/app/enlargedphotosetscale", "app", null, -1, -2147483648));
    atlas.put("/app/fileManager", RouteMeta.build(RouteType.FRAGMENT, RCFileManagerFragment.class, "/app/filemanager", "app", null, -1, -2147483648));
    atlas.put("/app/homeToolsFragmentMore", RouteMeta.build(RouteType.FRAGMENT, HomeToolsFragmentMore.class, "/app/hometoolsfragmentmore", "app", null, -1, -2147483648));
    atlas.put("/app/idList", RouteMeta.build(RouteType.FRAGMENT, RCIDListFragment.class, "/app/idlist", "app", null, -1, -2147483648));
    // Here too the key and class differ: "/app/idPage" opens RCFolderFragment, and
    // "/app/kitOrRecommendApp" below opens ToolsOrRecommendAppFragment.
    atlas.put("/app/idPage", RouteMeta.build(RouteType.FRAGMENT, RCFolderFragment.class, "/app/idpage", "app", null, -1, -2147483648));
    atlas.put("/app/idPhotoPreview", RouteMeta.build(RouteType.FRAGMENT, IdPhotoPreviewFragment.class, "/app/idphotopreview", "app", null, -1, -2147483648));
    atlas.put("/app/idPhotoSpecs", RouteMeta.build(RouteType.FRAGMENT, SpecsFragment.class, "/app/idphotospecs", "app", null, -1, -2147483648));
    atlas.put("/app/imageConvert", RouteMeta.build(RouteType.FRAGMENT, ImageConvertFragment.class, "/app/imageconvert", "app", null, -1, -2147483648));
    atlas.put("/app/imageConvertResult", RouteMeta.build(RouteType.FRAGMENT, ImageConvertResultFragment.class, "/app/imageconvertresult", "app", null, -1, -2147483648));
    atlas.put("/app/imageCountModels", RouteMeta.build(RouteType.FRAGMENT, ImageCountModelsFragment.class, "/app/imagecountmodels", "app", null, -1, -2147483648));
    atlas.put("/app/imageCountPreview", RouteMeta.build(RouteType.FRAGMENT, ImageCountPreviewFragment.class, "/app/imagecountpreview", "app", null, -1, -2147483648));
    atlas.put("/app/kitOrRecommendApp", RouteMeta.build(RouteType.FRAGMENT, ToolsOrRecommendAppFragment.class, "/app/kitorrecommendapp", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, RCLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/makeIdPhoto", RouteMeta.build(RouteType.FRAGMENT, MakeIdPhotoFragment.class, "/app/makeidphoto", "app", null, -1, -2147483648));
    atlas.put("/app/mergePdf", RouteMeta.build(RouteType.FRAGMENT, PdfMergeFragment.class, "/app/mergepdf", "app", null, -1, -2147483648));
    // "/app/ocr" opens MainFunctionFragment, so renaming either the key or the class leaves the
    // other untouched.
    atlas.put("/app/ocr", RouteMeta.build(RouteType.FRAGMENT, MainFunctionFragment.class, "/app/ocr", "app", null, -1, -2147483648));
    atlas.put("/app/ocrResult", RouteMeta.build(RouteType.FRAGMENT, OCRResultPreViewFragment.class, "/app/ocrresult", "app", null, -1, -2147483648));
    atlas.put("/app/officePreview", RouteMeta.build(RouteType.FRAGMENT, TbsFragment.class, "/app/officepreview", "app", null, -1, -2147483648));
    atlas.put("/app/pdf2HtmlPreview", RouteMeta.build(RouteType.FRAGMENT, Pdf2HtmlPreviewFragment.class, "/app/pdf2htmlpreview", "app", null, -1, -2147483648));
    atlas.put("/app/pdf2ImagePreview", RouteMeta.build(RouteType.FRAGMENT, Pdf2ImagePreviewFragment.class, "/app/pdf2imagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/pdfImagePreView", RouteMeta.build(RouteType.FRAGMENT, RCPdfImagePreViewFragment.class, "/app/pdfimagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/pdfPreview", RouteMeta.build(RouteType.FRAGMENT, RCPDFPreviewFragment.class, "/app/pdfpreview", "app", null, -1, -2147483648));
    atlas.put("/app/permissionSetting", RouteMeta.build(RouteType.FRAGMENT, PermissionSettingFragment.class, "/app/permissionsetting", "app", null, -1, -2147483648));
    atlas.put("/app/pictureProcessingHome", RouteMeta.build(RouteType.FRAGMENT, PictureProcessingHomeFragment.class, "/app/pictureprocessinghome", "app", null, -1, -2147483648));
    atlas.put("/app/pictureProcessingResultPreview", RouteMeta.build(RouteType.FRAGMENT, PictureProcessingResultPreviewFragment.class, "/app/pictureprocessingresultpreview", "app", null, -1, -2147483648));
    // Lookup uses only the key; the class name RCV550PuzzleFragment appears nowhere in the
    // navigation string.
    atlas.put("/app/puzzle", RouteMeta.build(RouteType.FRAGMENT, RCV550PuzzleFragment.class, "/app/puzzle", "app", null, -1, -2147483648));
    atlas.put("/app/qiyu", RouteMeta.build(RouteType.FRAGMENT, RCQiyuFragment.class, "/app/qiyu", "app", null, -1, -2147483648));
    atlas.put("/app/quickTransformResult", RouteMeta.build(RouteType.FRAGMENT, QuickTransformResultFragment.class, "/app/quicktransformresult", "app", null, -1, -2147483648));
    atlas.put("/app/quickTransformResultDecryption", RouteMeta.build(RouteType.FRAGMENT, QuickTransformResultDecryptionFragment.class, "/app/quicktransformresultdecryption", "app", null, -1, -2147483648));
    // Callers must use this key exactly as written, trailing "e" included, because lookups compare
    // the whole string.
    atlas.put("/app/quickTransforme", RouteMeta.build(RouteType.FRAGMENT, QuickTransformFragment.class, "/app/quicktransforme", "app", null, -1, -2147483648));
    // Typed ACTIVITY, unlike its add-watermark counterpart.
    atlas.put("/app/removeWatermarkImagePreView", RouteMeta.build(RouteType.ACTIVITY, RemoveImageWatermarkActivity.class, "/app/removewatermarkimagepreview", "app", null, -1, -2147483648));
    atlas.put("/app/scanFile", RouteMeta.build(RouteType.FRAGMENT, ScanFragment.class, "/app/scanfile", "app", null, -1, -2147483648));
    atlas.put("/app/scanQRCode", RouteMeta.build(RouteType.ACTIVITY, ScanQRCodeActivity.class, "/app/scanqrcode", "app", null, -1, -2147483648));
    atlas.put("/app/searchPDF", RouteMeta.build(RouteType.FRAGMENT, RCSearchPDFFragment.class, "/app/searchpdf", "app", null, -1, -2147483648));
    atlas.put("/app/searchSpec", RouteMeta.build(RouteType.FRAGMENT, SearchSpecFragment.class, "/app/searchspec", "app", null, -1, -2147483648));
    // This is the only PROVIDER entry. For a provider route the router yields an object of
    // PretreatmentServiceImpl instead of opening a screen; in ARouter such a class implements
    // IProvider, and its instance is created once and then reused.
    atlas.put("/app/service", RouteMeta.build(RouteType.PROVIDER, PretreatmentServiceImpl.class, "/app/service", "app", null, -1, -2147483648));
    atlas.put("/app/setIdPhotoSpec", RouteMeta.build(RouteType.FRAGMENT, IdPhotoSpecFragment.class, "/app/setidphotospec", "app", null, -1, -2147483648));
    atlas.put("/app/setSign", RouteMeta.build(RouteType.FRAGMENT, RCSetSignFragment.class, "/app/setsign", "app", null, -1, -2147483648));
    atlas.put("/app/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/share", "app", null, -1, -2147483648));
    atlas.put("/app/singleImageConvert", RouteMeta.build(RouteType.FRAGMENT, SingleImageConvertFragment.class, "/app/singleimageconvert", "app", null, -1, -2147483648));
    atlas.put("/app/specInfo", RouteMeta.build(RouteType.FRAGMENT, SpecInfoFragment.class, "/app/specinfo", "app", null, -1, -2147483648));
    atlas.put("/app/splitPdf", RouteMeta.build(RouteType.FRAGMENT, PdfSplitFragment.class, "/app/splitpdf", "app", null, -1, -2147483648));
    atlas.put("/app/testOcr", RouteMeta.build(RouteType.FRAGMENT, RCTestOcrFragment.class, "/app/testocr", "app", null, -1, -2147483648));
    atlas.put("/app/textTranslate", RouteMeta.build(RouteType.FRAGMENT, TextTranslateFragment.class, "/app/texttranslate", "app", null, -1, -2147483648));
    atlas.put("/app/ticket", RouteMeta.build(RouteType.FRAGMENT, RCTicket540Fragment.class, "/app/ticket", "app", null, -1, -2147483648));
    atlas.put("/app/translationResult", RouteMeta.build(RouteType.FRAGMENT, RCTranslationResultFragment.class, "/app/translationresult", "app", null, -1, -2147483648));
    atlas.put("/app/tutorial", RouteMeta.build(RouteType.FRAGMENT, TutorialFragment.class, "/app/tutorial", "app", null, -1, -2147483648));
    atlas.put("/app/uploadDoc2Translate", RouteMeta.build(RouteType.FRAGMENT, UploadDocumentFragment.class, "/app/uploaddoc2translate", "app", null, -1, -2147483648));
    // The bare "/app/vip" opens CashierFragment, while the three vip-prefixed keys after it each
    // open their own fragment class.
    atlas.put("/app/vip", RouteMeta.build(RouteType.FRAGMENT, CashierFragment.class, "/app/vip", "app", null, -1, -2147483648));
    atlas.put("/app/vipBlueForever", RouteMeta.build(RouteType.FRAGMENT, VipBlueForeverFragment.class, "/app/vipblueforever", "app", null, -1, -2147483648));
    atlas.put("/app/vipNewUser", RouteMeta.build(RouteType.FRAGMENT, VipNewUserFragment.class, "/app/vipnewuser", "app", null, -1, -2147483648));
    // A new route is one more put with a unique key and the same argument layout. A put that
    // repeats an existing key would silently replace that entry.
    atlas.put("/app/vipTwoYear", RouteMeta.build(RouteType.FRAGMENT, VipTwoYearFragment.class, "/app/viptwoyear", "app", null, -1, -2147483648));
  }
}
