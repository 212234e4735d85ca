/*
 * Starts a Bluetooth connection to one device through the shared client and routes each connect
 * state the client reports. The companion object handles every state; for connected and
 * disconnected it posts work to the UI thread to tell the home fragment. That fragment is told
 * only while the view pager shows page 0 and the adapter holds exactly three pages.
 */
package com.qualara.ui.activity

import bluetooth.BtClientProvider
import com.qualara.ui.fragment.HomeFragment
import com.miteto.bluetooth.client.ConnectState
import com.miteto.bluetooth.client.Device

import me.hgj.mvvmhelper.ext.m_2

internal class CheckBtConnectTask(
    private val device: Device,
    private val activity: MainActivity
) {

    fun connect() {
        // Each state passed to this lambda goes to handleConnectState with the device and activity
        // given at construction.
        BtClientProvider.client().connect(device) { state ->
            handleConnectState(activity, device, state)
        }
    }

    companion object {
        private fun handleConnectState(
            activity: MainActivity,
            device: Device,
            state: ConnectState
        ) {
            // Every state goes to m_2.f. Only CONNECTED and DISCONNECTED also reach the home
            // fragment.
            when (state) {
                ConnectState.CONNECTING -> m_2.f(ConnectState.CONNECTING)
                ConnectState.CONNECTED -> {
                    m_2.f(ConnectState.CONNECTED)
                    // notifyConnected reads the view pager and calls into a fragment, so it runs
                    // on the UI thread.
                    activity.runOnUiThread { notifyConnected(activity, device) }
                }

                ConnectState.CONNECT_TIMEOUT -> m_2.f(ConnectState.CONNECT_TIMEOUT)
                ConnectState.CONNECT_ERROR -> m_2.f(ConnectState.CONNECT_ERROR)
                ConnectState.DISCONNECTED -> {
                    m_2.f(ConnectState.DISCONNECTED)
                    activity.runOnUiThread { notifyDisconnected(activity, device) }
                }

                ConnectState.RECONNECT -> m_2.f(ConnectState.RECONNECT)
            }
        }

        private fun notifyConnected(activity: MainActivity, device: Device) {
            // The nullable cast plus safe call skip the notice when page 0 has no fragment yet.
            if (activity.binding.mainViewPager.currentItem == 0 && activity.fragmentAdapter.itemCount == 3) {
                val fragment = activity.fragmentAdapter.getFragment(0) as HomeFragment?
                fragment?.onConnectStateChanged(ConnectState.CONNECTED, device)
            }
        }

        private fun notifyDisconnected(activity: MainActivity, device: Device) {
            // Same guard as notifyConnected, but reports DISCONNECTED.
            if (activity.binding.mainViewPager.currentItem == 0 && activity.fragmentAdapter.itemCount == 3) {
                val fragment = activity.fragmentAdapter.getFragment(0) as HomeFragment?
                fragment?.onConnectStateChanged(ConnectState.DISCONNECTED, device)
            }
        }
    }
}
