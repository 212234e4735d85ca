/*
 * Hosts the three pages in a ViewPager2. Devices posted to connectDevice on BtDeviceViewModel each
 * start a CheckBtConnectTask. At start, if the device saved under MMKV_CURRENT_BT_DEVICE parses,
 * the screen asks for Bluetooth permissions and scans. Each found device goes to
 * SavedDeviceCollector.
 */
package com.qualara.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import bluetooth.BtClientProvider
import com.miteto.bluetooth.client.Device
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.mmkv
import com.qualara.databinding.ActivityMainBinding
import com.qualara.ui.fragment.GroupFragment
import com.qualara.ui.fragment.HomeFragment
import com.qualara.ui.fragment.HomeFragmentPageChangeCallback
import com.qualara.ui.fragment.UserFragment
import com.qualara.ui.viewmodel.BtDeviceViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.f
import me.hgj.mvvmhelper.ext.y
import o2.x0

/** The three pages (home, group, user); connects the devices that the home page asks for. */
class MainActivity : BaseActivity<BtDeviceViewModel, ActivityMainBinding>() {
    lateinit var fragmentAdapter: MainFragmentAdapter

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragmentAdapter = MainFragmentAdapter(this)
        binding.mainViewPager.adapter = fragmentAdapter
        binding.mainViewPager.registerOnPageChangeCallback(HomeFragmentPageChangeCallback())
        // Each value posted starts a new connect attempt. The observer follows this activity's
        // lifecycle.
        viewModel.connectDevice.observe(this) { connectDevice(it) }
        reconnectSavedDevice()
    }

    /** Scans for the device connected last time; SavedDeviceCollector connects it once it is found. */
    private fun reconnectSavedDevice() {
        val json = mmkv.getString("MMKV_CURRENT_BT_DEVICE", "")
        // A blank value or a parse failure caught by runCatching returns early, skipping both the
        // permission request and the scan.
        if (json.isNullOrEmpty() || runCatching { f().fromJson<Device>(json, InitViewDeviceTypeToken().type) }.getOrNull() == null) return
        x0.b0(this).p(Manifest.permission.BLUETOOTH_SCAN).p(Manifest.permission.BLUETOOTH_CONNECT).t(PermissionCallback())
        // Launched in lifecycleScope, so the collection, and with it the scan, is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            callbackFlow {
                // trySend does not suspend inside the scan callback. When the channel buffer is
                // full, that device is dropped.
                BtClientProvider.client().startScan { trySend(it) }
                // awaitClose keeps the flow open until collection ends, then stops the scan, so
                // cancelling the collector always ends scanning.
                awaitClose { BtClientProvider.client().stopScan() }
            }.collect(SavedDeviceCollector(this@MainActivity))
        }
    }

    fun connectDevice(device: Device) {
        CheckBtConnectTask(device, this).connect()
    }

    /**
     * Only true has an effect: it opens LoginActivity and closes this screen.
     */
    fun switchLoginState(isLogout: Boolean) {
        if (isLogout) {
            y(LoginActivity::class.java)
            finish()
        }
    }

    /**
     * Builds the three fragments once and returns those same instances from createFragment.
     * Positions 0, 1 and 2 are home, group and user.
     */
    class MainFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val fragments = listOf(HomeFragment.newInstance(), GroupFragment.newInstance(), UserFragment.newInstance())

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)
    }
}
