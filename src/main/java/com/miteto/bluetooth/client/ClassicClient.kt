/*
 * Classic Bluetooth client that finds devices through discovery broadcasts, bonds with them, opens
 * an RFCOMM socket to a service UUID, and moves bytes over that socket with blocking reads and
 * writes. connect reports CONNECTING, arms a timeout and calls connectToDevice. For a device that
 * is not yet bonded, the connection resumes from stateReceiver once bonding ends. Every final
 * connect state goes through updateState, which cancels the pending timeout. remoteDevice,
 * bluetoothSocket and the single timeoutTask on one Timer are shared by every call, so connect
 * must succeed before data calls, and release must come last because it cancels the Timer for
 * good.
 */
package com.miteto.bluetooth.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Lint's permission checks are off for the whole class, so the Bluetooth permissions needed for
 * discovery, bonding and sockets are not checked here and must already be granted when these
 * methods run.
 */
@SuppressLint("MissingPermission")
class ClassicClient(
    override val context: Context, override val bluetoothAdapter: BluetoothAdapter?,
    override var serviceUUID: UUID?, override val logTag: String
) : BluetoothClient2 {
    /**
     * Set only once a bonded device reaches connectToDevice, and cleared only by disconnect. While
     * it is null, ACL auto-reconnect is allowed and isReadyToTransfer refuses transfers.
     */
    private var remoteDevice: BluetoothDevice? = null
    private var bluetoothSocket: BluetoothSocket? = null

    /**
     * One timer thread runs every timeout of this client, and release cancels it.
     */
    private val timer = Timer()
    private var timeoutTask: TimerTask? = null
    private var connectStateCallback: ConnectStateCallback? = null

    private var scanCallback: ScanCallback? = null
    /**
     * Besides holding the actions, a non-null filter marks the receiver as registered, so
     * registration happens once and release unregisters only when needed.
     */
    private var receiverFilter: IntentFilter? = null

    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug("$logTag --> stateReceiver: ${intent.action}")
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    }
                    device ?: return
                    // An RSSI extra that is missing reads as 0.
                    val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, 0)
                    scanCallback?.onDeviceFound(Device(device, rssi, device.bondState == BluetoothDevice.BOND_BONDED))
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                    Logger.debug("$logTag --> stateReceiver, bondState: $bondState")
                    // BOND_BONDING matches no branch and is ignored. Only BOND_BONDED carries the
                    // connection forward.
                    when (bondState) {
                        BluetoothDevice.BOND_NONE -> {
                            Logger.debug("$logTag --> 配对取消")
                        }

                        BluetoothDevice.BOND_BONDED -> {
                            val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                            } else {
                                @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                            }
                            device ?: return
                            // The launched coroutine has no dispatcher, so the blocking socket
                            // connect runs on a Dispatchers.Default thread instead of the
                            // receiver's thread. Nothing keeps the scope, so release cannot cancel
                            // it.
                            CoroutineScope(SupervisorJob()).launch { connectToDevice(device) }
                        }
                    }
                }

                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    }
                    // While no device is connected, a bonded device reconnects automatically when its
                    // ACL link comes up.
                    if (device != null && remoteDevice == null && bluetoothAdapter!!.bondedDevices.contains(device)) {
                        CoroutineScope(SupervisorJob()).launch { connectToDevice(device) }
                    }
                }

                // Only our device's ACL disconnect tears down the socket. disconnect does nothing
                // when no socket is held.
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    }
                    if (device == remoteDevice) disconnect()
                }
            }
        }
    }

    override var writeType: Int = -1

    /**
     * Sets the read buffer size in receiveData and readData. Zero or a negative value falls back
     * to 1024 bytes.
     */
    private var mtu: Int = 0

    private fun registerStateReceiver() {
        if (receiverFilter != null) return
        receiverFilter = IntentFilter()
        // The discovery started and finished actions reach onReceive only to be logged.
        receiverFilter!!.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        receiverFilter!!.addAction(BluetoothDevice.ACTION_FOUND)
        receiverFilter!!.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        receiverFilter!!.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        receiverFilter!!.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        receiverFilter!!.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        context.registerReceiver(stateReceiver, receiverFilter)
    }

    /**
     * Any earlier socket is closed before a new one is made, so at most one stays open. connect
     * blocks until the link is up or fails. The caller must have set remoteDevice first.
     */
    private fun connectRfcommSocket(): Boolean {
        return try {
            bluetoothSocket?.let { closeSocket(it) }
            bluetoothSocket = remoteDevice!!.createRfcommSocketToServiceRecord(serviceUUID)
            bluetoothSocket?.connect()
            true
        } catch (e: IOException) {
            Logger.error(e, "$logTag --> createRfcommSocketToConnect failed")
            false
        }
    }

    /**
     * Close errors are dropped, because the socket is being discarded anyway.
     */
    private fun closeSocket(socket: BluetoothSocket) {
        try {
            socket.close()
        } catch (_: IOException) {
        }
    }

    /**
     * Only one timeout is pending at a time. Scheduling a new one cancels the old one, so a
     * sendData or readData timeout replaces a pending connect timeout. onTimeout runs on the Timer
     * thread. The new task is returned, so that a call can cancel its own timeout only.
     */
    @Synchronized
    private fun scheduleTimeout(timeoutDuration: Long, onTimeout: () -> Unit): TimerTask? {
        cancelTimeout()
        timeoutTask = object : TimerTask() {
            override fun run() {
                onTimeout()
            }
        }
        timer.schedule(timeoutTask, timeoutDuration)
        return timeoutTask
    }

    /**
     * Only stores the value and always returns true. Buffers created after this call use the new
     * size.
     */
    override fun setMtu(mtu: Int): Boolean {
        this.mtu = mtu
        return true
    }

    override fun startScan(scanCallback: ScanCallback) {
        this.scanCallback = scanCallback
        registerStateReceiver()
        // Discovered devices come back one at a time through ACTION_FOUND in stateReceiver.
        bluetoothAdapter!!.startDiscovery()

        // 看看已配对设备
        val pairedDevices = bluetoothAdapter.bondedDevices
        // Bonded devices are only logged here and are not passed to scanCallback.
        for (device in pairedDevices) {
            val uuids = device.uuids?.contentToString()
            Logger.debug("$logTag --> 已配对设备：$device, uuids=$uuids")
        }
    }

    override fun stopScan() {
        if (bluetoothAdapter?.isDiscovering == true) {
            bluetoothAdapter.cancelDiscovery()
        }
    }

    /**
     * Returns null when no device is connected or it has no cached UUIDs. Each UUID becomes a
     * Service of UNKNOWN type with no characteristics.
     */
    override fun getServices(): List<Service>? {
        return remoteDevice?.uuids?.map {
            Service(it.uuid, Service.Type.UNKNOWN, null, null)
        }
    }


    /**
     * Replaces the socket for the new UUID when a device is known. The result is dropped and no
     * state is reported.
     */
    override fun connectService(service: Service) {
        serviceUUID = service.uuid
        if (remoteDevice != null) connectRfcommSocket()
    }

    override fun connect(device: Device, mtu: Int, timeoutDuration: Long, stateCallback: ConnectStateCallback) {
        this.mtu = mtu
        registerStateReceiver()
        connectStateCallback = stateCallback
        connectStateCallback?.onStateChanged(ConnectState.CONNECTING)
        // The timeout reports CONNECT_TIMEOUT unless updateState cancels it first by reporting
        // CONNECTED or CONNECT_ERROR.
        scheduleTimeout(timeoutDuration) { updateState(ConnectState.CONNECT_TIMEOUT) }
        // The adapter is asked for the device by address alone. Only the address is taken from the
        // Device value.
        val remoteDevice = bluetoothAdapter!!.getRemoteDevice(device.address)

        connectToDevice(remoteDevice)
    }

    private fun connectToDevice(device: BluetoothDevice) {
        // An unbonded device is only asked to bond, and the call returns. The connection continues
        // from stateReceiver, which connect and startScan register.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            Logger.debug("$logTag --> 请求配对")
            device.createBond()
            return
        }

        // Stored before the socket attempt, so the socket is opened to this device.
        remoteDevice = device

        // With no service UUID, the link counts as CONNECTED without a socket. Data calls then
        // fail in isReadyToTransfer until connectService opens one.
        if (serviceUUID != null) {
            if (connectRfcommSocket()) updateState(ConnectState.CONNECTED)
            else updateState(ConnectState.CONNECT_ERROR)
        } else updateState(ConnectState.CONNECTED)
    }

    /**
     * Only acts when a socket exists. A device connected without a socket is neither cleared nor
     * reported as DISCONNECTED.
     */
    override fun disconnect() {
        if (bluetoothSocket != null) {
            Logger.info("$logTag --> bluetoothSocket disconnect")
            bluetoothSocket?.let { closeSocket(it) }
            bluetoothSocket = null
            remoteDevice = null
            updateState(ConnectState.DISCONNECTED)
        }
    }

    /**
     * Closes the connection, stops the timeout thread and unregisters the receiver, in that order.
     */
    override fun release() {
        disconnect()
        timer.cancel()
        if (receiverFilter != null) {
            context.unregisterReceiver(stateReceiver)
            receiverFilter = null
        }
    }

    private fun updateState(state: ConnectState) {
        // Cancels whatever timeout is pending, whether a connect, sendData or readData call
        // scheduled it.
        cancelTimeout()
        if (state == ConnectState.CONNECT_TIMEOUT || state == ConnectState.CONNECT_ERROR) {
            bluetoothSocket?.let { closeSocket(it) }
        }
        connectStateCallback?.onStateChanged(state)
    }

    /** Passes on only the first result, so that a call and its timeout report once between them. */
    private fun DataCallback.once(): DataCallback {
        // The caller's thread or a reader thread can race the Timer thread, and compareAndSet lets
        // exactly one of them report.
        val reported = AtomicBoolean()
        return DataCallback { success, value -> if (reported.compareAndSet(false, true)) onResult(success, value) }
    }

    @Synchronized
    private fun cancelTimeout() {
        timeoutTask?.cancel()
        timeoutTask = null
    }

    override fun sendData(characteristicUUID: UUID?, value: ByteArray, timeoutDuration: Long, dataCallback: DataCallback) {
        // Fails at once, without scheduling a timeout and without reaching the once wrapper.
        if (!isReadyToTransfer()) {
            dataCallback.onResult(false, value)
            return
        }
        val callback = dataCallback.once()
        val timeout = scheduleTimeout(timeoutDuration) {
            Logger.info("$logTag --> sendData timeout")
            callback.onResult(false, value)
        }

        try {
            // write blocks, and the scheduled timeout reports failure if it has not returned in
            // time. Only the first of the two reports reaches dataCallback.
            bluetoothSocket!!.outputStream.write(value)
            timeout?.cancel()
            callback.onResult(true, value)
        } catch (e: IOException) {
            Logger.error(e, "$logTag --> sendData failed")
            timeout?.cancel()
            callback.onResult(false, value)
        }
    }

    /**
     * Returns true as soon as the reader thread starts. Data then arrives through onReceive on
     * that thread, one call per successful read.
     */
    override fun receiveData(characteristicUUID: UUID?, onReceive: (ByteArray) -> Unit): Boolean {
        if (!isReadyToTransfer()) return false

        thread {
            // With mtu 0 the buffer is 1024 bytes. With mtu 20 a single read returns at most 20
            // bytes.
            val buffer = ByteArray(if (mtu > 0) mtu else 1024)
            var failedCount = 0
            // failedCount is never reset after a good read. So the loop stops after three
            // IOExceptions in total, or once the socket is gone or disconnected.
            while (bluetoothSocket?.isConnected == true && failedCount < 3) {
                try {
                    val bytes = bluetoothSocket!!.inputStream.read(buffer)
                    // Only the bytes actually read are copied. A 7-byte read into a 1024-byte
                    // buffer gives a 7-byte array.
                    val newBuffer = ByteArray(bytes)
                    System.arraycopy(buffer, 0, newBuffer, 0, bytes)
                    onReceive(newBuffer)
                } catch (e: IOException) {
                    Logger.error(e, "$logTag --> receiveData failed ${++failedCount}")
                }
            }
            if (failedCount >= 3) {
                // Reported straight to the callback rather than through updateState, so no timeout
                // is cancelled and no socket is closed here.
                connectStateCallback?.onStateChanged(ConnectState.CONNECT_ERROR)
            }
        }
        return true
    }

    /**
     * Runs one read on a new thread and reports its bytes or a failure once through dataCallback.
     */
    override fun readData(characteristicUUID: UUID?, timeoutDuration: Long, dataCallback: DataCallback) {
        if (!isReadyToTransfer()) {
            dataCallback.onResult(false, null)
            return
        }

        val callback = dataCallback.once()
        val timeout = scheduleTimeout(timeoutDuration) {
            Logger.info("$logTag --> readData timeout")
            callback.onResult(false, null)
        }

        thread {
            try {
                val buffer = ByteArray(if (mtu > 0) mtu else 1024)
                // Blocks until some data arrives, so the timeout is the only bound on how long
                // this takes.
                val numBytes = bluetoothSocket!!.inputStream.read(buffer)
                val returnBuffer = ByteArray(numBytes)
                System.arraycopy(buffer, 0, returnBuffer, 0, numBytes)
                // This call's own timeout is cancelled, and only the first of it and the read
                // reports.
                timeout?.cancel()
                callback.onResult(true, returnBuffer)
            } catch (e: IOException) {
                Logger.error(e, "$logTag --> readData failed")
                timeout?.cancel()
                callback.onResult(false, null)
            }
        }
    }

    /**
     * The three checks run in order, and only the first missing piece is logged. A device, a
     * service UUID and a socket must all be present.
     */
    private fun isReadyToTransfer(): Boolean {
        if (remoteDevice == null) {
            Logger.info("$logTag --> 设备未连接!")
            return false
        }
        if (serviceUUID == null) {
            Logger.info("$logTag --> 未设置serviceUUID!")
            return false
        }
        if (bluetoothSocket == null) {
            Logger.info("$logTag -->bluetoothSocket Not connected")
            return false
        }
        return true
    }
}
