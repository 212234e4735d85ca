package com.qualara.ui.activity

import com.qualara.app.ext.getMmkv
import com.miteto.bluetooth.client.Device

import me.hgj.mvvmhelper.ext.CommExtKt

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reconnects when an emitted device matches the one stored under MMKV_CURRENT_BT_DEVICE.
 */
class SavedDeviceCollector(private val activity: MainActivity) : FlowCollector<Device> {

    override suspend fun emit(value: Device) {
        reconnectLastDevice(value)
    }

    private suspend fun reconnectLastDevice(device: Device) {
        // The empty default sends a missing key to the early return below.
        val json = getMmkv().getString("MMKV_CURRENT_BT_DEVICE", "")
        if (json.isNullOrEmpty()) return

        val token = ScanDeviceTypeToken()
        val savedDevice = try {
            CommExtKt.f().p(json, token.g())
        } catch (e: Exception) {
            null
        } as Device?

        if (device.h() == savedDevice!!.h()) {
            activity.connectDevice(savedDevice)
        }
    }
}
