package com.obrodex.tuzhuanzhuan.utils

import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {
    @Test
    fun writtenValuesSurviveAFreshViewOfTheStoreAndUnsetOnesReadTheirDefaults() {
        // keys no other test opens: a delegate keeps the store of the Application it first ran under
        AppPreferences.rpCloseTime = "draft"
        AppPreferences.langType = RCLangType.CHN
        AppPreferences.useTicketFuncNum += 2
        // new delegates open the MMKV store anew, as another process would
        assertEquals("draft", Preference("rpCloseTime", "").getValue(null, AppPreferences::rpCloseTime))
        assertEquals(RCLangType.CHN, Preference("langType", RCLangType.CHN_ENG).getValue(null, AppPreferences::langType))
        assertEquals(2, Preference("useTicketFuncNum", 0).getValue(null, AppPreferences::useTicketFuncNum))
        assertEquals(RCLoginType.NONE, AppPreferences.lastLoginType)
        assertEquals(true, AppPreferences.isFirstIn)
        assertEquals("", AppPreferences.homeSearchText)
    }
}
