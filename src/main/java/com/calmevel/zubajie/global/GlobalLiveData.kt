package com.calmevel.zubajie.global

import androidx.lifecycle.MutableLiveData

/**
 * App-wide LiveData channels between screens. Values are set on the main thread; an observer
 * registered later gets the last value.
 */
object GlobalLiveData {
    /** 1 after a login, 0 after a logout. */
    val loginStatusChange = MutableLiveData<Int>()

    /** The total of unread messages, for the bottom navigation badge. */
    val unReaderNumberData = MutableLiveData<Int>()

    /** A refresh request code (for example AccountDetailActivity.REFRESH_CODE, 101, 154). */
    val refreshEvent = MutableLiveData<Int>()

    /** 1 when an account's collect status changed. */
    val collectStatusChange = MutableLiveData<Int>()

    /** true after an order was created. */
    val createOrderEvent = MutableLiveData<Boolean>()
}
