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

    /** The device's first non-loopback IPv4 address, or "" without a network. */
    @JvmStatic
    fun getIp(context: Context): String =
        java.net.NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is java.net.Inet4Address }?.hostAddress ?: ""

    /** The telephony id is not read (no phone-state permission): the device id stands for it. */
    @JvmStatic
    fun getImei(context: Context): String = getDeviceId()
}
