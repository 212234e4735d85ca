package com.qualara

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Looper
import com.qualara.app.ext.NetConnectManager
import com.qualara.app.ext.NetType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

class NetStateTest : AppHarness() {
    private val cm get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val heard = mutableListOf<Any>()
    private val state: (Boolean) -> Unit = { heard += it }
    private val type: (NetType) -> Unit = { heard += it }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun net(id: Int, transport: Int, validated: Boolean = true): Network {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        return ShadowNetwork.newInstance(id).also { n -> cm.networkCallbacks.forEach { it.onCapabilitiesChanged(n, caps) } }
    }

    private fun lose(n: Network) = cm.networkCallbacks.forEach { it.onLost(n) }

    /** Starts from no network whatever earlier tests left, then listens. */
    @Before
    fun listen() {
        lose(ShadowNetwork.newInstance(9))
        idle(600)
        NetConnectManager.addNetStateListener(state)
        NetConnectManager.addNetTypeListener(type)
    }

    @After
    fun unlisten() {
        NetConnectManager.removeNetStateListener(state)
        NetConnectManager.removeNetTypeListener(type)
    }

    @Test
    fun listenersHearNetworksComeAndGoHalfASecondAfterTheLoss() {
        val removed: (Boolean) -> Unit = { heard += "removed" }
        NetConnectManager.addNetStateListener(removed)
        NetConnectManager.removeNetStateListener(removed)
        val wifi = net(1, NetworkCapabilities.TRANSPORT_WIFI)
        idle(0)
        assertEquals(listOf(true, NetType.Wifi), heard)
        assertEquals(true to NetType.Wifi, NetConnectManager.isNetworkAvailable() to NetConnectManager.getNetType())

        lose(wifi)
        idle(499)
        assertEquals(2, heard.size)
        idle(1)
        assertEquals(listOf(true, NetType.Wifi, false, NetType.None), heard)
        assertEquals(false to NetType.None, NetConnectManager.isNetworkAvailable() to NetConnectManager.getNetType())

        net(2, NetworkCapabilities.TRANSPORT_CELLULAR)
        idle(0)
        assertEquals(listOf(true, NetType.Cellular), heard.drop(4))
        assertEquals(true to NetType.Cellular, NetConnectManager.isNetworkAvailable() to NetConnectManager.getNetType())
    }

    @Test
    fun unvalidatedNetworksAndQuickReconnectsReportNothingButTheNewType() {
        net(1, NetworkCapabilities.TRANSPORT_WIFI, validated = false)
        idle(0)
        assertEquals(emptyList<Any>(), heard)
        assertEquals(false, NetConnectManager.isNetworkAvailable())

        val wifi = net(2, NetworkCapabilities.TRANSPORT_WIFI)
        idle(0)
        lose(wifi)
        idle(300)
        net(3, NetworkCapabilities.TRANSPORT_CELLULAR)
        idle(600)
        assertEquals(listOf(true, NetType.Wifi, NetType.Cellular), heard)
    }
}
