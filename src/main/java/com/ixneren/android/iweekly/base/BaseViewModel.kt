/*
 * Gives every view model a lazily built UiEvents holder whose message and loading streams the base
 * screens observe.
 */
package com.ixneren.android.iweekly.base

import androidx.lifecycle.ViewModel

import com.ixneren.android.iweekly.livedata.EventLiveData

open class BaseViewModel : ViewModel() {

    val uiEvents by lazy { UiEvents() }

    inner class UiEvents {
        val messageEvent by lazy { EventLiveData<String>() }
        val loadingEvent by lazy { EventLiveData<Boolean>() }
    }



}
