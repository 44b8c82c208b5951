/*
 * Keeps the current user in LiveData, saves each set value to AppPreferences and never returns
 * null on read.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.lifecycle.MutableLiveData
import com.obrodex.tuzhuanzhuan.AppPreferences

class RCLiveUser(user: RCUser) : MutableLiveData<RCUser>() {
    init {
        // Goes through the overridden setValue, so constructing an instance also writes
        // preferences.
        value = user
    }
    override fun getValue(): RCUser {
        return super.getValue() ?: RCUser()
    }
    override fun setValue(value: RCUser?) {
        val user = value ?: RCUser()
        AppPreferences.userInfo = user
        // Passes the original value on, so a null set saves a fresh RCUser to preferences while
        // observers receive null.
        super.setValue(value)
    }
}
