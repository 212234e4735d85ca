/*
 * Keeps the user's bound Bluetooth devices in LiveData and unbinds them. getBindBtDevice fetches
 * the list through BtDeviceRepository, publishes it and saves it as JSON in MMKV, while
 * loadBindBtDevices rebuilds the list from that saved JSON without a request. Until one fetch
 * succeeds nothing is saved, so loadBindBtDevices publishes an empty list.
 */
package com.qualara.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.qualara.app.ext.mmkv
import com.qualara.data.response.BindBtDevice
import com.qualara.ui.fragment.BindDeviceListToken
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.f
import me.hgj.mvvmhelper.ext.rxHttpRequest
import repository.BtDeviceRepository

class HomeViewModel : BaseViewModel() {
    val list = MutableLiveData<ArrayList<BindBtDevice>>()
    val delIsOk = MutableLiveData<String>()
    fun delDevice(id: String) {
        rxHttpRequest {
            request {// 请求体
                // Observers of delIsOk get the string the unbind request returns, once it
                // completes.
                delIsOk.value = BtDeviceRepository.unbindDevice(
                    id
                ).await()
            }
            loadingType = 1
            loadingMessage = "移除中....."
        }
    }

    fun getBindBtDevice(userId: String) {
        rxHttpRequest {
            request {// 请求体
                list.value = BtDeviceRepository.getUserDevices(
                    userId
                ).await().list
                // The fresh list is what loadBindBtDevices shows when the server can't be reached.
                mmkv.putString("MMKV_BIND_BT_DEVICES", f().toJson(list.value, BindDeviceListToken().type)).apply()
            }
            loadingType = 1
            loadingMessage = "加载中....."
        }
    }

    fun loadBindBtDevices() {
        val devicesJson = mmkv.getString("MMKV_BIND_BT_DEVICES", "")

        if (devicesJson.isNullOrEmpty()) {
            list.value = arrayListOf()
        } else {
            // The anonymous subclass keeps the generic argument, so Gson builds BindBtDevice
            // objects instead of maps.
            val type = object : TypeToken<ArrayList<BindBtDevice>>() {}
            // Malformed saved JSON publishes null, not an empty list, so observers of list must
            // handle null.
            val devices = try {
                f().fromJson<ArrayList<BindBtDevice>>(devicesJson, type.type)
            } catch (e: Exception) {
                null
            }

            list.value = devices
        }
    }
}
