package com.ixneren.android.iweekly.util

import android.content.Context
import cn.com.drararel.SlateApplication
import java.util.UUID

/**
 * The ids the server knows this device by: the Android id, and an install UUID kept in the
 * preferences.
 */
object DeviceHelper {
    private var deviceId = ""

    @JvmStatic
    fun initDevice() {
        deviceId = ApiParamHelper.getDeviceId(SlateApplication.appContext)
    }

    @JvmStatic
    fun getDeviceId(): String {
        if (deviceId.isEmpty()) initDevice()
        return deviceId
    }

    @JvmStatic
    fun getUuid(context: Context): String {
        var uuid = PreferenceStore.getString("uuid", "")
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PreferenceStore.putString("uuid", uuid)
        }
        return uuid
    }
}
