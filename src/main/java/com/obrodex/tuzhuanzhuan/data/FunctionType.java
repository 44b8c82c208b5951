/*
 * Lists the image functions the app offers, each pairing a display name, an interface type string
 * and a class to open.
 */
package com.obrodex.tuzhuanzhuan.data;

import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity;

import java.io.Serializable;

/**
 * 图片功能
 */
public enum FunctionType implements Serializable {

    ADD_IMAGE_WATERMARK("图片加水印", "watermark", AddWatermarkImagePreViewFragment.class),
    REMOVE_IMAGE_WATERMARK("图片去水印", "del_img_watermark", RemoveImageWatermarkActivity.class),
    /**
     * OTHER carries only a name; its interfaceType and aClass are null, so any caller reading them
     * must handle null.
     */
    OTHER("其他", null, null);

    //页面名称
    public String pageName;
    //接口名称
    public String interfaceType;

    //跳转
    public Class aClass;

    FunctionType(String pageName, String interfaceType, Class aClass) {
        this.pageName = pageName;
        this.interfaceType = interfaceType;
        this.aClass = aClass;
    }
}
