/*
 * Wraps the system steps around the shared client. getClient returns the BtClientProvider
 * instance. connect asks for a bond when the address is not bonded. disconnect cancels discovery
 * and logs. With no adapter, connect does nothing and disconnect only logs.
 */
package bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.miteto.bluetooth.client.BluetoothClient2
import logging.Logger

/** System-level Bluetooth steps around the app's one client. */
@SuppressLint("MissingPermission")
object BluetoothHelper {
    fun getClient(): BluetoothClient2 = BtClientProvider.client()

    /** Before the client connects: asks the system to bond the device when it is not bonded. */
    fun connect(context: Context, mac: String) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so only a valid
        // one reaches the bond check.
        val device = adapter(context)?.getRemoteDevice(mac) ?: return
        if (device.bondState == BluetoothDevice.BOND_NONE) device.createBond()
    }

    /** After the client disconnected: only stops a running discovery; the bond is kept. */
    fun disconnect(context: Context, mac: String) {
        adapter(context)?.cancelDiscovery()
        Logger.info("BluetoothHelper --> disconnected $mac")
    }

    private fun adapter(context: Context): BluetoothAdapter? =
        context.getSystemService(BluetoothManager::class.java)?.adapter
}
