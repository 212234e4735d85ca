/*
 * Robolectric tests of the Bluetooth client and the home page. The first three drive the client
 * from BluetoothHelper directly: connect states, bonding, timeouts, link loss, scanning, byte
 * transfer and replaced read timeouts. Connection states and data callbacks arrive on other
 * threads, so they are put into blocking queues that the test polls with timeouts. The rest launch
 * MainActivity against the backend and check the bound list, scan-and-bind, the connected card
 * with its battery readings, disconnect, remove, and reconnecting a stored device. Robolectric's
 * shadow adapter, devices, sockets and broadcasts take the hardware's place, and looper time is
 * advanced by hand for timers.
 */
package com.qualara

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.EXTRA_DEVICE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import bluetooth.BluetoothHelper
import bluetooth.BtClientProvider
import com.miteto.bluetooth.client.ConnectState
import com.miteto.bluetooth.client.ConnectState.*
import com.miteto.bluetooth.client.DataCallback
import com.miteto.bluetooth.client.Device
import com.qualara.app.ext.mmkv
import com.qualara.data.response.BindBtDevice
import com.qualara.data.response.UserInfo
import com.qualara.ui.activity.MainActivity
import com.qualara.ui.fragment.HomeFragment
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import me.hgj.mvvmhelper.ext.f
import me.hgj.mvvmhelper.ext.toArrayEntity
import me.hgj.mvvmhelper.ext.u
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import repository.BtDeviceRepository

class BluetoothHomeTest : AppHarness() {
    private val A = "00:11:22:33:44:55"
    private val B = "66:77:88:99:AA:BB"
    /**
     * A getter rather than a stored value, so each use asks BluetoothHelper for the current
     * client.
     */
    private val client get() = BluetoothHelper.getClient()
    private val adapter get() = client.bluetoothAdapter!!
    private val states = LinkedBlockingQueue<ConnectState>()
    private val data = LinkedBlockingQueue<String>()
    /**
     * Each result is recorded as "ok text", with "null" when no bytes came back.
     */
    private val onData = DataCallback { ok, v -> data += "$ok ${v?.decodeToString()}" }

    @Before
    fun freshClient() {
        // BtClientProvider keeps the client made with an earlier test's Application: let it make the app's one client anew
        BtClientProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Each test starts with no bonded devices; device() adds to this set.
        shadowOf(adapter).setBondedDevices(emptySet())
    }

    @After
    fun release() = client.release()

    /**
     * A bonded device is also added to the adapter's bonded set, and the scan test shows such a
     * device reported as bonded.
     */
    private fun device(mac: String, bonded: Boolean = true): BluetoothDevice = adapter.getRemoteDevice(mac).also {
        shadowOf(it).setName("Ear")
        if (bonded) shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
        if (bonded) shadowOf(adapter).setBondedDevices(adapter.bondedDevices + it)
    }

    private fun send(intent: Intent, d: BluetoothDevice) {
        app.sendBroadcast(intent.putExtra(EXTRA_DEVICE, d))
        // Receivers run on the main looper, so idling delivers the broadcast before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun found(d: BluetoothDevice, rssi: Int) =
        send(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_RSSI, rssi.toShort()), d)

    /**
     * Each state must arrive in the given order, within 5 s of the previous one.
     */
    private fun expect(vararg s: ConnectState) = s.forEach { assertEquals(it, states.poll(5, SECONDS)) }

    private fun connect(mac: String, timeout: Long = 10_000) =
        client.connect(Device(mac, "Ear", Device.Type.CLASSIC, 0, true), 0, timeout) { states += it }

    /**
     * The isConnected and stream assertions rely on this being the socket the client opened to A.
     */
    private fun socket() = adapter.getRemoteDevice(A).createRfcommSocketToServiceRecord(BtClientProvider.SPP_UUID)

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Page index 0 is the HomeFragment.
     */
    private val MainActivity.home get() = fragmentAdapter.getFragment(0) as HomeFragment

    private fun bind(user: UserInfo, vararg macs: String) = macs.forEach {
        runBlocking { BtDeviceRepository.bindDevice(BindBtDevice(null, user.id, "Ear", it)).await() }
    }

    /** MainActivity from the app's start, its bound list loaded. */
    private fun home(): HomeFragment = launch<MainActivity>().home.also { h -> idleUntil { h.viewModel.loading.value == null } }

    /** The texts of the rows [rv] shows. */
    private fun rows(rv: RecyclerView): List<String> {
        // RecyclerView creates its row views only when laid out, hence the fixed 1000 by 4000
        // size; empty labels are dropped, so a bound row reads "Ear MAC:…" with no RSSI.
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 4000)
        return rv.children.map { v ->
            listOf(R.id.tv_name, R.id.tv_mac, R.id.tv_rssi).map { v.findViewById<TextView>(it).text }.filter { it.isNotEmpty() }.joinToString(" ")
        }.toList()
    }

    private fun click(rv: RecyclerView, row: Int, id: Int) {
        // Lays the list out first, so the row at that position exists.
        rows(rv)
        rv.getChildAt(row).findViewById<View>(id).performClick()
    }

    /**
     * Depth-first search for the first RecyclerView, used to reach the scan list inside the
     * dialog.
     */
    private fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.list() }

    /** MainActivity with [macs] bound and A connected. */
    private fun connected(vararg macs: String): HomeFragment {
        bind(logIn(), *macs)
        device(A)
        // MainActivity.connectDevice makes A the connected device, so the card shows.
        return home().also { (it.activity as MainActivity).connectDevice(Device(A, "Ear", Device.Type.CLASSIC, 0, true)) }
    }

    @Test
    fun classicClientConnectsBondsTimesOutLosesTheLinkAndScans() {
        val a = device(A)
        connect(A)
        expect(CONNECTING, CONNECTED)
        // The shadow socket to A is now connected.
        assertTrue(socket().isConnected)
        // our own link coming up again, or another device's going down, leaves the connection be
        send(Intent(BluetoothDevice.ACTION_ACL_CONNECTED), a)
        send(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED), adapter.getRemoteDevice("00:00:00:00:00:02"))
        // No state within 300 ms means neither broadcast changed anything.
        assertNull(states.poll(300, MILLISECONDS))
        send(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED), a)
        expect(DISCONNECTED)
        assertFalse(socket().isConnected)
        // With serviceUUID cleared, A's link coming back reports CONNECTED with no CONNECTING
        // before it.
        client.serviceUUID = null
        send(Intent(BluetoothDevice.ACTION_ACL_CONNECTED), a)
        expect(CONNECTED)

        // B starts unbonded, and createBond succeeds; the client then waits for the bond broadcast
        // before reporting CONNECTED.
        val b = device(B, bonded = false).also { shadowOf(it).setCreatedBond(true) }
        connect(B)
        expect(CONNECTING)
        assertEquals(BluetoothDevice.BOND_BONDED, b.bondState)
        assertNull(states.poll(100, MILLISECONDS))
        send(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED), b)
        expect(CONNECTED)

        val c = device("00:00:00:00:00:01", bonded = false)
        // An unbonded device that never bonds ends in CONNECT_TIMEOUT once the 50 ms timeout
        // passes.
        connect(c.address, timeout = 50)
        expect(CONNECTING, CONNECT_TIMEOUT)

        val seen = ArrayList<String>()
        client.startScan { seen += "${it.address} ${it.rssi} ${it.bonded}" }
        found(a, -40)
        found(c, -70)
        assertEquals(listOf("$A -40 true", "${c.address} -70 false"), seen)
        // After release, scan results no longer reach the callback, and connect throws
        // IllegalStateException.
        client.release()
        found(a, -41)
        assertEquals(2, seen.size)
        assertThrows(IllegalStateException::class.java) { connect(A) }
    }

    @Test
    fun classicClientMovesBytesAndStopsReceivingAfterThreeFailures() {
        // Before any connection, send reports false with its own bytes, read reports false with no
        // bytes, and receive returns false.
        client.sendData(null, "x".toByteArray(), 1000, onData)
        client.readData(null, 1000, onData)
        assertFalse(client.receiveData(null) {})
        assertEquals(listOf("false x", "false null"), listOf(data.poll(), data.poll()))

        device(A)
        connect(A)
        expect(CONNECTING, CONNECTED)
        val socket = shadowOf(socket())
        client.sendData(null, "ping".toByteArray(), 1000, onData)
        assertEquals("true ping", data.poll())
        // The four bytes reach the socket's output.
        assertEquals("ping", socket.outputStreamSink.readNBytes(4).decodeToString())
        val got = LinkedBlockingQueue<String>()
        assertTrue(client.receiveData(null) { got += it.decodeToString() })
        // the feeding thread ends, so each later read fails
        thread { runCatching { socket.inputStreamFeeder.write("hello".toByteArray()) } }.join()
        assertEquals("hello", got.poll(5, SECONDS))
        expect(CONNECT_ERROR)
        // Logger writes under this tag, one "receiveData failed" line per failed read; after the
        // third failure the client reports CONNECT_ERROR.
        assertEquals(3, ShadowLog.getLogsForTag("Qualara").count { it.msg.contains("receiveData failed") })
    }

    @Test
    fun aNewTimeoutReplacesThePendingOne() {
        device(A)
        connect(A)
        expect(CONNECTING, CONNECTED)
        val feeder = shadowOf(socket()).inputStreamFeeder
        // The read's 50 ms timeout is replaced by the send's 5000 ms one, so no timeout result
        // appears within 300 ms and the later byte completes the read.
        client.readData(null, 50, onData)
        client.sendData(null, "x".toByteArray(), 5000, onData)
        assertEquals("true x", data.poll())
        assertNull(data.poll(300, MILLISECONDS))
        feeder.write("a".toByteArray())
        assertEquals("true a", data.poll(5, SECONDS))
        // A fresh read with nothing to receive times out as "false null".
        client.readData(null, 50, onData)
        assertEquals("false null", data.poll(5, SECONDS))
        runCatching { feeder.write(0); feeder.flush() } // ends the read that timed out, which reports nothing more
        assertNull(data.poll(300, MILLISECONDS))
    }

    @Test
    fun homeShowsTheCachedDevicesThenTheServersAndKeepsTheCacheWhenTheServerIsDown() {
        val user = logIn()
        bind(user, A)
        // A stale cache holding one other device, "Old" at B.
        mmkv.putString("MMKV_BIND_BT_DEVICES", arrayListOf(BindBtDevice("9", user.id, "Old", B)).u())
        // The launch runs while holding the server's lock, and the first rows must be the cached
        // ones.
        val first = synchronized(server) { launch<MainActivity>().home.also { assertEquals(listOf("Old MAC:$B"), rows(it.binding.rvDevices)) } }
        idleUntil { rows(first.binding.rvDevices) == listOf("Ear MAC:$A") }
        // The server's list replaces the cache.
        assertEquals(listOf(A), mmkv.getString("MMKV_BIND_BT_DEVICES", "")!!.toArrayEntity<BindBtDevice>()!!.map { it.mac })
        server.stop()
        // With the server stopped, a new home page still shows the cached list.
        assertEquals(listOf("Ear MAC:$A"), rows(home().binding.rvDevices))
    }

    @Test
    fun scanningListsFoundDevicesAndPickingOneBindsIt() {
        logIn()
        val home = home()
        home.binding.acibConnectBt.performClick()
        found(device(A, bonded = false), -48)
        val list = ShadowDialog.getLatestDialog().window!!.decorView.list()!!
        // A found device shows in the dialog with its RSSI.
        assertEquals(listOf("Ear MAC:$A rssi:-48"), rows(list))
        list.getChildAt(0).performClick()
        idleUntil { rows(home.binding.rvDevices) == listOf("Ear MAC:$A") }
        // Picking the row binds the device, the bound list refetches, and closing the dialog stops
        // discovery.
        assertFalse(adapter.isDiscovering)
    }

    @Test
    fun connectingABoundDeviceShowsItsCardAndPollsItsBattery() {
        bind(logIn(), A)
        val dev = device(A)
        val home = home()
        click(home.binding.rvDevices, 0, R.id.tv_connect)
        idleFor(2)
        assertEquals(View.VISIBLE, home.binding.cvConnectDevice.visibility)
        assertEquals("Ear $A", "${home.binding.tvName.text} ${home.binding.tvMac.text}")
        assertEquals(A, f().fromJson(mmkv.getString("MMKV_CURRENT_BT_DEVICE", ""), Device::class.java).address)
        // No reading has arrived yet, so the battery label is empty.
        assertEquals("", home.binding.tvPower.text.toString())
        shadowOf(dev).setBatteryLevel(80)
        idleFor(3)
        assertEquals("电量: 80%", home.binding.tvPower.text.toString())
        shadowOf(dev).setBatteryLevel(60)
        // The test expects the next reading 30 s after the one that showed 80%, not before.
        idleFor(29)
        assertEquals("电量: 80%", home.binding.tvPower.text.toString())
        idleFor(1)
        assertEquals("电量: 60%", home.binding.tvPower.text.toString())
    }

    @Test
    fun disconnectClosesTheLinkClearsTheStoredDeviceAndStopsPolling() {
        val dev = device(A).also { shadowOf(it).setBatteryLevel(80) }
        val home = connected(A)
        idleFor(1)
        assertEquals("电量: 80%", home.binding.tvPower.text.toString())
        home.binding.llcDisconnect.performClick()
        idleFor(1)
        assertFalse(socket().isConnected)
        assertEquals(View.GONE, home.binding.cvConnectDevice.visibility)
        // Disconnecting writes an empty string for the stored device.
        assertEquals("", mmkv.getString("MMKV_CURRENT_BT_DEVICE", null))
        shadowOf(dev).setBatteryLevel(50)
        idleFor(60)
        // Polling has stopped: after 60 s the label still shows the old 80%.
        assertEquals("电量: 80%", home.binding.tvPower.text.toString())
    }

    @Test
    fun removeDropsTheCurrentDeviceAndAnItemFromTheServerAndTheList() {
        val home = connected(A, B)
        // The card's remove button unbinds A, the connected device; the row button then unbinds B.
        home.binding.llcRemove.performClick()
        idleUntil { rows(home.binding.rvDevices) == listOf("Ear MAC:$B") }
        click(home.binding.rvDevices, 0, R.id.tv_remove)
        idleUntil { rows(home.binding.rvDevices).isEmpty() }
    }

    @Test
    fun mainReconnectsTheStoredDeviceWhenItsScanFindsIt() {
        logIn()
        val saved = Device(A, "Ear", Device.Type.CLASSIC, 0, true).u()
        // Grants scan and connect permissions before the page starts.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        // a stored device that no longer parses is passed over, at the start and when a scan finds a device
        mmkv.putString("MMKV_CURRENT_BT_DEVICE", "{")
        // A start with the unreadable value must not fail.
        home()
        mmkv.putString("MMKV_CURRENT_BT_DEVICE", saved)
        val home = home()
        found(device(B), -50)
        // Finding B does not reconnect, because the stored device is A.
        assertEquals(View.GONE, home.binding.cvConnectDevice.visibility)
        mmkv.putString("MMKV_CURRENT_BT_DEVICE", "{")
        found(device(A), -40)
        assertEquals(View.GONE, home.binding.cvConnectDevice.visibility)
        mmkv.putString("MMKV_CURRENT_BT_DEVICE", saved)
        found(device(A), -40)
        // Once the stored value parses again, finding A reconnects it and the card shows.
        assertEquals(View.VISIBLE, home.binding.cvConnectDevice.visibility)
        assertEquals(A, home.binding.tvMac.text.toString())
    }
}
