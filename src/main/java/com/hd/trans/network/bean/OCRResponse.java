package com.hd.trans.network.bean;

/** Answer of api/v4/quickocr (ApiService.photoOCR): the code and message. */
public class OCRResponse extends DataResponse {
}
