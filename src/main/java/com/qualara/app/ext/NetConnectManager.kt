/*
 * Tracks whether the device has a usable connection and whether it is cellular or Wi-Fi, caching
 * both and notifying registered lambdas when either changes. init registers a default network
 * callback on API 24 and above, or a connectivity broadcast receiver below that. Both write the
 * same two cached fields and call the same two listener lists. The query methods read the cache
 * first and ask ConnectivityManager directly until the first event arrives, and they throw if init
 * has not run. A loss is reported only after a 500 ms delay, and only if no reconnect happened in
 * the meantime.
 */
package com.qualara.app.ext

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * 网络状态管理类，监听网络连接状态及网络类型的变更
 */
@SuppressLint("MissingPermission")
object NetConnectManager {
    /**
     * Set by init; the query methods treat null as "not initialized".
     */
    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Null means no event yet, so isNetworkAvailable falls back to asking the system; after the
     * first event the cached value always wins.
     */
    private var mIsNetAvailable: Boolean? = null
    private var mCurrentConnectType: NetType? = null
    /**
     * Lambdas are called in the order they were added and are removed by reference, so removal
     * needs the same lambda instance that was added.
     */
    private val mNetStateListener = mutableListOf<(Boolean) -> Unit>()
    private val mNetTypeListener = mutableListOf<(NetType) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each call registers one more callback or receiver, so call it once, before any query.
     */
    fun init(context: Context) {
        mConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mConnectivityManager?.registerDefaultNetworkCallback(DefaultNetConnectCallback())
        } else {
            context.registerReceiver(NetConnectReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * Before any event with no active network, getNetworkCapabilities yields null, null == true is
     * false, so this returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            mConnectivityManager ?: throw UninitializedPropertyAccessException("请先调用init()初始化")
        return (mIsNetAvailable ?: connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) == true
    }

    fun getNetType(): NetType {
        val connectivityManager =
            mConnectivityManager ?: throw UninitializedPropertyAccessException("请先调用init()初始化")
        // Once any event has set the type, it is returned as is; for example, None right after a
        // loss.
        return if (mCurrentConnectType == null) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Cellular is checked before Wi-Fi here and in the callback, so a network with both
            // transports reports Cellular.
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                NetType.Cellular
            } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                NetType.Wifi
            } else {
                NetType.None
            }
        } else {
            mCurrentConnectType!!
        }
    }

    fun addNetStateListener(listener: (Boolean) -> Unit) {
        mNetStateListener.add(listener)
    }

    fun addNetTypeListener(listener: (NetType) -> Unit) {
        mNetTypeListener.add(listener)
    }

    fun removeNetStateListener(listener: (Boolean) -> Unit) {
        mNetStateListener.remove(listener)
    }

    fun removeNetTypeListener(listener: (NetType) -> Unit) {
        mNetTypeListener.remove(listener)
    }

    private class DefaultNetConnectCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Runs on the ConnectivityManager callback thread, so all state changes and listener calls
         * are posted to the main thread.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)

            // 使用Handler切换到主线程执行
            mainHandler.post {
                val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val cellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                val wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                val type = when {
                    cellular -> NetType.Cellular
                    wifi -> NetType.Wifi
                    else -> NetType.None
                }

                // Only validated capabilities update state; an unvalidated update neither sets nor
                // clears anything.
                if (hasInternet) {
                    // Fires true only on a change from unknown or false, so repeated validated
                    // updates stay silent.
                    if (mIsNetAvailable == null || mIsNetAvailable == false) {
                        mIsNetAvailable = true
                        mNetStateListener.forEach { it(true) }
                    }
                    if (mCurrentConnectType != type) {
                        mCurrentConnectType = type
                        mNetTypeListener.forEach { it(type) }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Set at once, so a validated update within 500 ms that sets Cellular or Wi-Fi makes
            // the delayed check below skip the loss.
            mCurrentConnectType = NetType.None
            // 延迟检查，如果仍然无网络则通知所有监听器
            mainHandler.postDelayed({
                // Requiring mIsNetAvailable == true means the loss fires once; for example, Wi-Fi
                // lost and cellular validated 200 ms later gives no false.
                if (mCurrentConnectType == NetType.None && mIsNetAvailable == true) {
                    mIsNetAvailable = false
                    mNetStateListener.forEach { it(false) }
                    // Type listeners are told None here because the None set above did not notify
                    // them.
                    mNetTypeListener.forEach { it(NetType.None) }
                }
            }, 500L) // 延迟500毫秒检查
        }
    }

    private class NetConnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager = context?.getSystemService(ConnectivityManager::class.java)
            val networkInfos = connectivityManager?.allNetworkInfo

            val networkInfo = if (context != null && connectivityManager != null && networkInfos != null) {
                // Takes the first connected cellular or Wi-Fi entry, in the order the system
                // returns them.
                networkInfos.filter {
                    (it.type == NetType.Cellular.type || it.type == NetType.Wifi.type) && it.isConnected
                }.firstOrNull()
            } else {
                null
            }

            if (networkInfo != null) {
                // 有网络
                if (mIsNetAvailable == null || mIsNetAvailable == false) {
                    mIsNetAvailable = true
                    mNetStateListener.forEach { it(true) }
                }
                val currentType = NetType.fromType(networkInfo.type)
                // Only a change of type notifies; a type that is the same as before only updates
                // availability.
                if (currentType != mCurrentConnectType) {
                    mCurrentConnectType = currentType
                    mNetTypeListener.forEach { it(currentType) }
                }
            } else {
                // 无网络，延迟检查
                mCurrentConnectType = NetType.None
                // Same delayed-loss rule as onLost: the event is dropped if a later broadcast
                // restores a type within 500 ms.
                mainHandler.postDelayed({
                    // 延迟检查，如果仍然无网络则触发断开事件
                    if (mCurrentConnectType == NetType.None && mIsNetAvailable == true) {
                        mIsNetAvailable = false
                        mNetStateListener.forEach { it(false) }
                        mNetTypeListener.forEach { it(NetType.None) }
                    }
                }, 500L) // 延迟500毫秒检查
            }
        }
    }
}
