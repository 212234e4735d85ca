package com.qualara.ui.fragment

import bluetooth.BluetoothHelper
import com.qualara.app.ext.mmkv
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.ext.m_2

// Disconnects the current device, clears the stored device and refreshes after a short wait.
suspend fun HomeFragment.disconnectDevice() {
    BluetoothHelper.getClient().disconnect()
    // Throws when no device is current; its address is read before currentDevice is cleared.
    BluetoothHelper.disconnect(requireContext(), currentDevice!!.address)
    currentDevice = null
    mmkv.putString("MMKV_CURRENT_BT_DEVICE", "").apply()
    delay(1000L)
    m_2.f("llcDisconnect")
    refreshBindDevices()
}
