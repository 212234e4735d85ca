/*
 * Exposes Bluetooth device state as LiveData: the device chosen for connection, the server's reply
 * to a bind request, and the user's bound devices. That list is filled either from the server by
 * user id or from a cached MMKV string, and both paths overwrite the same LiveData, so whichever
 * write comes later wins.
 */
package com.qualara.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualara.app.ext.mmkv
import repository.BtDeviceRepository
import com.qualara.data.response.BindBtDevice
import com.miteto.bluetooth.client.Device
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toArrayEntity

class BtDeviceViewModel : BaseViewModel() {
    /** The device to connect; MainActivity observes it. */
    val connectDevice = MutableLiveData<Device>()

    fun connectDevice(device: Device) {
        // Uses setValue, so callers must be on the main thread.
        connectDevice.value = device
    }

    val bindIsOk = MutableLiveData<String>()
    fun bindBtDevice(device: BindBtDevice) {
        rxHttpRequest {
            request { bindIsOk.value = BtDeviceRepository.bindDevice(device).await() }
            loadingType = 1
            loadingMessage = "绑定中....."
        }
    }

    val list = MutableLiveData<ArrayList<BindBtDevice>>()

    fun getBindBtDevice(userId: String) {
        rxHttpRequest {
            request {
                val resp =  BtDeviceRepository.getUserDevices(userId).await()
                list.value = resp.list
            }
            loadingType = 1
            loadingMessage = "加载中....."
        }
    }

    fun loadCachedBindDevices() {
        val rawList = mmkv.getString("MMKV_BIND_BT_DEVICES", "")
        // A missing or empty cache entry publishes an empty list rather than null.
        if (rawList.isNullOrEmpty()) {
            list.value = arrayListOf()
        } else {
            // Unparseable cache yields null
            list.value = rawList.toArrayEntity<BindBtDevice>()
        }
    }
}
