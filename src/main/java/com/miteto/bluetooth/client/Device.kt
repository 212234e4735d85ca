/*
 * Keeps a remote device as plain values, detached from the platform BluetoothDevice.
 */
package com.miteto.bluetooth.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/** A found or bound remote device; plain fields, stored as JSON with Gson. */
class Device(val address: String, val name: String?, val type: Type, val rssi: Int, val bonded: Boolean) {

    /**
     * Any type other than DEVICE_TYPE_LE, including dual-mode and unknown, becomes CLASSIC. The
     * Short rssi is widened to Int.
     */
    @SuppressLint("MissingPermission")
    constructor(device: BluetoothDevice, rssi: Short, bonded: Boolean) : this(
        device.address, device.name,
        if (device.type == BluetoothDevice.DEVICE_TYPE_LE) Type.BLE else Type.CLASSIC, rssi.toInt(), bonded
    )

    enum class Type { CLASSIC, BLE }
}
