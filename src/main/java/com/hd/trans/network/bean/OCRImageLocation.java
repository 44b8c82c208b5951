package com.hd.trans.network.bean;

/**
 * Where an OCR result's words stand in the picture (OCRImageResult's location); no caller reads a member of it.
 */
public class OCRImageLocation {
}
