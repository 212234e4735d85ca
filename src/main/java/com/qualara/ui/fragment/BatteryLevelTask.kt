/*
 * Runs on HomeFragment's handler as a loop whose handle is the fragment's batteryTask field. The
 * level is read through BluetoothUtils and written to the fragment's tvPower view inside a q_2.b
 * block.
 */
package com.qualara.ui.fragment

import android.annotation.SuppressLint
import bluetooth.BluetoothHelper
import bluetooth.BluetoothUtils
import me.hgj.mvvmhelper.ext.m_2
import me.hgj.mvvmhelper.ext.q_2

// Shows the battery level of the device with the given address and reposts the
// fragment's task: soon when the level is unknown, later otherwise.
class BatteryLevelTask(@JvmField val address: String, @JvmField val fragment: HomeFragment) : Runnable {

    /**
     * getDevice matches the address against the adapter's bonded devices, ignoring case. So an
     * unbonded device ends polling even while it is connected.
     */
    @SuppressLint("MissingPermission")
    override fun run() {
        // Null when the client holds no device for this address.
        val dev = BluetoothHelper.getClient().getDevice(address)

        // No repost happens here when the device is missing or batteryTask was cleared, so polling
        // stops.
        if (dev != null && fragment.batteryTask != null) {
            q_2.b {
                m_2.f("更新电量")
                // binding is read when the q_2.b block runs, so the fragment's view must still
                // exist then.
                val binding = fragment.binding
                // A level of -1 is treated as unknown and retried after 3 seconds rather than 30.
                if (BluetoothUtils.getBatteryLevel(dev) != -1) {
                    // For example, a level of 80 shows '电量: 80%', and the next run comes 30 000 ms
                    // later.
                    binding.tvPower.setText("电量: ${BluetoothUtils.getBatteryLevel(dev)}%")
                    fragment.handler.postDelayed(fragment.batteryTask!!, 30000L)
                } else {
                    binding.tvPower.setText("")
                    fragment.handler.postDelayed(fragment.batteryTask!!, 3000L)
                }
            }
        }
    }
}
