/*
 * Declares the translation feature's stored settings and usage counters as methods that
 * PreferenceProxy turns into reads and writes of the "preference.translate.v2" preferences file.
 * Methods with a @KeyExtension date parameter keep one value per date string, because the proxy
 * appends that argument to the key; the other methods each hold a single value.
 */
package com.hd.trans.network;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.KeyExtension;
import com.hd.trans.network.annotation.Param;
import com.hd.trans.network.annotation.Set;

@FileName("preference.translate.v2")
public interface TranslatePreference {

    /**
     * These constants are base keys. Per-date methods append the date argument to them, so a
     * stored key is "text_used_count" followed directly by the date string.
     */
    String PHOTO_TO_LANGUAGE = "photo_to_language";


    String TEXT_USED_COUNT = "text_used_count";
    String PHOTO_USED_COUNT = "photo_used_count";
    String VOICE_SPEED = "voice_speed";
    String ALI_TOKEN = "ali_token";
    String VOICE_USED_COUNT = "voice_used_count";
    String CASHIER_FORCED_SHOWED = "cashier_forced_showed";
    String TRANSLATE_AFTER_CASHIER_COUNT = "translate_after_cashier_count";

    /**
     * Returns "英语" until a value has been saved.
     */
    @Get(value = PHOTO_TO_LANGUAGE, defaultString = "英语")
    String getPhotoToLanguage();

    @Set(PHOTO_TO_LANGUAGE)
    void savePhotoToLanguage(String isOneLevel);



    @Get(TEXT_USED_COUNT)
    int getTextUsedCount(@KeyExtension String date);

    @Set(TEXT_USED_COUNT)
    void saveTextUsedCount(@KeyExtension String date, @Param int count);



    @Get(PHOTO_USED_COUNT)
    int getPhotoUsedCount(@KeyExtension String date);

    @Set(PHOTO_USED_COUNT)
    void savePhotoUsedCount(@KeyExtension String date, @Param int count);



    /**
     * Reads 5 from Default.VOICE_SPEED when nothing is stored. saveVoiceSpeed writes its
     * unannotated int, boxed to Integer, so putInt is used.
     */
    @Get(value = VOICE_SPEED, defaultInt = Default.VOICE_SPEED)
    int getVoiceSpeed();

    @Set(VOICE_SPEED)
    void saveVoiceSpeed(int speed);

    @Get(ALI_TOKEN)
    String getAliToken();

    @Set(ALI_TOKEN)
    void saveAliToken(String aliToken);



    @Get(VOICE_USED_COUNT)
    int getVoiceUsedCount(@KeyExtension String date);

    @Set(VOICE_USED_COUNT)
    void saveVoiceUsedCount(@KeyExtension String date, @Param int count);



    @Get(value = CASHIER_FORCED_SHOWED, defaultBoolean = false)
    boolean isCashierForcedShowed(@KeyExtension String date);

    /**
     * The boolean is boxed to Boolean and stored with putBoolean under the base key plus the date.
     */
    @Set(CASHIER_FORCED_SHOWED)
    void saveCashierForced(@KeyExtension String date,@Param boolean isShowed);




    @Get(TRANSLATE_AFTER_CASHIER_COUNT)
    int getTranslateAfterCashierCount(@KeyExtension String date);

    @Set(TRANSLATE_AFTER_CASHIER_COUNT)
    void saveTranslateAfterCashierCount(@KeyExtension String date, @Param int count);

    /**
     * Literal keys with no key extension hold one app-wide value each. getFuncFreeCount starts at
     * 1 and the other counters start at 0.
     */
    @Get(value = "FUNC_FREE_COUNT", defaultInt = 1)
    public int getFuncFreeCount();

    @Set("FUNC_FREE_COUNT")
    public void saveFuncFreeCount(@Param int count);

    @Get(value = "SAME_VOICE_USE_COUNT", defaultInt = 0)
    public int getSameVoiceUseCount();

    @Set("SAME_VOICE_USE_COUNT")
    public void saveSameVoiceUseCount(@Param int count);

    @Get(value = "TAKE_PHOTO_USE_COUNT", defaultInt = 0)
    public int getTakePhotoUseCount();

    @Set("TAKE_PHOTO_USE_COUNT")
    public void saveTakePhotoUseCount(@Param int count);

    @Get(value = "DOC_TRANSLATE_USE_COUNT", defaultInt = 0)
    public int getDocTranslateUseCount();

    @Set("DOC_TRANSLATE_USE_COUNT")
    public void saveDocTranslateUseCount(@Param int count);


    @Get(value = "VOICE_TRANSLATE_USE_COUNT", defaultInt = 0)
    public int getVoiceTranslateUseCount();

    @Set("VOICE_TRANSLATE_USE_COUNT")
    public void saveVoiceTranslateUseCount(@Param int count);

    class Default {
        public static final int VOICE_SPEED = 5;

    }
}
