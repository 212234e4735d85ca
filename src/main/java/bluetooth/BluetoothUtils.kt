/*
 * Reads a remote device's battery level by looking up and invoking the method by name at run time,
 * so callers see only an Int.
 */
package bluetooth

import android.bluetooth.BluetoothDevice

object BluetoothUtils {
    /** The hidden BluetoothDevice.getBatteryLevel() in percent, or -1 when unknown or unreadable. */
    fun getBatteryLevel(device: BluetoothDevice): Int = try {
        (device.javaClass.getMethod("getBatteryLevel").invoke(device) as Int).takeIf { it >= 0 } ?: -1
    } catch (e: Exception) {
        -1
    }
}
