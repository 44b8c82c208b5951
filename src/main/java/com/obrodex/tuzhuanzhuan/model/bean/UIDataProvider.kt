package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecommendAppBean

object UIDataProvider {



    /**
     * Each call builds a new list. Entries without a type keep HomeMenu's default type.
     */
    fun getRecommends() = 
        listOf(
            HomeMenu(2131296805, 2131624212, 2131821126),
            HomeMenu(2131296811, 2131624131, 2131821294),
            HomeMenu(2131296785, 2131624126, 2131820974),
            HomeMenu(2131296842, 2131624136, 2131821586),
            HomeMenu(2131296850, 2131624335, 2131821681),
            HomeMenu(2131296874, 2131624384, 2131821795),
            HomeMenu(2131296781, 2131624099, 2131820898),
            HomeMenu(2131296869, 2131624380, 2131821777),
            HomeMenu(2131296800, 2131624204, 2131821103),
            HomeMenu(2131296847, 2131624138, 2131821668),
            HomeMenu(2131296787, 2131624127, 2131820976)
        )




    fun getMineOther() = listOf(
        RCHomeFuncBean(
            2131624260,
            2131821546
        ),
        RCHomeFuncBean(
            2131624259,
            2131820822
        ),
        RCHomeFuncBean(
            2131624263,
            2131821697
        ),
        RCHomeFuncBean(
            2131624258,
            2131820689
        )
    )

    /**
     * These are the four types that getPictureProcessingExample and getCropPageButtonText treat as
     * repair, colour or enlarge.
     */
    fun getRepairTools() = listOf(
        HomeMenu(2131296806, 2131624213, 2131821127, ocrType = RCOcrType.OldPhotoRepair),
        HomeMenu(2131296790, 2131624110, 2131821000, ocrType = RCOcrType.PaintBlackAndWhitePhoto),
        HomeMenu(2131296854, 2131624337, 2131821683, ocrType = RCOcrType.PhotoZoomPro),
        HomeMenu(2131296807, 2131624219, 2131821152, ocrType = RCOcrType.FuzzyFaceRepair)
    )

    fun getUniversalRecognition() = listOf(
        HomeMenu(2131296853, 2131624165, 2131821018),
        HomeMenu(2131296852, 2131624164, 2131821021),
        HomeMenu(2131296855, 2131624121, 2131821027),
        HomeMenu(2131296799, 2131624203, 2131821100)
    )

    /**
     * A new ArrayList is built per call, so callers may change the result without affecting later
     * calls.
     */
    fun getHomeToolsRecommends(): List<HomeMenu> {
        val list = ArrayList<HomeMenu>()
        list.addAll(listOf(HomeMenu(2131296832, 2131624160, 2131821241, ocrType = RCOcrType.CameraWords),
            HomeMenu(2131296865, 2131624172, 2131821766, ocrType = RCOcrType.UniversalRecognition)))
        // ImageCount is placed third, between UniversalRecognition and Image2Excel. On devices
        // below N it is left out and the list has six entries instead of seven, so positions after
        // the second move up by one.
        if (supportImageCount()) {
            list.addAll(listOf(HomeMenu(2131296843, 2131624305, 2131821588, ocrType = RCOcrType.ImageCount)))
        }
        list.addAll(listOf(HomeMenu(2131296774, 2131624119, 2131821013, ocrType = RCOcrType.Image2Excel),
                           HomeMenu(2131296864, 2131624171, 2131821765, ocrType = RCOcrType.CameraScan),
                           HomeMenu(2131296858, 2131624331, 2131821017, "", RCOcrType.Image2Word),
                           HomeMenu(2131296873, 2131624334, 2131821792, ocrType = RCOcrType.PapersIdForeground)))
        return list
    }

    /**
     * The first two entries are the same types and values as the last and fourth-last entries of
     * getHomeToolsRecommends.
     */
    fun getScanTools(): List<HomeMenu> {
        val list = ArrayList<HomeMenu>()
        list.addAll(listOf(
            HomeMenu(2131296873, 2131624334, 2131821792, ocrType = RCOcrType.PapersIdForeground),
            HomeMenu(2131296864, 2131624171, 2131821765, ocrType = RCOcrType.CameraScan),
            HomeMenu(2131296793, 2131624181, 2131821048, ocrType = RCOcrType.ContractScan),
            HomeMenu(2131296827, 2131624247, 2131821315, ocrType = RCOcrType.BillScan),
            HomeMenu(2131296875, 2131624385, 2131821800, ocrType = RCOcrType.PhotoScan),
            HomeMenu(2131296775, 2131624045, 2131820762, ocrType = RCOcrType.NoteScan),
            HomeMenu(2131296841, 2131624303, 2131821583, ocrType = RCOcrType.TestPaperScan)))
        return list
    }
    fun homeToolsOther2Pdf() = listOf(HomeMenu(2131296857, 2131624161, 2131821016, ocrType = RCOcrType.PicToPDF),
                       HomeMenu(2131296868, 2131624162, 2131821046, ocrType = RCOcrType.Word2Pdf),
                       HomeMenu(2131296782, 2131624140, 2131821012, ocrType = RCOcrType.Excel2Pdf),
                       HomeMenu(2131296830, 2131624159, 2131821045, ocrType = RCOcrType.Ppt2Pdf))
    /**
     * The last four entries repeat the types of homeToolsOther2Pdf, after the six Pdf2
     * conversions. The PicToPDF entry here differs from the one in homeToolsOther2Pdf in its
     * second value.
     */
    fun homeToolsPdf2Other() = listOf(HomeMenu(2131296826, 2131624158, 2131821044, ocrType = RCOcrType.Pdf2Word),
                       HomeMenu(2131296824, 2131624156, 2131821042, ocrType = RCOcrType.Pdf2Image),
                       HomeMenu(2131296821, 2131624153, 2131821041, ocrType = RCOcrType.Pdf2Excel),
                       HomeMenu(2131296823, 2131624155, 2131821043, ocrType = RCOcrType.Pdf2PPT),
                       HomeMenu(2131296825, 2131624157, 2131821030, ocrType = RCOcrType.Pdf2Txt),
                       HomeMenu(2131296822, 2131624154, 2131821029, ocrType = RCOcrType.Pdf2Html),
                       HomeMenu(2131296857, 2131624330, 2131821016, ocrType = RCOcrType.PicToPDF),
                       HomeMenu(2131296868, 2131624162, 2131821046, ocrType = RCOcrType.Word2Pdf),
                       HomeMenu(2131296782, 2131624140, 2131821012, ocrType = RCOcrType.Excel2Pdf),
                       HomeMenu(2131296830, 2131624159, 2131821045, ocrType = RCOcrType.Ppt2Pdf))
    fun homeToolsPdfEdit() = listOf(HomeMenu(2131296817, 2131624149, 2131821039, ocrType = RCOcrType.PdfSize),
                         HomeMenu(2131296815, 2131624147, 2131821031, ocrType = RCOcrType.PdfWatermark),
                         HomeMenu(2131296816, 2131624148, 2131821038, ocrType = RCOcrType.PdfSign),
                         HomeMenu(2131296820, 2131624152, 2131821032, ocrType = RCOcrType.PdfCompress),
                         HomeMenu(2131296818, 2131624150, 2131821034, ocrType = RCOcrType.PdfDirection),
                         HomeMenu(2131296814, 2131624146, 2131821035, ocrType = RCOcrType.PdfEncrypt),
                         HomeMenu(2131296819, 2131624151, 2131821036, ocrType = RCOcrType.PdfExtractImage),
                         HomeMenu(2131296812, 2131624143, 2131821037, ocrType = RCOcrType.PdfMerge),
                         HomeMenu(2131296809, 2131624142, 2131821040, ocrType = RCOcrType.PdfSplit),
                         HomeMenu(2131296813, 2131624144, 2131821033, ocrType = RCOcrType.PdfDecryption))


    // Image counting is only offered on Android 7.0 (N) and newer
    fun supportImageCount() = android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.N

    fun getQRCordTools() = listOf(
        HomeMenu(2131296836, 2131624289, 2131821413, ocrType = RCOcrType.QRCodeRecognize),
        HomeMenu(2131296837, 2131624328, 2131821422, ocrType = RCOcrType.CreateQRCode)
    )

    /**
     * AUTO is added only when auto is true, so every later entry shifts by one: ZH sits at index 0
     * when auto is false and at index 1 when it is true. Callers that store a position must ask
     * with the same flag. The result holds 25 languages, or 26 with AUTO.
     */
    fun getTranLangTypeList(auto: Boolean): List<RCTranLangType> {
        val list = ArrayList<RCTranLangType>()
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
     * Keys match getLangTypeList one for one, so every type that list offers has an entry. Any
     * other RCLangType looks up as null. CHN_ENG maps to AUTO and CHN maps to CHT, not ZH. mapOf
     * keeps insertion order when the map is iterated.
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
     * Same ten types, in the same order, as the keys of langToTranLangMap.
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
     * Original comes first, so index 0 is the unfiltered choice.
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
     * ImageCount leads this list whatever the SDK level, unlike getHomeToolsRecommends.
     */
    fun getCountTools() = listOf(HomeMenu(2131296843, 2131624305, 2131821588, ocrType = RCOcrType.ImageCount),
                     HomeMenu(2131296788, 2131624108, 2131820980, ocrType = RCOcrType.SteelTubeCount),
                     HomeMenu(2131296783, 2131624101, 2131820951, ocrType = RCOcrType.SquareTubeCount),
                     HomeMenu(2131296860, 2131624346, 2131821702, ocrType = RCOcrType.OvalTubeCount),
                     HomeMenu(2131296789, 2131624109, 2131820983, ocrType = RCOcrType.RebarCount),
                     HomeMenu(2131296804, 2131624210, 2131821114, ocrType = RCOcrType.RoundBuckleCount),
                     HomeMenu(2131296828, 2131624248, 2131821317, ocrType = RCOcrType.FrogCount),
                     HomeMenu(2131296801, 2131624206, 2131821108, ocrType = RCOcrType.QuickReleaseFrameCount),
                     HomeMenu(2131296786, 2131624106, 2131820975, ocrType = RCOcrType.ConstructionSiteCommonCount),
                     HomeMenu(2131296840, 2131624294, 2131821567, ocrType = RCOcrType.CommonLifeCount),
                     HomeMenu(2131296861, 2131624347, 2131821703, ocrType = RCOcrType.GeneralStatistics))
    fun getIdentificationPhotoTools() = listOf(
        HomeMenu(2131296867, 2131624376, 2131821768),
        HomeMenu(2131296870, 2131624332, 2131821250),
        HomeMenu(2131296803, 2131624018, 2131821699),
        HomeMenu(2131296798, 2131624202, 2131821095),
        HomeMenu(2131296872, 2131624333, 2131821787),
        HomeMenu(2131296776, 2131624085, 2131820842),
        HomeMenu(2131296794, 2131624182, 2131821051),
        HomeMenu(2131296802, 2131624207, 2131821111),
        HomeMenu(2131296833, 2131624270, 2131821370)
    )

    /**
     * The PapersIdForeground entry here uses a different second value from the one in
     * getHomeToolsRecommends and getScanTools.
     */
    fun getHomeFunction() = listOf(HomeMenu(2131296873, 2131624177, 2131821792, ocrType = RCOcrType.PapersIdForeground),
                        HomeMenu(2131296846, 2131624137, 2131821242, ocrType = RCOcrType.HandWriteOcr),
                        HomeMenu(2131296774, 2131624119, 2131821013, ocrType = RCOcrType.Image2Excel),
                        HomeMenu(2131296810, 2131624131, 2131821291),
                        HomeMenu(2131296865, 2131624172, 2131821766, ocrType = RCOcrType.UniversalRecognition),
                        HomeMenu(2131296792, 2131624128, 2131821004, ocrType = RCOcrType.FlowersRecognition),
                        HomeMenu(2131296876, 2131624178, 2131821801, ocrType = RCOcrType.PlantRecognition),
                        HomeMenu(2131296808, 2131624129, 2131821159)
                        )

    fun getHomeItem1() = listOf(HomeMenu(2131296777, 2131624090, 2131821014),
                     HomeMenu(2131296832, 2131624269, 2131820775, ocrType = RCOcrType.CameraWords))
    /**
     * Mixes typed and untyped entries. Untyped ones keep HomeMenu's default type.
     */
    fun getHomeItem2() = listOf(HomeMenu(2131296867, 2131624376, 2131821768),
                     HomeMenu(2131296803, 2131624018, 2131821699),
                     HomeMenu(2131296798, 2131624202, 2131821095),
                     HomeMenu(2131296872, 2131624383, 2131821787),
                     HomeMenu(2131296858, 2131624331, 2131821017, "", RCOcrType.Image2Word),
                     HomeMenu(2131296829, 2131624249, 2131821343),
                     HomeMenu(2131296806, 2131624213, 2131821127, ocrType = RCOcrType.OldPhotoRepair),
                     HomeMenu(2131296792, 2131624128, 2131821004, ocrType = RCOcrType.FlowersRecognition),
                     HomeMenu(2131296807, 2131624219, 2131821152, ocrType = RCOcrType.FuzzyFaceRepair),
                     HomeMenu(2131296837, 2131624293, 2131821422, ocrType = RCOcrType.CreateQRCode),
                     HomeMenu(2131296873, 2131624177, 2131821792, ocrType = RCOcrType.PapersIdForeground),
                     HomeMenu(2131296857, 2131624161, 2131821016, ocrType = RCOcrType.PicToPDF))

    /**
     * Only three types have their own values. OldPhotoRepair and every other type share the else
     * values.
     */
    fun getPictureProcessingExample(ocrType: RCOcrType): PictureProcessingExample {
        return when (ocrType) {
            RCOcrType.PaintBlackAndWhitePhoto -> {
                PictureProcessingExample(2131624463, 2131624464, 2131624465, 2131624466)
            }

            RCOcrType.PhotoZoomPro -> {
                PictureProcessingExample(2131624507, 2131624508, 2131624509, 2131624510)
            }

            RCOcrType.FuzzyFaceRepair -> {
                PictureProcessingExample(2131624484, 2131624485, 2131624486, 2131624487)
            }


            else -> {
                PictureProcessingExample(2131624495, 2131624496, 2131624497, 2131624498)
            }
        }
    }
    /**
     * All twelve entries share their first two values. Only the third differs.
     */
    fun getTitleTools() = listOf(
        HomeMenu(2131297723, 2131624375, 2131821414),
        HomeMenu(2131297723, 2131624375, 2131821585),
        HomeMenu(2131297723, 2131624375, 2131821291),
        HomeMenu(2131297723, 2131624375, 2131821295),
        HomeMenu(2131297723, 2131624375, 2131820973),
        HomeMenu(2131297723, 2131624375, 2131821102),
        HomeMenu(2131297723, 2131624375, 2131820897),
        HomeMenu(2131297723, 2131624375, 2131821126),

        HomeMenu(2131297723, 2131624375, 2131821680),
        HomeMenu(2131297723, 2131624375, 2131821778),
        HomeMenu(2131297723, 2131624375, 2131821365),
        HomeMenu(2131297723, 2131624375, 2131821381))

    /**
     * Only codes 2 through 9 have their own branch. Any other value, including 0, 1 and negatives,
     * gets the else values. The passed code is stored unchanged in every case. Pairs 2/3 and 4/5
     * differ only in their second and fourth values, and codes 6 to 9 differ from each other in
     * those same two slots.
     */
    fun getImageConvertTypeInfo(imageConvertType: Int): ImageConvertTypeInfo{
        return when (imageConvertType) {
            2 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821578,
                    2131821611,
                    2131821579,
                    2131820818,
                    2131820823,
                    2131821329
                )
            }

            3 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821199,
                    2131821611,
                    2131821200,
                    2131820818,
                    2131820823,
                    2131821329
                )
            }

            4 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821580,
                    2131821613,
                    2131821581,
                    2131821393,
                    2131820826,
                    2131821331
                )
            }

            5 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821201,
                    2131821613,
                    2131821202,
                    2131821393,
                    2131820826,
                    2131821331
                )
            }

            6 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821343,
                    2131821614,
                    2131821344,
                    2131821689,
                    2131820824,
                    2131821330
                )
            }

            7 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821100,
                    2131821614,
                    2131821101,
                    2131821689,
                    2131820824,
                    2131821330
                )
            }

            8 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821001,
                    2131821614,
                    2131821002,
                    2131821689,
                    2131820824,
                    2131821330
                )
            }

            9 -> {
                ImageConvertTypeInfo(
                    imageConvertType,
                    2131821372,
                    2131821614,
                    2131821373,
                    2131821689,
                    2131820824,
                    2131821330
                )
            }

            else -> ImageConvertTypeInfo(
                imageConvertType,
                2131821767,
                2131821614,
                2131821067,
                2131821689,
                2131820824,
                2131821330
            )
        }
    }

    /**
     * Same count types, in the same order, as getCountTools minus its leading ImageCount entry.
     */
    fun getImageCountMenu() = listOf(
        IdPhotoBean(2131820979, 2131624051, RCOcrType.SteelTubeCount),
        IdPhotoBean(2131820943, 2131624049, RCOcrType.SquareTubeCount),
        IdPhotoBean(2131821701, 2131624061, RCOcrType.OvalTubeCount),
        IdPhotoBean(2131820982, 2131624052, RCOcrType.RebarCount),
        IdPhotoBean(2131821113, 2131624057, RCOcrType.RoundBuckleCount),
        IdPhotoBean(2131821316, 2131624058, RCOcrType.FrogCount),
        IdPhotoBean(2131821107, 2131624055, RCOcrType.QuickReleaseFrameCount),
        IdPhotoBean(2131820975, 2131624050, RCOcrType.ConstructionSiteCommonCount),
        IdPhotoBean(2131821567, 2131624060, RCOcrType.CommonLifeCount),
        IdPhotoBean(2131821703, 2131624062, RCOcrType.GeneralStatistics)
    )

    /**
     * Each entry carries the type that selects its audio source.
     */
    fun getAudio2TextTools() = listOf(
        HomeMenu(2131296779, 2131624092,
            2131821079, ocrType = RCOcrType.ImportAudio2Text),
        HomeMenu(2131296845, 2131624308,
            2131821739, ocrType = RCOcrType.VideoVoice2Text)
    )

    /**
     * Four entries whose first values differ from the single first value shared by getTitleTools.
     */
    fun getToolClassification() = listOf(
            HomeMenu(2131297721, 2131624290, 2131821414),
            HomeMenu(2131297722, 2131624304, 2131821585),
            HomeMenu(2131297720, 2131624245, 2131821291),
            HomeMenu(2131297719, 2131624107, 2131820976))

    fun homeToolsDistinguish() = listOf(
            HomeMenu(2131296846, 2131624137, 2131821242, ocrType = RCOcrType.HandWriteOcr),
            HomeMenu(2131296774, 2131624119, 2131821013, ocrType = RCOcrType.Image2Excel),
            HomeMenu(2131296876, 2131624178, 2131821801, ocrType = RCOcrType.PlantRecognition),
            HomeMenu(2131296792, 2131624128, 2131821004, ocrType = RCOcrType.FlowersRecognition),
            HomeMenu(2131296780, 2131624122, 2131820875, "", RCOcrType.AnimalsRecognition),
            HomeMenu(2131296839, 2131624135, 2131821547, "", RCOcrType.FruitsRecognition),
            HomeMenu(2131296838, 2131624134, 2131821424, "", RCOcrType.VegetablesRecognition)
    )

    fun homeToolsRecommendApp() = listOf(
            RecommendAppBean(2131296772, "com.obrodex.photorepaint",
                    2131624038, 2131821797,
                    "智能老照片修复&黑白照上色"),
            RecommendAppBean(2131296770, "com.obrodex.audiototext",
                    2131624036, 2131821783,
                    "一键智能录音转文字识别")
    )

    fun getImageTools() = listOf(HomeMenu(2131296866, 2131624375, 2131821767),
            HomeMenu(2131296856, 2131624339, 2131821065),
            HomeMenu(2131296855, 2131624338, 2131821063),
            HomeMenu(2131296849, 2131624069, 2131821072),
            HomeMenu(2131296848, 2131624068, 2131821071),
            HomeMenu(2131296829, 2131624249, 2131821343),
            HomeMenu(2131296799, 2131624326, 2131821100),
            HomeMenu(2131296834, 2131624271, 2131821372),
            HomeMenu(2131296791, 2131624111, 2131821001))
    /**
     * Reads AppUtils.context at call time, so that context must be set before this runs. The text
     * follows the locale current at that moment. Any type not listed, such as HandWriteOcr or
     * Image2Excel, falls to the OCR label.
     */
    fun getCropPageButtonText(ocrType: RCOcrType): String {
        return when(ocrType){
            RCOcrType.Image2Word, RCOcrType.CameraTranslate, RCOcrType.PicToPDF ->{
                AppUtils.context.getString(R.string.next_step)
            }
            RCOcrType.CameraScan, RCOcrType.ContractScan, RCOcrType.BillScan, RCOcrType.NoteScan,
            RCOcrType.TestPaperScan, RCOcrType.PhotoScan ->{
                AppUtils.context.getString(R.string.save)
            }
            RCOcrType.OldPhotoRepair, RCOcrType.FuzzyFaceRepair -> {
                AppUtils.context.getString(R.string.to_repair)
            }
            RCOcrType.PaintBlackAndWhitePhoto -> {
                AppUtils.context.getString(R.string.to_colour)
            }
            RCOcrType.PhotoZoomPro -> {
                AppUtils.context.getString(R.string.to_enlarged)
            }
            // Holds ImageCount plus every type from getImageCountMenu. A new count type must be
            // added here as well, or its button falls to the OCR label.
            RCOcrType.ImageCount,RCOcrType.SteelTubeCount,RCOcrType.SquareTubeCount,RCOcrType.OvalTubeCount,
            RCOcrType.RebarCount,RCOcrType.RoundBuckleCount,RCOcrType.FrogCount,RCOcrType.QuickReleaseFrameCount,
            RCOcrType.ConstructionSiteCommonCount,RCOcrType.CommonLifeCount,RCOcrType.GeneralStatistics ->{
                AppUtils.context.getString(R.string.count)
            }
            else ->{
                AppUtils.context.getString(R.string.ocr)
            }
        }
    }

    /**
     * The second entry has no type and keeps HomeMenu's default.
     */
    fun getHomeTransTools() = listOf(
            HomeMenu(2131296831, 2131624268,
                    2131821234, ocrType = RCOcrType.CameraTranslate),
            HomeMenu(2131296862, 2131624372,
                    2131821756),
            HomeMenu(2131296863, 2131624373,
                    2131821757, ocrType = RCOcrType.DocumentsTranslate),
            HomeMenu(2131296778, 2131624091,
                    2131820869, ocrType = RCOcrType.ImportAudio2Translate),
            HomeMenu(2131296844, 2131624307,
                    2131821593, ocrType = RCOcrType.VideoVoiceTranslate),
            HomeMenu(2131296871, 2131624176, 2131821786, ocrType = RCOcrType.VoiceTranslate),
            HomeMenu(2131296859, 2131624168,
                    2131821696, ocrType = RCOcrType.SimultaneousInterpretation)
    )
}
