/*
 * Base class for the Robolectric tests. Before each test it starts a BackendServer on a free port
 * and points r_2.baseUrl at it, so repository calls reach it, and it stops the server afterwards.
 * It offers helpers to seed a logged-in user the way the login page stores one, to spin the main
 * looper while requests finish on other threads, to answer runtime permission requests, and to
 * launch whatever an activity started.
 */
package com.qualara

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.data.response.UserInfo
import kotlinx.coroutines.runBlocking
import me.hgj.mvvmhelper.ext.u
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserRepository
import x7.r_2

/** Shared by the tests: the stand-in backend on 127.0.0.1, a logged-in user, the main looper, permissions. */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    lateinit var server: BackendServer
    val app: Application
        get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port.
        server = BackendServer.start(0)
        r_2.baseUrl = server.baseUrl()
    }

    @After
    fun stopServer() = server.stop()

    /** Registers a user on the server and logs in with it, storing it as LoginActivity does. */
    fun logIn(name: String = "张三", code: String = "13800000001", password: String = "123456"): UserInfo {
        server.addUser(name, code, password)
        val data = runBlocking { UserRepository.login(code, password).await() }
        // Writes the same three keys a real login leaves, which the login test checks.
        mmkv.putString("USER_INFO", data.userInfo.u()).putString("MMKV_USER_TOKEN", data.token)
            .putBoolean("MMKV_USER_IS_LOGIN", true)
        UserStore.userInfo.value = data.userInfo
        return data.userInfo
    }

    /** Runs the main looper until [done] holds (requests run on other threads). */
    fun idleUntil(done: () -> Boolean) {
        // Each pass idles the looper, checks the condition, then sleeps 10 ms so request threads
        // can progress; after 10 s the check throws "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Answers each permission request of [activity] as a user would: all allowed, or all refused. */
    fun answerPermissions(activity: Activity, grant: Boolean) {
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        // Permission requests appear as started intents with no component; the loop answers them
        // until the next start names an activity or none is left.
        while (shadowOf(activity).peekNextStartedActivity()?.component == null) {
            val request = shadowOf(activity).nextStartedActivity ?: return
            val permissions = request.getStringArrayExtra(names)!!
            if (grant) shadowOf(app).grantPermissions(*permissions)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The reply carries the permission names and one result code per name.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(names, permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The next activity that [from] started, permission requests left out. */
    fun nextScreen(from: Activity): Intent? {
        var intent: Intent?
        do intent = shadowOf(from).nextStartedActivity while (intent != null && intent.component == null)
        return intent
    }

    /** Launches what [from] started next. */
    fun follow(from: Activity): Activity = nextScreen(from)!!.let {
        // Builds the started activity by its class name with the same intent, so its extras reach
        // it.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }
}
