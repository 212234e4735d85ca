/*
 * Collects Device values from a flow and reconnects when one matches the device stored as JSON
 * under MMKV_CURRENT_BT_DEVICE.
 */
package com.qualara.ui.activity

import com.qualara.app.ext.mmkv
import com.miteto.bluetooth.client.Device

import me.hgj.mvvmhelper.ext.f

import kotlinx.coroutines.flow.FlowCollector

class SavedDeviceCollector(private val activity: MainActivity) : FlowCollector<Device> {

    override suspend fun emit(value: Device) {
        reconnectLastDevice(value)
    }

    private fun reconnectLastDevice(device: Device) {
        val json = mmkv.getString("MMKV_CURRENT_BT_DEVICE", "")
        if (json.isNullOrEmpty()) return

        // A parse failure yields null rather than escaping emit.
        val savedDevice = try {
            f().fromJson<Device>(json, ScanDeviceTypeToken().type)
        } catch (e: Exception) {
            null
        }

        // Matching is by address only, and the stored copy is what gets connected.
        if (device.address == savedDevice?.address) {
            activity.connectDevice(savedDevice)
        }
    }
}
