/*
 * Builds the fixed content for the app's menus, pickers and result screens: tool entries, language
 * lists and the language map, image filters, and bundles of resource ids chosen by type. Each
 * function builds a new list, map or bundle on every call, and no state is kept between calls.
 * HomeMenu entries take a view id, an icon and a label in that order, plus an optional RCOcrType
 * for the tool they start. IdPhotoBean and RCHomeFuncBean take their fields in other orders. Many
 * ids and ocr types appear in more than one list, sometimes with a different icon, so editing one
 * entry leaves its copies unchanged.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecommendAppBean

/**
 * Declared as an object with no properties. Each result depends only on the arguments, except
 * where the SDK level or AppUtils.context is read at call time.
 */
object UIDataProvider {



    /**
     * Eleven category tiles. No entry passes an ocrType, so each relies on HomeMenu's default for
     * it, and the view id is the field that tells the tiles apart for dispatch.
     */
    fun getRecommends() = 
        listOf(
            HomeMenu(R.id.toolsAudio, R.mipmap.ic_lyzwz, R.string.menu_audio_tools),
            HomeMenu(R.id.toolsWorldFile, R.mipmap.ic_home_pdfgj, R.string.menu_pdf_tools_2),
            HomeMenu(R.id.toolsTrans, R.mipmap.ic_home_fygj, R.string.menu_translate_tools),
            HomeMenu(R.id.toolsScan, R.mipmap.ic_home_smgjb, R.string.menu_scan_tools_2),
            HomeMenu(R.id.toolsOcr, R.mipmap.ic_tpgjx, R.string.menu_image_tools),
            HomeMenu(R.id.toolsHeadshot, R.mipmap.ic_zjzgjb, R.string.menu_id_photo_tools),
            HomeMenu(R.id.toolsCompress, R.mipmap.ic_ewmgjb, R.string.menu_qr_code_tools),
            HomeMenu(R.id.toolsFixImage, R.mipmap.ic_xfgjb, R.string.menu_repair_tools),
            HomeMenu(R.id.toolsCount, R.mipmap.ic_jsgjb, R.string.menu_count_tools),
            HomeMenu(R.id.toolsRecommendApp, R.mipmap.ic_home_tjyy, R.string.menu_recommended_apps),
            HomeMenu(R.id.menu_more_tools, R.mipmap.ic_home_gdgj, R.string.menu_more_tools)
        )




    /**
     * Four profile rows with an icon and a label but no view id. RCHomeFuncBean takes the icon
     * first, while IdPhotoBean in getImageCountMenu takes the label first.
     */
    fun getMineOther() = listOf(
        RCHomeFuncBean(
            R.mipmap.ic_profile_sz,
            R.string.mine_settings
        ),
        RCHomeFuncBean(
            R.mipmap.ic_profile_lxkf,
            R.string.mine_service
        ),
        RCHomeFuncBean(
            R.mipmap.ic_profile_yjfk,
            R.string.mine_feedback
        ),
        RCHomeFuncBean(
            R.mipmap.ic_profile_gywm,
            R.string.mine_about
        )
    )

    /**
     * Each of these four repair types has its own branch in getPictureProcessingExample and in
     * getCropPageButtonText. A new repair type added here without those branches would show the
     * old-photo examples and the generic recognise button label.
     */
    fun getRepairTools() = listOf(
        HomeMenu(R.id.menu_old_photo_repair, R.mipmap.ic_lzpxf, R.string.menu_old_photo_repair, ocrType = RCOcrType.OldPhotoRepair),
        HomeMenu(R.id.menu_paint_black_and_white_photo, R.mipmap.ic_hbzpss, R.string.menu_paint_black_and_white_photo, ocrType = RCOcrType.PaintBlackAndWhitePhoto),
        HomeMenu(R.id.menu_photo_zoom_pro, R.mipmap.ic_tpwsfd, R.string.menu_photo_zoom_pro, ocrType = RCOcrType.PhotoZoomPro),
        HomeMenu(R.id.menu_fuzzy_face_repair, R.mipmap.ic_mhrlxf, R.string.menu_fuzzy_face_repair, ocrType = RCOcrType.FuzzyFaceRepair)
    )

    /**
     * Four image-editing entries, none with an ocrType, so dispatch must go by view id.
     */
    fun getUniversalRecognition() = listOf(
        HomeMenu(R.id.menu_remove_watermark, R.mipmap.ic_home_tpqsy, R.string.menu_remove_watermark),
        HomeMenu(R.id.menu_add_watermark, R.mipmap.ic_home_tpjsy, R.string.menu_add_watermark),
        HomeMenu(R.id.xc_image2Word, R.mipmap.ic_home_ccxg, R.string.menu_resize_images),
        HomeMenu(R.id.menu_jpg_to_png, R.mipmap.ic_jpg_2_png, R.string.menu_jpg_to_png)
    )

    /**
     * Built as a mutable ArrayList so that the image-count entry can be inserted only on supported
     * devices. On SDK N or newer the list has 7 entries, with ImageCount at index 2 and
     * Image2Excel at index 3. Below N it has 6 entries, and Image2Excel moves to index 2. Any code
     * that reads entries by position therefore sees different items on different devices.
     */
    fun getHomeToolsRecommends(): List<HomeMenu> {
        val list = ArrayList<HomeMenu>()
        // These two entries always come first, whatever the SDK level.
        list.addAll(listOf(HomeMenu(R.id.menu_camera_words, R.mipmap.ic_home_tools_ptsz, R.string.menu_camera_words_2, ocrType = RCOcrType.CameraWords),
            HomeMenu(R.id.menu_universal_recognition, R.mipmap.ic_home_wnsb, R.string.menu_universal_recognition, ocrType = RCOcrType.UniversalRecognition)))
        // The check runs on every call, so the result follows the device's SDK level and is never
        // cached.
        if (supportImageCount()) {
            list.addAll(listOf(HomeMenu(R.id.menu_image_count, R.mipmap.ic_smjs, R.string.menu_image_count, ocrType = RCOcrType.ImageCount)))
        }
        // The Image2Word entry passes an empty string and its type positionally as the fourth and
        // fifth arguments. The other entries name only ocrType.
        list.addAll(listOf(HomeMenu(R.id.menu_image_to_excel, R.mipmap.ic_home_bgsb, R.string.menu_image_to_excel, ocrType = RCOcrType.Image2Excel),
                           HomeMenu(R.id.menu_camera_scan, R.mipmap.ic_home_wjsm, R.string.menu_camera_scan, ocrType = RCOcrType.CameraScan),
                           HomeMenu(R.id.menu_image_to_word, R.mipmap.ic_tools_tpzwd, R.string.menu_image_to_word, "", RCOcrType.Image2Word),
                           HomeMenu(R.id.menu_papers_id_foreground, R.mipmap.ic_tools_zjgl, R.string.menu_papers_id_foreground, ocrType = RCOcrType.PapersIdForeground)))
        return list
    }

    /**
     * Seven scan tools, returned as a read-only List view of a mutable ArrayList.
     * getCropPageButtonText gives the save label to the last six. The first one,
     * PapersIdForeground, falls to its generic recognise label.
     */
    fun getScanTools(): List<HomeMenu> {
        val list = ArrayList<HomeMenu>()
        list.addAll(listOf(
            HomeMenu(R.id.menu_papers_id_foreground, R.mipmap.ic_tools_zjgl, R.string.menu_papers_id_foreground, ocrType = RCOcrType.PapersIdForeground),
            HomeMenu(R.id.menu_camera_scan, R.mipmap.ic_home_wjsm, R.string.menu_camera_scan, ocrType = RCOcrType.CameraScan),
            HomeMenu(R.id.menu_contract_scan, R.mipmap.ic_htzlsm, R.string.menu_contract_scan, ocrType = RCOcrType.ContractScan),
            HomeMenu(R.id.menu_bill_scan, R.mipmap.ic_pjsm, R.string.menu_bill_scan, ocrType = RCOcrType.BillScan),
            HomeMenu(R.id.menu_photo_scan, R.mipmap.ic_zpsm, R.string.menu_photo_scan, ocrType = RCOcrType.PhotoScan),
            HomeMenu(R.id.menu_note_scan, R.mipmap.ic_bjsgsm, R.string.menu_note_scan, ocrType = RCOcrType.NoteScan),
            HomeMenu(R.id.menu_test_paper_scan, R.mipmap.ic_sjzysm, R.string.menu_test_paper_scan, ocrType = RCOcrType.TestPaperScan)))
        return list
    }
    /**
     * Four conversions into PDF, with the same ids and types as the last four entries of
     * homeToolsPdf2Other.
     */
    fun homeToolsOther2Pdf() = listOf(HomeMenu(R.id.menu_pic_to_pdf, R.mipmap.ic_home_tools_tpzpdf, R.string.menu_pic_to_pdf, ocrType = RCOcrType.PicToPDF),
                       HomeMenu(R.id.menu_word_to_pdf, R.mipmap.ic_home_tools_wdzpdf, R.string.menu_word_to_pdf, ocrType = RCOcrType.Word2Pdf),
                       HomeMenu(R.id.menu_excel_to_pdf, R.mipmap.ic_home_tools_excelzpdf, R.string.menu_excel_to_pdf, ocrType = RCOcrType.Excel2Pdf),
                       HomeMenu(R.id.menu_ppt_to_pdf, R.mipmap.ic_home_tools_pptzpdf, R.string.menu_ppt_to_pdf, ocrType = RCOcrType.Ppt2Pdf))
    /**
     * Ten entries: six conversions out of PDF, then the four into PDF. The pic-to-PDF entry here
     * uses ic_tools_tpzpdf, while homeToolsOther2Pdf uses ic_home_tools_tpzpdf for the same id.
     */
    fun homeToolsPdf2Other() = listOf(HomeMenu(R.id.menu_pdf_to_word, R.mipmap.ic_home_tools_pdfzwd, R.string.menu_pdf_to_word, ocrType = RCOcrType.Pdf2Word),
                       HomeMenu(R.id.menu_pdf_to_image, R.mipmap.ic_home_tools_pdfztp, R.string.menu_pdf_to_image, ocrType = RCOcrType.Pdf2Image),
                       HomeMenu(R.id.menu_pdf_to_excel, R.mipmap.ic_home_tools_pdfzexcel, R.string.menu_pdf_to_excel, ocrType = RCOcrType.Pdf2Excel),
                       HomeMenu(R.id.menu_pdf_to_ppt, R.mipmap.ic_home_tools_pdfzppt, R.string.menu_pdf_to_ppt, ocrType = RCOcrType.Pdf2PPT),
                       HomeMenu(R.id.menu_pdf_to_txt, R.mipmap.ic_home_tools_pdfztxt, R.string.menu_pdf_to_txt, ocrType = RCOcrType.Pdf2Txt),
                       HomeMenu(R.id.menu_pdf_to_html, R.mipmap.ic_home_tools_pdfzhtml, R.string.menu_pdf_to_html, ocrType = RCOcrType.Pdf2Html),
                       HomeMenu(R.id.menu_pic_to_pdf, R.mipmap.ic_tools_tpzpdf, R.string.menu_pic_to_pdf, ocrType = RCOcrType.PicToPDF),
                       HomeMenu(R.id.menu_word_to_pdf, R.mipmap.ic_home_tools_wdzpdf, R.string.menu_word_to_pdf, ocrType = RCOcrType.Word2Pdf),
                       HomeMenu(R.id.menu_excel_to_pdf, R.mipmap.ic_home_tools_excelzpdf, R.string.menu_excel_to_pdf, ocrType = RCOcrType.Excel2Pdf),
                       HomeMenu(R.id.menu_ppt_to_pdf, R.mipmap.ic_home_tools_pptzpdf, R.string.menu_ppt_to_pdf, ocrType = RCOcrType.Ppt2Pdf))
    /**
     * Ten PDF editing tools, each with a distinct RCOcrType and view id.
     */
    fun homeToolsPdfEdit() = listOf(HomeMenu(R.id.menu_pdf_size, R.mipmap.ic_home_tools_pdftcc, R.string.menu_pdf_size, ocrType = RCOcrType.PdfSize),
                         HomeMenu(R.id.menu_pdf_watermark, R.mipmap.ic_home_tools_pdfjsy, R.string.menu_pdf_watermark, ocrType = RCOcrType.PdfWatermark),
                         HomeMenu(R.id.menu_pdf_sign, R.mipmap.ic_home_tools_pdfqm, R.string.menu_pdf_sign, ocrType = RCOcrType.PdfSign),
                         HomeMenu(R.id.menu_pdf_compress, R.mipmap.ic_home_tools_pdfys, R.string.menu_pdf_compress, ocrType = RCOcrType.PdfCompress),
                         HomeMenu(R.id.menu_pdf_direction, R.mipmap.ic_home_tools_pdftfx, R.string.menu_pdf_direction, ocrType = RCOcrType.PdfDirection),
                         HomeMenu(R.id.menu_pdf_encrypt, R.mipmap.ic_home_tools_pdfjm, R.string.menu_pdf_encrypt, ocrType = RCOcrType.PdfEncrypt),
                         HomeMenu(R.id.menu_pdf_extract_image, R.mipmap.ic_home_tools_pdftqtp, R.string.menu_pdf_extract_image, ocrType = RCOcrType.PdfExtractImage),
                         HomeMenu(R.id.menu_pdf_merge, R.mipmap.ic_home_tools_pdfhb, R.string.menu_pdf_merge, ocrType = RCOcrType.PdfMerge),
                         HomeMenu(R.id.menu_pdf_split, R.mipmap.ic_home_tools_pdfcf, R.string.menu_pdf_split, ocrType = RCOcrType.PdfSplit),
                         HomeMenu(R.id.menu_pdf_decryption, R.mipmap.ic_home_tools_pdfjiami, R.string.menu_pdf_decryption, ocrType = RCOcrType.PdfDecryption))


    // Image counting is only offered on Android 7.0 (N) and newer
    fun supportImageCount() = android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.N

    /**
     * Two QR entries: one for recognising a code and one for creating one.
     */
    fun getQRCordTools() = listOf(
        HomeMenu(R.id.menu_qr_code_recognize, R.mipmap.ic_sbewm, R.string.menu_qr_code_recognize, ocrType = RCOcrType.QRCodeRecognize),
        HomeMenu(R.id.menu_create_qr_code, R.mipmap.ic_tools_scewm, R.string.menu_create_qr_code, ocrType = RCOcrType.CreateQRCode)
    )

    /**
     * Returns the translation-language picker in display order. Without auto the list has 26
     * entries, with ZH at index 0. With auto it has 27, AUTO takes index 0 and every other
     * language shifts up by one (ZH becomes 1). Code that stores picker indexes must use the same
     * auto flag when reading them back.
     */
    fun getTranLangTypeList(auto: Boolean): List<RCTranLangType> {
        val list = ArrayList<RCTranLangType>()
        // AUTO is added only when asked for and always in first place. It is the only source of
        // AUTO among these lists.
        if (auto) {
            list.add(RCTranLangType.AUTO)
        }
        list.add(RCTranLangType.ZH)
        list.add(RCTranLangType.CHT)
        list.add(RCTranLangType.EN)
        list.add(RCTranLangType.JA)
        list.add(RCTranLangType.FR)
        list.add(RCTranLangType.TH)
        list.add(RCTranLangType.RU)
        list.add(RCTranLangType.DE)
        list.add(RCTranLangType.VI)
        list.add(RCTranLangType.SV)
        list.add(RCTranLangType.KO)
        list.add(RCTranLangType.EL)
        list.add(RCTranLangType.NL)
        list.add(RCTranLangType.PL)
        list.add(RCTranLangType.DA)
        list.add(RCTranLangType.FI)
        list.add(RCTranLangType.CS)
        list.add(RCTranLangType.HU)
        list.add(RCTranLangType.IT)
        list.add(RCTranLangType.PT)
        list.add(RCTranLangType.AR)
        list.add(RCTranLangType.ES)
        list.add(RCTranLangType.RO)
        list.add(RCTranLangType.ET)
        list.add(RCTranLangType.BG)
        list.add(RCTranLangType.SL)
        return list
    }

    /**
     * A new map on each call, keyed by every value that getLangTypeList returns, so a lookup with
     * any of those ten never yields null. CHN_ENG maps to AUTO, which appears only in
     * getTranLangTypeList(true). For example, CHN maps to CHT, which sits at index 1 of
     * getTranLangTypeList(false) and index 2 of getTranLangTypeList(true).
     */
    fun langToTranLangMap() = mapOf(
        RCLangType.CHN_ENG to RCTranLangType.AUTO,
        RCLangType.CHN to RCTranLangType.CHT,
        RCLangType.POR to RCTranLangType.PT,
        RCLangType.FRE to RCTranLangType.FR,
        RCLangType.GER to RCTranLangType.DE,
        RCLangType.ITA to RCTranLangType.IT,
        RCLangType.SPA to RCTranLangType.ES,
        RCLangType.RUS to RCTranLangType.RU,
        RCLangType.JAP to RCTranLangType.JA,
        RCLangType.KOR to RCTranLangType.KO
    )

    /**
     * The ten recognition languages, in the same order as the keys of langToTranLangMap. A
     * language added here has no translation target until the map gains a matching key.
     */
    fun getLangTypeList(): List<RCLangType> {
        val list = ArrayList<RCLangType>()
        list.add(RCLangType.CHN_ENG)
        list.add(RCLangType.CHN)
        list.add(RCLangType.POR)
        list.add(RCLangType.FRE)
        list.add(RCLangType.GER)
        list.add(RCLangType.ITA)
        list.add(RCLangType.SPA)
        list.add(RCLangType.RUS)
        list.add(RCLangType.JAP)
        list.add(RCLangType.KOR)
        return list
    }

    /**
     * Six image filters, with Original first as the unfiltered choice.
     */
    fun getFilterList(): List<RCFilter> {
        return listOf(
            RCFilter.Original,
            RCFilter.Gray,
            RCFilter.LightAndSharpen,
            RCFilter.Light,
            RCFilter.WhiteAndBlack,
            RCFilter.Economy
        )
    }
    /**
     * Eleven counting tools with ImageCount first. Every type in this list falls into the count
     * branch of getCropPageButtonText.
     */
    fun getCountTools() = listOf(HomeMenu(R.id.menu_image_count, R.mipmap.ic_smjs, R.string.menu_image_count, ocrType = RCOcrType.ImageCount),
                     HomeMenu(R.id.menu_steel_tube_count, R.mipmap.ic_ggjs, R.string.menu_steel_tube_count, ocrType = RCOcrType.SteelTubeCount),
                     HomeMenu(R.id.menu_square_tube_count, R.mipmap.ic_fgjs, R.string.menu_square_tube_count, ocrType = RCOcrType.SquareTubeCount),
                     HomeMenu(R.id.menu_oval_tube_count, R.mipmap.ic_tygjs, R.string.menu_oval_tube_count, ocrType = RCOcrType.OvalTubeCount),
                     HomeMenu(R.id.menu_rebar_count, R.mipmap.ic_gjjs, R.string.menu_rebar_count, ocrType = RCOcrType.RebarCount),
                     HomeMenu(R.id.menu_round_buckle_count, R.mipmap.ic_lkjs, R.string.menu_round_buckle_count, ocrType = RCOcrType.RoundBuckleCount),
                     HomeMenu(R.id.menu_frog_count, R.mipmap.ic_pkjs, R.string.menu_frog_count, ocrType = RCOcrType.FrogCount),
                     HomeMenu(R.id.menu_quick_release_frame_count, R.mipmap.ic_kcjjs, R.string.menu_quick_release_frame_count, ocrType = RCOcrType.QuickReleaseFrameCount),
                     HomeMenu(R.id.menu_construction_site_common_count, R.mipmap.ic_gdcy, R.string.menu_construction_site_common_count, ocrType = RCOcrType.ConstructionSiteCommonCount),
                     HomeMenu(R.id.menu_common_life_count, R.mipmap.ic_shcy, R.string.menu_common_life_count, ocrType = RCOcrType.CommonLifeCount),
                     HomeMenu(R.id.menu_general_statistics, R.mipmap.ic_tytj, R.string.menu_general_statistics, ocrType = RCOcrType.GeneralStatistics))
    /**
     * Nine ID-photo entries with no ocrType. The view id is what separates the photo sizes and
     * kinds.
     */
    fun getIdentificationPhotoTools() = listOf(
        HomeMenu(R.id.menu_any_size_id_photo, R.mipmap.ic_wnzjz, R.string.menu_any_size_id_photo),
        HomeMenu(R.id.menu_one_inch_photo, R.mipmap.ic_tools_yc, R.string.menu_one_inch_photo),
        HomeMenu(R.id.menu_two_inch_photo, R.mipmap.ic_2c, R.string.menu_two_inch_photo),
        HomeMenu(R.id.menu_resume_photo, R.mipmap.ic_jlz, R.string.menu_resume_photo),
        HomeMenu(R.id.menu_cet_photo, R.mipmap.ic_tools_yyslj, R.string.menu_cet_photo),
        HomeMenu(R.id.menu_common_id_photo, R.mipmap.ic_cyzjz, R.string.menu_common_id_photo),
        HomeMenu(R.id.menu_passport_visa_photo, R.mipmap.ic_hzqz, R.string.menu_passport_visa_photo),
        HomeMenu(R.id.menu_exam_photo, R.mipmap.ic_kszjz, R.string.menu_exam_photo),
        HomeMenu(R.id.menu_other_id_photo, R.mipmap.ic_qtzjz, R.string.menu_other_id_photo)
    )

    /**
     * Eight home grid entries ending with the menu_more entry. The PDF tools and more entries
     * carry no ocrType, so they go by view id alone.
     */
    fun getHomeFunction() = listOf(HomeMenu(R.id.menu_papers_id_foreground, R.mipmap.ic_home_zjgl, R.string.menu_papers_id_foreground, ocrType = RCOcrType.PapersIdForeground),
                        HomeMenu(R.id.menu_hand_write_ocr, R.mipmap.ic_home_sxsb, R.string.menu_hand_write_ocr, ocrType = RCOcrType.HandWriteOcr),
                        HomeMenu(R.id.menu_image_to_excel, R.mipmap.ic_home_bgsb, R.string.menu_image_to_excel, ocrType = RCOcrType.Image2Excel),
                        HomeMenu(R.id.menu_pdf_tools, R.mipmap.ic_home_pdfgj, R.string.menu_pdf_tools),
                        HomeMenu(R.id.menu_universal_recognition, R.mipmap.ic_home_wnsb, R.string.menu_universal_recognition, ocrType = RCOcrType.UniversalRecognition),
                        HomeMenu(R.id.menu_flowers_recognition, R.mipmap.ic_home_hhsb, R.string.menu_flowers_recognition, ocrType = RCOcrType.FlowersRecognition),
                        HomeMenu(R.id.menu_plant_recognition, R.mipmap.ic_home_zwsb, R.string.menu_plant_recognition, ocrType = RCOcrType.PlantRecognition),
                        HomeMenu(R.id.menu_more, R.mipmap.ic_home_more, R.string.menu_more)
                        )

    /**
     * Two entries: image import, which has no type, and camera words, which starts CameraWords.
     */
    fun getHomeItem1() = listOf(HomeMenu(R.id.menu_import_image_ocr, R.mipmap.ic_drtpsb, R.string.menu_import_image_ocr),
                     HomeMenu(R.id.menu_camera_words, R.mipmap.ic_pzsbwz, R.string.menu_camera_words, ocrType = RCOcrType.CameraWords))
    /**
     * Twelve entries drawn from other lists. Some use different icons from their counterparts: the
     * CET photo uses ic_yyslj here but ic_tools_yyslj in getIdentificationPhotoTools, and
     * create-QR uses ic_scewm here but ic_tools_scewm in getQRCordTools.
     */
    fun getHomeItem2() = listOf(HomeMenu(R.id.menu_any_size_id_photo, R.mipmap.ic_wnzjz, R.string.menu_any_size_id_photo),
                     HomeMenu(R.id.menu_two_inch_photo, R.mipmap.ic_2c, R.string.menu_two_inch_photo),
                     HomeMenu(R.id.menu_resume_photo, R.mipmap.ic_jlz, R.string.menu_resume_photo),
                     HomeMenu(R.id.menu_cet_photo, R.mipmap.ic_yyslj, R.string.menu_cet_photo),
                     HomeMenu(R.id.menu_image_to_word, R.mipmap.ic_tools_tpzwd, R.string.menu_image_to_word, "", RCOcrType.Image2Word),
                     HomeMenu(R.id.menu_png_to_jpg, R.mipmap.ic_png_2_jpg, R.string.menu_png_to_jpg),
                     HomeMenu(R.id.menu_old_photo_repair, R.mipmap.ic_lzpxf, R.string.menu_old_photo_repair, ocrType = RCOcrType.OldPhotoRepair),
                     HomeMenu(R.id.menu_flowers_recognition, R.mipmap.ic_home_hhsb, R.string.menu_flowers_recognition, ocrType = RCOcrType.FlowersRecognition),
                     HomeMenu(R.id.menu_fuzzy_face_repair, R.mipmap.ic_mhrlxf, R.string.menu_fuzzy_face_repair, ocrType = RCOcrType.FuzzyFaceRepair),
                     HomeMenu(R.id.menu_create_qr_code, R.mipmap.ic_scewm, R.string.menu_create_qr_code, ocrType = RCOcrType.CreateQRCode),
                     HomeMenu(R.id.menu_papers_id_foreground, R.mipmap.ic_home_zjgl, R.string.menu_papers_id_foreground, ocrType = RCOcrType.PapersIdForeground),
                     HomeMenu(R.id.menu_pic_to_pdf, R.mipmap.ic_home_tools_tpzpdf, R.string.menu_pic_to_pdf, ocrType = RCOcrType.PicToPDF))

    /**
     * Chooses two before-and-after image pairs for a repair type's example screen. The arguments
     * are first image, its result, second image, its result.
     */
    fun getPictureProcessingExample(ocrType: RCOcrType): PictureProcessingExample {
        return when (ocrType) {
            // Colourising black-and-white photos gets its own pair of examples.
            RCOcrType.PaintBlackAndWhitePhoto -> {
                PictureProcessingExample(R.mipmap.pic_bw_photo_1, R.mipmap.pic_bw_photo_1_repaired, R.mipmap.pic_bw_photo_2, R.mipmap.pic_bw_photo_2_repaired)
            }

            // Enlarging a photo gets its own zoom examples.
            RCOcrType.PhotoZoomPro -> {
                PictureProcessingExample(R.mipmap.pic_zoom_1, R.mipmap.pic_zoom_1_enlarged, R.mipmap.pic_zoom_2, R.mipmap.pic_zoom_2_enlarged)
            }

            // Blurred-face repair gets its own pair of examples.
            RCOcrType.FuzzyFaceRepair -> {
                PictureProcessingExample(R.mipmap.pic_fuzzy_face_1, R.mipmap.pic_fuzzy_face_1_repaired, R.mipmap.pic_fuzzy_face_2, R.mipmap.pic_fuzzy_face_2_repaired)
            }


            else -> {
                // Reached by OldPhotoRepair and by every other type, including ones that are not
                // repair tools, so no type fails to get an example.
                PictureProcessingExample(R.mipmap.pic_old_photo_1, R.mipmap.pic_old_photo_1_repaired, R.mipmap.pic_old_photo_2, R.mipmap.pic_old_photo_2_repaired)
            }
        }
    }
    /**
     * Twelve section headers that share one view id and one icon. Only the label tells them apart,
     * so a click handler keyed on the id cannot distinguish sections.
     */
    fun getTitleTools() = listOf(
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.menu_recognition_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.menu_scan_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.menu_pdf_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_pdf_conversion),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_translation_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_counting_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_qr_code_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.menu_audio_tools),

        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_image_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_photo_repair_tools),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_id_photos),
        HomeMenu(R.id.menu_title_tool, R.mipmap.ic_wntpzh, R.string.title_tools_more_tools))

    /**
     * Picks the text resources for an image conversion screen from an integer type code. The code
     * is stored back into the result as the first argument. The other six are passed by position
     * in the order title, start button, result title, result subtitle, continue button and input
     * tip, going by their names. For example, 4 gives the single-image resize set with the _2 and
     * _3 variants, and 1 or 10 gives the generic convert-images set.
     */
    fun getImageConvertTypeInfo(imageConvertType: Int): ImageConvertTypeInfo{
        return when (imageConvertType) {
            // Codes 2 and 3 share the start, subtitle, continue and tip strings and differ only in
            // title and result title.
            2 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.convert_compress_one_title,
                    R.string.convert_start,
                    R.string.convert_compress_one_result_title,
                    R.string.convert_result_subtitle,
                    R.string.convert_continue,
                    R.string.convert_input_tip
                )
            }

            // Code 3 is the multi-image compress variant of code 2.
            3 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.convert_compress_title,
                    R.string.convert_start,
                    R.string.convert_compress_result_title,
                    R.string.convert_result_subtitle,
                    R.string.convert_continue,
                    R.string.convert_input_tip
                )
            }

            // Codes 4 and 5 use the _2 start and subtitle strings and the _3 continue and tip
            // strings. Only their titles differ.
            4 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.convert_resize_one_title,
                    R.string.convert_start_2,
                    R.string.convert_resize_one_result_title,
                    R.string.convert_result_subtitle_2,
                    R.string.convert_continue_3,
                    R.string.convert_input_tip_3
                )
            }

            // Code 5 is the multi-image resize variant of code 4.
            5 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.convert_resize_title,
                    R.string.convert_start_2,
                    R.string.convert_resize_result_title,
                    R.string.convert_result_subtitle_2,
                    R.string.convert_continue_3,
                    R.string.convert_input_tip_3
                )
            }

            // Codes 6 through 9 share the _3 start and subtitle strings and the _2 continue and
            // tip strings with the else branch. Only the titles differ.
            6 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.menu_png_to_jpg,
                    R.string.convert_start_3,
                    R.string.convert_png_to_jpg_result_title,
                    R.string.convert_result_subtitle_3,
                    R.string.convert_continue_2,
                    R.string.convert_input_tip_2
                )
            }

            // Code 7 is the reverse of code 6: it uses the JPG-to-PNG title and result title.
            7 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.menu_jpg_to_png,
                    R.string.convert_start_3,
                    R.string.convert_jpg_to_png_result_title,
                    R.string.convert_result_subtitle_3,
                    R.string.convert_continue_2,
                    R.string.convert_input_tip_2
                )
            }

            // Code 8 uses the HEIC title and result title.
            8 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.menu_heic_convert,
                    R.string.convert_start_3,
                    R.string.convert_heic_result_title,
                    R.string.convert_result_subtitle_3,
                    R.string.convert_continue_2,
                    R.string.convert_input_tip_2
                )
            }

            // Code 9 uses the RAW title and result title.
            9 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    R.string.menu_raw_convert,
                    R.string.convert_start_3,
                    R.string.convert_raw_result_title,
                    R.string.convert_result_subtitle_3,
                    R.string.convert_continue_2,
                    R.string.convert_input_tip_2
                )
            }

            else -> ImageConvertTypeInfo(
                imageConvertType,
                R.string.menu_convert_images,
                R.string.convert_start_3,
                R.string.convert_image_result_title,
                R.string.convert_result_subtitle_3,
                R.string.convert_continue_2,
                R.string.convert_input_tip_2
            )
        }
    }

    /**
     * Ten counting options, built as IdPhotoBean(label, icon, type). ImageCount itself is not
     * among them. Seven use count_ labels and the last three reuse the menu_ labels from
     * getCountTools.
     */
    fun getImageCountMenu() = listOf(
        IdPhotoBean(R.string.count_steel_tube_count, R.mipmap.ic_c_gg, RCOcrType.SteelTubeCount),
        IdPhotoBean(R.string.count_square_tube_count, R.mipmap.ic_c_fg, RCOcrType.SquareTubeCount),
        IdPhotoBean(R.string.count_oval_tube_count, R.mipmap.ic_c_tyg, RCOcrType.OvalTubeCount),
        IdPhotoBean(R.string.count_rebar_count, R.mipmap.ic_c_gj, RCOcrType.RebarCount),
        IdPhotoBean(R.string.count_round_buckle_count, R.mipmap.ic_c_lk, RCOcrType.RoundBuckleCount),
        IdPhotoBean(R.string.count_frog_count, R.mipmap.ic_c_pk, RCOcrType.FrogCount),
        IdPhotoBean(R.string.count_quick_release_frame_count, R.mipmap.ic_c_kcj, RCOcrType.QuickReleaseFrameCount),
        IdPhotoBean(R.string.menu_construction_site_common_count, R.mipmap.ic_c_gdcy, RCOcrType.ConstructionSiteCommonCount),
        IdPhotoBean(R.string.menu_common_life_count, R.mipmap.ic_c_shcy, RCOcrType.CommonLifeCount),
        IdPhotoBean(R.string.menu_general_statistics, R.mipmap.ic_c_tytj, RCOcrType.GeneralStatistics)
    )

    /**
     * Two audio-to-text entries: importing an audio file, and taking the voice from a video.
     */
    fun getAudio2TextTools() = listOf(
        HomeMenu(R.id.menu_import_audio_to_text, R.mipmap.ic_drypzwz,
            R.string.menu_import_audio_to_text, ocrType = RCOcrType.ImportAudio2Text),
        HomeMenu(R.id.menu_video_voice_to_text, R.mipmap.ic_spsyzwz,
            R.string.menu_video_voice_to_text, ocrType = RCOcrType.VideoVoice2Text)
    )

    /**
     * Four category tiles. Two of their ids end in _2 and differ from the ids in getRecommends, so
     * handlers for both lists must match different ids.
     */
    fun getToolClassification() = listOf(
            HomeMenu(R.id.menu_recognition_tools, R.mipmap.ic_sbgj, R.string.menu_recognition_tools),
            HomeMenu(R.id.menu_scan_tools, R.mipmap.ic_smgj, R.string.menu_scan_tools),
            HomeMenu(R.id.menu_pdf_tools_2, R.mipmap.ic_pdfgj, R.string.menu_pdf_tools),
            HomeMenu(R.id.menu_more_tools_2, R.mipmap.ic_gdgj, R.string.menu_more_tools))

    /**
     * Seven recognition entries. The last three pass an empty string and their type positionally
     * instead of naming ocrType.
     */
    fun homeToolsDistinguish() = listOf(
            HomeMenu(R.id.menu_hand_write_ocr, R.mipmap.ic_home_sxsb, R.string.menu_hand_write_ocr, ocrType = RCOcrType.HandWriteOcr),
            HomeMenu(R.id.menu_image_to_excel, R.mipmap.ic_home_bgsb, R.string.menu_image_to_excel, ocrType = RCOcrType.Image2Excel),
            HomeMenu(R.id.menu_plant_recognition, R.mipmap.ic_home_zwsb, R.string.menu_plant_recognition, ocrType = RCOcrType.PlantRecognition),
            HomeMenu(R.id.menu_flowers_recognition, R.mipmap.ic_home_hhsb, R.string.menu_flowers_recognition, ocrType = RCOcrType.FlowersRecognition),
            HomeMenu(R.id.menu_animals_recognition, R.mipmap.ic_home_dwsb, R.string.menu_animals_recognition, "", RCOcrType.AnimalsRecognition),
            HomeMenu(R.id.menu_fruits_recognition, R.mipmap.ic_home_sgsb, R.string.menu_fruits_recognition, "", RCOcrType.FruitsRecognition),
            HomeMenu(R.id.menu_vegetables_recognition, R.mipmap.ic_home_scsb, R.string.menu_vegetables_recognition, "", RCOcrType.VegetablesRecognition)
    )

    /**
     * Each RecommendAppBean gets a view id, a package-name string, an icon, a label resource and a
     * literal description. The description is fixed text, not a resource, so it does not change
     * with the device locale.
     */
    fun homeToolsRecommendApp() = listOf(
            RecommendAppBean(R.id.app_photorepaint, "com.obrodex.photorepaint",
                    R.mipmap.ic_app_znxflzp, R.string.app_photo_repaint,
                    "智能老照片修复&黑白照上色"),
            RecommendAppBean(R.id.app_audiototext, "com.obrodex.audiototext",
                    R.mipmap.ic_app_yjly, R.string.app_audio_to_text,
                    "一键智能录音转文字识别")
    )

    /**
     * Nine image tool entries, none with an ocrType, so their view ids alone drive dispatch.
     */
    fun getImageTools() = listOf(HomeMenu(R.id.image2word, R.mipmap.ic_wntpzh, R.string.menu_convert_images),
            HomeMenu(R.id.menu_compress_image, R.mipmap.ic_tpys_sigle, R.string.menu_compress_image),
            HomeMenu(R.id.xc_image2Word, R.mipmap.ic_tpys, R.string.menu_compress_images),
            HomeMenu(R.id.mb_crop, R.mipmap.ic_ccxg_sigle, R.string.menu_resize_image),
            HomeMenu(R.id.menu_resize_images, R.mipmap.ic_ccxg, R.string.menu_resize_images_2),
            HomeMenu(R.id.menu_png_to_jpg, R.mipmap.ic_png_2_jpg, R.string.menu_png_to_jpg),
            HomeMenu(R.id.menu_jpg_to_png, R.mipmap.ic_tools_jpg_2_png, R.string.menu_jpg_to_png),
            HomeMenu(R.id.menu_raw_convert, R.mipmap.ic_raw_2_other, R.string.menu_raw_convert),
            HomeMenu(R.id.menu_heic_convert, R.mipmap.ic_heic_2_other, R.string.menu_heic_convert))
    /**
     * Returns the crop screen's confirm-button text for a tool type. The string is resolved
     * through AppUtils.context at call time, so that context must be available and its locale
     * decides the language. For example, PhotoZoomPro gives to_enlarged, RebarCount gives count,
     * and Pdf2Word or PapersIdForeground fall to ocr.
     */
    fun getCropPageButtonText(ocrType: RCOcrType): String {
        return when(ocrType){
            // Types that continue to another step after cropping.
            RCOcrType.Image2Word, RCOcrType.CameraTranslate, RCOcrType.PicToPDF ->{
                AppUtils.context.getString(R.string.next_step)
            }
            // The six scan types that finish by saving. The same six appear in getScanTools.
            RCOcrType.CameraScan, RCOcrType.ContractScan, RCOcrType.BillScan, RCOcrType.NoteScan,
            RCOcrType.TestPaperScan, RCOcrType.PhotoScan ->{
                AppUtils.context.getString(R.string.save)
            }
            // The two repair types that share the repair label; colourising and enlarging get
            // their own labels below.
            RCOcrType.OldPhotoRepair, RCOcrType.FuzzyFaceRepair -> {
                AppUtils.context.getString(R.string.to_repair)
            }
            // Colourising black-and-white photos uses its own label.
            RCOcrType.PaintBlackAndWhitePhoto -> {
                AppUtils.context.getString(R.string.to_colour)
            }
            // Photo enlargement uses its own label.
            RCOcrType.PhotoZoomPro -> {
                AppUtils.context.getString(R.string.to_enlarged)
            }
            // All eleven counting types, matching getCountTools entry for entry.
            RCOcrType.ImageCount,RCOcrType.SteelTubeCount,RCOcrType.SquareTubeCount,RCOcrType.OvalTubeCount,
            RCOcrType.RebarCount,RCOcrType.RoundBuckleCount,RCOcrType.FrogCount,RCOcrType.QuickReleaseFrameCount,
            RCOcrType.ConstructionSiteCommonCount,RCOcrType.CommonLifeCount,RCOcrType.GeneralStatistics ->{
                AppUtils.context.getString(R.string.count)
            }
            else ->{
                // Every type not listed above, including recognition, PDF and translation types
                // other than CameraTranslate.
                AppUtils.context.getString(R.string.ocr)
            }
        }
    }

    /**
     * Seven translation entries. Text translation is the only one without an ocrType.
     */
    fun getHomeTransTools() = listOf(
            HomeMenu(R.id.menu_camera_translate, R.mipmap.ic_pzfy,
                    R.string.menu_camera_translate, ocrType = RCOcrType.CameraTranslate),
            HomeMenu(R.id.menu_text_translate, R.mipmap.ic_wbfy,
                    R.string.menu_text_translate),
            HomeMenu(R.id.menu_documents_translate, R.mipmap.ic_wdfy,
                    R.string.menu_documents_translate, ocrType = RCOcrType.DocumentsTranslate),
            HomeMenu(R.id.menu_import_audio_to_translate, R.mipmap.ic_drypfy,
                    R.string.menu_import_audio_to_translate, ocrType = RCOcrType.ImportAudio2Translate),
            HomeMenu(R.id.menu_video_voice_translate, R.mipmap.ic_spsyfy,
                    R.string.menu_video_voice_translate, ocrType = RCOcrType.VideoVoiceTranslate),
            HomeMenu(R.id.menu_voice_translate, R.mipmap.ic_home_yyfy, R.string.menu_voice_translate, ocrType = RCOcrType.VoiceTranslate),
            HomeMenu(R.id.menu_simultaneous_interpretation, R.mipmap.ic_home_tscy,
                    R.string.menu_simultaneous_interpretation, ocrType = RCOcrType.SimultaneousInterpretation)
    )
}
