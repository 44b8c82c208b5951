/*
 * Declares typed get/set accessors over one key-value store, and PreferenceMgr turns this
 * interface into a working object through PreferenceProxy.create, which reads the @Get or @Set key
 * on each method. Each key constant below is shared by a saver and its getter. The @Get defaults
 * apply while nothing has been saved yet, so the first-run, OCR guide and protocol flags start as
 * true.
 */
package com.hd.trans.network;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.Set;

/**
 * 通用偏好设置数据
 */
@FileName("preference.common")
public interface CommonPreference {

    String FIRST_RUN = "first_run";
    String APP_START_COUNT = "app_start_count";
    String SHOW_GUIDE = "show_guide";
    String SHOW_GUIDE_OCR = "show_guide_ocr";
    String SHOW_PROTOCOL = "show_protocol";
    /**
     * Holds the offset in milliseconds of server time minus device time, as
     * PreferenceMgr.saveServerTimeStamp computes it.
     */
    String SERVER_TIME_DISTANCE = "server_time_distance";
    String TranslationFile = "translation_file";
    String SHOW_NOTIFICATION_DIALOG = "show_notification_dialog";

    @Set(FIRST_RUN)
    void saveFirstRun(boolean firstRun);

    @Get(value = FIRST_RUN, defaultBoolean = true)
    boolean isFirstRun();

    @Set(APP_START_COUNT)
    void saveAppStartCount(int count);

    @Get(APP_START_COUNT)
    int getAppStartCount();

    @Set(SHOW_GUIDE)
    void saveShowGuide(boolean showGuide);

    @Get(value = SHOW_GUIDE, defaultBoolean = false)
    boolean isShowGuide();

    @Set(SHOW_GUIDE_OCR)
    void saveShowGuideOCR(boolean showGuide);

    @Get(value = SHOW_GUIDE_OCR, defaultBoolean = true)
    boolean isShowGuideOCR();

    @Set(SHOW_PROTOCOL)
    void saveShowProtocol(boolean showProtocol);

    @Get(value = SHOW_PROTOCOL, defaultBoolean = true)
    boolean isShowProtocol();

    //服务器时间与当前设备时间戳的差距
    @Set(SERVER_TIME_DISTANCE)
    void saveTimeDistance(long distance);

    @Get(SERVER_TIME_DISTANCE)
    long getTimeDistance();

    //保存翻译文件所用的语言
    @Set(TranslationFile)
    void saveTranslationFileLanguage(String language);

    @Get(TranslationFile)
    String getTranslationFileLanguage();


    @Set(SHOW_NOTIFICATION_DIALOG)
    void saveNotificationDialogTime(long timestamp);

    /**
     * Zero, the default, means no time has been saved, and PreferenceMgr reads that as the dialog
     * still being allowed.
     */
    @Get(value = SHOW_NOTIFICATION_DIALOG, defaultLong = 0L)
    long notificationDialogLastTime();

}
