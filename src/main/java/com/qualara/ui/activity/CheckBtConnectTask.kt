package com.qualara.ui.activity

import bluetooth.BtClientProvider
import com.qualara.ui.fragment.HomeFragment
import com.miteto.bluetooth.client.ConnectState
import com.miteto.bluetooth.client.Device

import me.hgj.mvvmhelper.ext.m_2

/**
 * Ties one connect attempt to one device and routes its state callbacks to the activity.
 */
internal class CheckBtConnectTask(
    private val device: Device,
    private val activity: MainActivity
) {

    fun connect() {
        BtClientProvider.client().C(device) { state ->
            handleConnectState(activity, device, state)
        }
    }

    companion object {
        private fun handleConnectState(
            activity: MainActivity,
            device: Device,
            state: ConnectState
        ) {
            // Every listed state goes to m_2.f. Only CONNECTED and DISCONNECTED also reach the
            // home fragment, and any other state is ignored.
            when (state) {
                ConnectState.CONNECTING -> m_2.f(ConnectState.CONNECTING, null, 1, null)
                ConnectState.CONNECTED -> {
                    m_2.f(ConnectState.CONNECTED, null, 1, null)
                    // The fragment is touched, so the work is posted to the UI thread.
                    activity.runOnUiThread { notifyConnected(activity, device) }
                }

                ConnectState.CONNECT_TIMEOUT -> m_2.f(ConnectState.CONNECT_TIMEOUT, null, 1, null)
                ConnectState.CONNECT_ERROR -> m_2.f(ConnectState.CONNECT_ERROR, null, 1, null)
                ConnectState.DISCONNECTED -> {
                    m_2.f(ConnectState.DISCONNECTED, null, 1, null)
                    activity.runOnUiThread { notifyDisconnected(activity, device) }
                }

                ConnectState.RECONNECT -> m_2.f(ConnectState.RECONNECT, null, 1, null)
                else -> {}
            }
        }

        private fun notifyConnected(activity: MainActivity, device: Device) {
            // Notifies only while page 0 is shown and the adapter holds exactly three pages.
            // Otherwise the change is dropped, and a null fragment is skipped.
            if (activity.getBinding().mainViewPager.currentItem == 0 && MainActivity.fragmentAdapter(activity).itemCount == 3) {
                val fragment = MainActivity.fragmentAdapter(activity).getFragment(0) as HomeFragment?
                fragment?.onConnectStateChanged(ConnectState.CONNECTED, device)
            }
        }

        private fun notifyDisconnected(activity: MainActivity, device: Device) {
            // Same guard as notifyConnected.
            if (activity.getBinding().mainViewPager.currentItem == 0 && MainActivity.fragmentAdapter(activity).itemCount == 3) {
                val fragment = MainActivity.fragmentAdapter(activity).getFragment(0) as HomeFragment?
                fragment?.onConnectStateChanged(ConnectState.DISCONNECTED, device)
            }
        }
    }
}
