/*
 * Declares the client contract the app codes against. Scanning reports Device values through
 * ScanCallback. Connecting reports ConnectState changes through ConnectStateCallback. Sends and
 * reads report a success flag and bytes through DataCallback. MainActivity pairs startScan with
 * stopScan around a flow. getDevice is the one method with a body: it searches only the adapter's
 * bonded devices, comparing addresses case-insensitively. A null adapter makes it return null.
 */
package com.miteto.bluetooth.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import java.util.UUID

/** A Bluetooth client: scan, connect, exchange data. ClassicClient is the one implementation. */
interface BluetoothClient2 {
    val context: Context
    val bluetoothAdapter: BluetoothAdapter?
    var serviceUUID: UUID?
    val logTag: String
    var writeType: Int

    fun setMtu(mtu: Int): Boolean
    fun startScan(scanCallback: ScanCallback)
    fun stopScan()
    fun getServices(): List<Service>?
    fun connectService(service: Service)
    /**
     * The defaults are mtu 0 and a 10 000 ms timeout. stateCallback comes last and is a fun
     * interface, so callers can pass it as a trailing lambda.
     */
    fun connect(device: Device, mtu: Int = 0, timeoutDuration: Long = 10_000L, stateCallback: ConnectStateCallback)
    fun disconnect()
    fun release()
    fun sendData(characteristicUUID: UUID?, value: ByteArray, timeoutDuration: Long, dataCallback: DataCallback)
    fun receiveData(characteristicUUID: UUID?, onReceive: (ByteArray) -> Unit): Boolean
    fun readData(characteristicUUID: UUID?, timeoutDuration: Long, dataCallback: DataCallback)

    /** The bonded device with this address, or null. */
    @SuppressLint("MissingPermission")
    fun getDevice(address: String): BluetoothDevice? =
        bluetoothAdapter?.bondedDevices?.firstOrNull { it.address.equals(address, true) }
}

enum class ConnectState { CONNECTING, CONNECTED, CONNECT_TIMEOUT, CONNECT_ERROR, DISCONNECTED, RECONNECT }

fun interface ScanCallback { fun onDeviceFound(device: Device) }

fun interface ConnectStateCallback { fun onStateChanged(state: ConnectState) }

fun interface DataCallback { fun onResult(success: Boolean, value: ByteArray?) }
