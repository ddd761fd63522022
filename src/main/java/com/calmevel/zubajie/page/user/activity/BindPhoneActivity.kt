package com.calmevel.zubajie.page.user.activity

import android.content.Context

/**
 * Entry to phone binding: type 1 binds a phone to the logged-in account, through
 * LoginBindPhoneActivity (the page that asks for the phone and its code).
 */
object BindPhoneActivity {

    /**
     * type is passed on unchanged inside EntryTypeSealed.BindPhone.
     */
    fun startActivity(context: Context, type: Int) {
        LoginBindPhoneActivity.startActivity(context, EntryTypeSealed.BindPhone(type))
    }
}
