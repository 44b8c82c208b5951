/*
 * Defines a fixed list of app features. Each feature has an integer code, a Chinese display label,
 * an optional string tag and an optional icon resource. The tag and the icon are empty or zero
 * unless they are given. The companion object groups the counting features together.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.R

/**
 * The properties are declared var, so an assignment changes the single shared constant for the
 * whole process. The enum is not copied.
 */
enum class RCOcrType(var value:Int,var des:String,var ocr:String = "",var icon:Int = 0) {
    Image2Excel(1, "表格识别", "ocr"),
    Image2Word(2, "图片转Word", "ocr"),
    CameraWords(3, "拍照扫描", "ocr"),
    CameraScan(4, "文件扫描"),
    /**
     * The front and back constants have the same label and icon. Only value and the ocr tag tell
     * them apart.
     */
    PapersIdForeground(5, "身份证","jpg2idcardfront",icon = R.drawable.cert_idcard),//face
    PapersIdBackground(6, "身份证","jpg2idcardback",icon = R.drawable.cert_idcard),//back
    PagersBankCard(7, "银行卡","jpg2bankcard",icon = R.drawable.cert_bankcard),
    PagersBusiness(8, "营业执照","jpg2businesslicence",icon = R.drawable.cert_business),
    PagersPassport(9, "护照","jpg2passport",icon = R.drawable.cert_passport),
    PagersDriver(10, "驾驶证","jpg2drivinglicense",icon = R.drawable.cert_driver),
    PagersDriving(11, "行驶证","jpg2vehiclelicense",icon = R.drawable.cert_driving),
    CameraTranslate(12, "拍照翻译", "ocr"),
    Pdf2PPT(13, "PDF转PPT", "pdf2ppt"),
    Pdf2Word(14, "PDF转Word", "ocr"),
    Pdf2Excel(15, "PDF转Excel", "pdf2excel"),
    PicToPDF(16, "图片转PDF"),

    PagersTicketAdd(17,"添加证件"),

    /**
     * These six constants all share the tag "objectRecognition". That tag alone cannot tell which
     * recognition was chosen, so callers need the constant itself or its value.
     */
    UniversalRecognition(18, "万物扫描", "objectRecognition"),
    FlowersRecognition(19, "看图识花", "objectRecognition"),
    PlantRecognition(20, "植物识别", "objectRecognition"),
    AnimalsRecognition(21, "动物识别", "objectRecognition"),
    FruitsRecognition(22, "水果识别", "objectRecognition"),
    VegetablesRecognition(23, "蔬菜识别", "objectRecognition"),

    /**
     * Up to here value equals ordinal plus one. The codes then jump from 24 to 27, so Pdf2Txt has
     * ordinal 24 but value 27. A lookup must match on value, not on position.
     */
    Pdf2Image(24, "PDF转图片", "pdf2jpg"),
    Pdf2Txt(27, "PDF转TXT", "pdf2txt"),
    Pdf2Html(28, "PDF转HTML", "pdf2html"),
    Word2Pdf(29, "Word转PDF", "word2pdf"),
    Ppt2Pdf(30, "PPT转PDF", "ppt2pdf"),
    Excel2Pdf(31, "EXCEL转PDF", "excel2pdf"),
    PdfWatermark(32, "PDF加水印"),
    PdfSign(33, "PDF签名"),
    PdfCompress(34, "PDF压缩"),
    PdfEncrypt(35, "PDF加密"),
    PdfDirection(36, "PDF转方向"),
    PdfSize(37, "PDF调尺寸"),

    DocumentsTranslate(38, "文档翻译","fanyi"),
    /**
     * Two constants share the "voice2text" tag. They differ only in value and label.
     */
    ImportAudio2Text(39, "导入音频转文字","voice2text"),
    VideoVoice2Text(40, "视频声音转文字","voice2text"),
    ImportAudio2Translate(41, "导入音频翻译"),
    VideoVoiceTranslate(42, "视频声音翻译"),
    IdPhotoOneInch(43, "一寸证件照"),
    IdPhotoTwoInch(44, "二寸证件照"),
    IdPhotoResume(45, "简历照"),
    IdPhotoCET(46, "四六级证件照"),
    IdPhotoCommon(47, "常用证件照"),
    IdPhotoPassPort(48, "护照签证"),
    IdPhotoTest(49, "考试证件照"),
    IdPhotoOther(50, "其他证件照"),
    IdPhotoCustom(51, "自定义证件照"),

    /**
     * The empty third argument is the same as the default. Leaving it out would change nothing.
     */
    ImageCount(52,"扫描计数",""),
    HandWriteOcr(53,"手写识别","handwriting"),
    ImportImageOcr(54,"导入图片识别","ocr"),
    QRCodeRecognize(55,"识别二维码"),
    OldPhotoRepair(56,"修复老旧照片"),//图片修复
    PaintBlackAndWhitePhoto(57,"黑白照上色"),
    PhotoZoomPro(58,"图片无损放大"),
    FuzzyFaceRepair(59,"修复人脸模糊"),
    CreateQRCode(60,"制作二维码"),

    ContractScan(61,"合同资料扫描",""),
    BillScan(62,"票据扫描",""),
    NoteScan(63,"手稿扫描",""),
    TestPaperScan(64,"试卷扫描",""),
    PhotoScan(65,"照片扫描",""),

    PdfExtractImage(66,"PDF提取图片",""),
    PdfMerge(67,"PDF合并",""),
    PdfSplit(68,"PDF拆分",""),
    PdfDecryption(69,"PDF解密",""),

    VoiceTranslate(70,"语音翻译",""),
    SimultaneousInterpretation(71,"同声翻译",""),

    /**
     * ScanCount has the same label as ImageCount, but isImageCount returns false for it. Two equal
     * labels do not mean equal behaviour.
     */
    ScanCount(72,"扫描计数",""),

    SteelTubeCount(73,"钢管计数",""),
    SquareTubeCount(74,"方管计数",""),
    OvalTubeCount(75,"椭圆管计数",""),
    RebarCount(76,"钢筋计数",""),//数钢筋
    RoundBuckleCount(77,"轮扣计数",""),
    FrogCount(78,"盘扣计数",""),
    QuickReleaseFrameCount(79,"快拆架计数",""),
    ConstructionSiteCommonCount(80,"工地常用",""),

    CommonLifeCount(81,"生活常用",""),

    GeneralStatistics(82,"通用统计",""),

    UniversalImageConversion(83,"万能图片转换",""),
    SingleImageCompression(84,"单张图片压缩",""),
    MultipleImageCompression(85,"多张图片压缩",""),
    SheetSizeModification(86,"单张尺寸修改",""),
    MultipleSizeModification(87,"多张尺寸修改",""),
    PNGTurningJPG(88,"PNG转JPG",""),
    JPGTurningPNG(89,"JPG转PNG",""),
    HeicTurningOther(90,"Heic转其他",""),
    RAWTurningOther(91,"raw转其他",""),
    ImageWatermarking(92,"图片加水印",""),
    RemoveImageWatermark(93,"图片去水印",""),
    ChangePhotoBackground(94,"照片换背景",""),
    RemoveBackground(95,"抠图去背景","");

    companion object {
        /**
         * Returns true for exactly eleven constants: ImageCount and the run with values 73 to 82.
         * It compares each one by identity, so RebarCount gives true and ScanCount gives false. A
         * new counting type must be added here by hand.
         */
        fun isImageCount(ocrType: RCOcrType): Boolean{
            //是否是计数
            return ocrType == ImageCount
                    || ocrType == SteelTubeCount
                    || ocrType == SquareTubeCount
                    || ocrType == OvalTubeCount
                    || ocrType == RebarCount
                    || ocrType == RoundBuckleCount
                    || ocrType == FrogCount
                    || ocrType == QuickReleaseFrameCount
                    || ocrType == ConstructionSiteCommonCount
                    || ocrType == CommonLifeCount
                    || ocrType == GeneralStatistics
        }
    }
}
