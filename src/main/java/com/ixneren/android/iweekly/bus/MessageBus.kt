package com.ixneren.android.iweekly.bus

import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixneren.android.iweekly.livedata.EventLiveData

/**
 * Events between pages by name ("selectColumn", "payRefreshWeb"): a subscriber gets the messages
 * posted while its page is alive, not older ones.
 */
class MessageBus private constructor() {
    private val channels = HashMap<String, EventLiveData<Message>>()

    private fun channel(key: String) = channels.getOrPut(key) { EventLiveData() }

    fun subscribe(owner: LifecycleOwner, key: String, observer: Observer<Message>) {
        channel(key).observe(owner, observer)
    }

    fun post(key: String, message: Message) {
        channel(key).postValue(message)
    }

    companion object {
        private val shared by lazy { MessageBus() }

        @JvmStatic
        fun getInstance(): MessageBus = shared
    }
}
