package com.qualara

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.qualara.app.widget.ToUpdateActivity
import com.qualara.ui.activity.CustomErrorActivity
import com.qualara.ui.activity.MainActivity
import com.qualara.ui.activity.SplashActivity
import com.qualara.ui.fragment.UserFragment
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.security.Permission
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class UpdateAndCrashTest : AppHarness() {
    private fun openUpdate(): ToUpdateActivity {
        logIn()
        val main = launch<MainActivity>()
        main.binding.mainViewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        (main.fragmentAdapter.getFragment(2) as UserFragment).binding.cvUpgrade.performClick()
        return follow(main) as ToUpdateActivity
    }

    private val cert = HeldCertificate.Builder().addSubjectAlternativeName("update.example").build()
    private val apk = ByteArray(64 * 1024) { (it * 31 + (it shr 8)).toByte() }

    /** Downloads through the app's OkHttp client, with [proxy] and trusting [cert], until the button is back. */
    private fun download(update: ToUpdateActivity, proxy: Proxy) {
        val client = rxhttp.a_2.client
        val tls = HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate).build()
        rxhttp.a_2.client = client.newBuilder().proxy(proxy).sslSocketFactory(tls.sslSocketFactory(), tls.trustManager).build()
        try {
            update.binding.updateText.performClick()
            assertEquals(View.VISIBLE, update.binding.progressLayout.visibility)
            idleUntil { update.binding.updateText.visibility == View.VISIBLE }
        } finally {
            rxhttp.a_2.client = client
        }
    }

    /** Runs [click] with System.exit turned into a SecurityException; true when it tried to exit. */
    private fun exits(click: () -> Unit): Boolean {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        return try { click(); false } catch (e: SecurityException) { true } finally { System.setSecurityManager(null) }
    }

    private fun errorScreen(config: CaocConfig?) = launch<CustomErrorActivity>(
        Intent(app, CustomErrorActivity::class.java).putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config))

    @Test
    fun upgradeCardDownloadsTheUpdateAndStartsItsInstall() {
        val update = openUpdate()
        val proxy = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true)
            enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders())
            enqueue(MockResponse().setBody(Buffer().write(apk)))
        }
        download(update, proxy.toProxyAddress())
        // the package comes over TLS only
        assertEquals("CONNECT update.example:443 HTTP/1.1", proxy.takeRequest().requestLine)
        assertEquals("/app/App.apk", proxy.takeRequest().path)
        proxy.shutdown()
        val b = update.binding
        assertEquals("安装", b.updateText.text)
        assertEquals(100, b.progressBar.progress)
        assertEquals("下载进度：100%", b.pauseText.text)
        assertArrayEquals(apk, update.dFile!!.readBytes())

        b.updateText.performClick()
        val install = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())

        update.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        update.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(update.isFinishing)
    }

    @Test
    fun aFailedDownloadOffersTheUpgradeAgainAndInstallsNothing() {
        val update = openUpdate()
        download(update, Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", ServerSocket(0).use { it.localPort })))
        val b = update.binding
        assertEquals("立即升级", b.updateText.text)
        assertEquals(View.GONE, b.progressLayout.visibility)
        assertEquals(0, b.progressBar.progress)
        assertNull(update.dFile)
    }

    @Test
    fun crashScreenRestartsTheConfiguredActivityOrClosesTheApp() {
        val error = errorScreen(CustomActivityOnCrash.getConfig())
        assertTrue(error.binding.btnRestart.isShown)
        assertTrue(exits { error.binding.btnRestart.performClick() })
        assertTrue(error.isFinishing)
        assertEquals(SplashActivity::class.java.name, nextScreen(error)!!.component!!.className)

        val closing = errorScreen(CaocConfig.Builder.create().showRestartButton(false).get())
        assertTrue(exits { closing.binding.btnRestart.performClick() })
        assertTrue(closing.isFinishing)
        assertNull(nextScreen(closing))

        assertTrue(errorScreen(null).isFinishing)
    }
}
