package com.qualara.ui.fragment

import bluetooth.BluetoothHelper
import com.qualara.data.response.BindBtDevice
import com.miteto.bluetooth.client.Device
import kotlinx.coroutines.delay

// Connects the bound device, then hands it to the view model after a short wait.
suspend fun HomeFragment.connectBtDevice(item: BindBtDevice) {
    // Throws if the bound device has no address.
    BluetoothHelper.connect(requireContext(), item.mac!!)
    // Waits two seconds after connecting before the view model connects that address.
    delay(2000L)
    btViewModel.connectDevice(Device(item.mac!!, item.deviceName, Device.Type.CLASSIC, 0, true))
}
