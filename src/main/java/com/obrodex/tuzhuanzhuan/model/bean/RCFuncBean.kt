package com.obrodex.tuzhuanzhuan.model.bean

/**
 * A function of the camera screen's picker: the type it works under, shown by that type's name. The ID photo
 * function works under the size the screen was opened for (MainFunctionFragment sets it; one inch by default).
 */
enum class RCFuncBean(var ocrType: RCOcrType) {
    UNIVERSAL_RECOGNITION(RCOcrType.UniversalRecognition),
    FLOWERS_RECOGNITION(RCOcrType.FlowersRecognition),
    PLANTS_RECOGNITION(RCOcrType.PlantRecognition),
    ANIMALS_RECOGNITION(RCOcrType.AnimalsRecognition),
    FRUITS_RECOGNITION(RCOcrType.FruitsRecognition),
    VEGETABLES_RECOGNITION(RCOcrType.VegetablesRecognition),
    IMAGE_COUNTER(RCOcrType.ImageCount),
    OCR_CAMERA_TRANSLATE(RCOcrType.CameraTranslate),
    OCR_EXCEL(RCOcrType.Image2Excel),
    OCR_IMAGE2WORD(RCOcrType.Image2Word),
    OCR_IMAGE_KNOWN_WORDS(RCOcrType.CameraWords),
    OCR_IMAGE_KNOWN_WORDS_HAND(RCOcrType.HandWriteOcr),
    OCR_CAMERA_SCAN(RCOcrType.CameraScan),
    OCR_IMAGE_PDF(RCOcrType.PicToPDF),
    OCR_ID_SCAN(RCOcrType.PapersIdForeground),
    ID_PHOTO(RCOcrType.IdPhotoOneInch),
    CONTRACT_SCAN(RCOcrType.ContractScan),
    BILL_SCAN(RCOcrType.BillScan),
    NOTE_SCAN(RCOcrType.NoteScan),
    TEST_PAPER_SCAN(RCOcrType.TestPaperScan),
    PHOTO_SCAN(RCOcrType.PhotoScan);

    val funcName: String
        get() = ocrType.des
}
