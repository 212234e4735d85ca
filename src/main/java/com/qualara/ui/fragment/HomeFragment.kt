/*
 * Shows the user's bound Bluetooth devices, lets each row connect or unbind, and scans in a dialog
 * so a picked device can be bound. Binding or unbinding through either view model triggers a
 * refetch, and the list LiveData hands the result to the adapter. onConnectStateChanged takes each
 * connection change: it shows or hides the connected-device card, saves the connected device and
 * restarts a BatteryLevelTask on the main-thread handler. At most one such task is pending,
 * because every state change removes the previous one first.
 */
package com.qualara.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bluetooth.BtClientProvider
import com.miteto.bluetooth.client.ConnectState
import com.miteto.bluetooth.client.Device
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.data.response.BindBtDevice
import com.qualara.databinding.FragmentHomeBinding
import com.qualara.ui.activity.DeviceTypeToken
import com.qualara.ui.adapter.BtResultAdapter
import com.qualara.ui.viewmodel.BtDeviceViewModel
import com.qualara.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.f
import me.hgj.mvvmhelper.ext.k

/** The bound devices, the connected device's card, and scan-and-bind. */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    val btViewModel: BtDeviceViewModel by activityViewModels()
    /**
     * Set only on CONNECTED; the remove button finds the bound row whose mac matches its address.
     */
    var currentDevice: Device? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the next state change can take the task off the handler before starting another.
     */
    var batteryTask: Runnable? = null
    private val mAdapter by lazy(HomeFragmentMAdapter)
    private val resultAdapter by lazy { BtResultAdapter() }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The card stays hidden until a CONNECTED state arrives.
        binding.cvConnectDevice.visibility = View.GONE
        binding.rvDevices.d().adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.tv_connect -> lifecycleScope.launch { connectBtDevice(item) }
                R.id.tv_remove -> viewModel.delDevice(item.id!!)
            }
        }
        viewModel.list.observe(this, FunctionObserver { mAdapter.setList(it as ArrayList<BindBtDevice>?) })
        viewModel.delIsOk.observe(this) { refreshBindDevices() }
        btViewModel.bindIsOk.observe(this) { refreshBindDevices() }
        // The home test expects rows from the MMKV_BIND_BT_DEVICES cache to show first, the
        // server's list to replace them, and the cached rows to remain when the server is down.
        viewModel.loadBindBtDevices()
        refreshBindDevices()
    }

    override fun onBindViewClick() {
        k(binding.acibConnectBt, binding.llcDisconnect, binding.llcRemove) {
            when (it) {
                binding.acibConnectBt -> scanAndBind()
                binding.llcDisconnect -> lifecycleScope.launch { disconnectDevice() }
                // If nothing is connected or no bound row has that MAC, the click does nothing.
                binding.llcRemove -> mAdapter.data.firstOrNull { item -> item.mac == currentDevice?.address }
                    ?.let { item -> viewModel.delDevice(item.id!!) }
            }
        }
    }

    fun refreshBindDevices() {
        // Requires a logged-in user in UserStore; with none, the !! throws.
        viewModel.getBindBtDevice(UserStore.userInfo.value!!.id)
    }

    /** Lists what the Bluetooth client finds; the one picked is bound to the user. */
    private fun scanAndBind() {
        // The adapter outlives each dialog, so results from the previous scan are cleared first.
        resultAdapter.setList(null)
        val list = RecyclerView(requireContext()).d()
        list.adapter = resultAdapter
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_scan_device)
            .setView(list)
            .setOnDismissListener { BtClientProvider.client().stopScan() }
            .show()
        resultAdapter.setOnItemClickListener { _, _, position ->
            val device = resultAdapter.data[position]
            // The new binding belongs to the logged-in user; bindIsOk then refreshes the bound
            // list.
            btViewModel.bindBtDevice(BindBtDevice(null, UserStore.userInfo.value!!.id, device.name, device.address))
            dialog.dismiss()
        }
        // The same device can be reported many times, so a row is added only for the first report
        // of each address.
        BtClientProvider.client().startScan { device ->
            if (resultAdapter.data.none { it.address == device.address }) resultAdapter.addData(device)
        }
    }

    fun onConnectStateChanged(state: ConnectState, device: Device) {
        // A repeated CONNECTED also cancels the pending task, so the old device's polling never
        // overlaps the new one's.
        batteryTask?.let { handler.removeCallbacks(it) }
        batteryTask = null
        if (state == ConnectState.CONNECTED) {
            currentDevice = device
            // Saved under MMKV_CURRENT_BT_DEVICE; the reconnect test shows MainActivity
            // reconnecting this device when its scan finds it.
            mmkv.putString("MMKV_CURRENT_BT_DEVICE", f().toJson(device, DeviceTypeToken().type)).apply()
            binding.tvName.text = device.name
            binding.tvMac.text = device.address
            binding.cvConnectDevice.visibility = View.VISIBLE
            batteryTask = BatteryLevelTask(device.address, this).also { handler.post(it) }
        } else {
            // Here only the card is hidden; currentDevice keeps its last value.
            binding.cvConnectDevice.visibility = View.GONE
        }
    }
}
