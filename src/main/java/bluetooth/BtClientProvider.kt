/*
 * Builds one ClassicClient for the serial port profile UUID, with a 'ClassicClient' log tag, the
 * first time client() runs. BluetoothHelper and MainActivity both reach the client through
 * client().
 */
package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import com.miteto.bluetooth.client.BluetoothClient2
import com.miteto.bluetooth.client.ClassicClient
import java.util.UUID
import me.hgj.mvvmhelper.base.a

/** Hands out the app's one Bluetooth client, made on first use. */
object BtClientProvider {
    /** The standard Serial Port Profile UUID. */
    val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    /**
     * Set by the first client() call and never cleared, so the same client serves every later
     * call.
     */
    private var instance: BluetoothClient2? = null

    fun client(): BluetoothClient2 = instance ?: a().let { app ->
        @Suppress("DEPRECATION")
        val adapter = app.getSystemService(BluetoothManager::class.java)?.adapter ?: BluetoothAdapter.getDefaultAdapter()
        ClassicClient(app, adapter, SPP_UUID, "ClassicClient").also { instance = it }
    }
}
