package com.qualara

import android.os.Looper
import com.qualara.app.ext.UserStore
import com.qualara.ui.activity.LoginActivity
import com.qualara.ui.activity.MainActivity
import com.qualara.ui.activity.SplashActivity
import com.qualara.ui.fragment.HomeFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppHarness() {
    private fun startSplash(grant: Boolean): SplashActivity {
        val splash = launch<SplashActivity>()
        answerPermissions(splash, grant)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        return splash
    }

    @Test
    fun opensLoginWhenNothingIsStored() {
        val splash = startSplash(true)
        assertTrue(splash.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash)!!.component!!.className)
    }

    @Test
    fun opensMainWithItsThreePagesForAStoredUser() {
        val user = logIn()
        UserStore.userInfo.value = null
        val main = follow(startSplash(true)) as MainActivity
        assertEquals(user, UserStore.userInfo.value)
        assertEquals(3, main.fragmentAdapter.itemCount)
        assertTrue(main.fragmentAdapter.getFragment(0) is HomeFragment)
        assertTrue(main.fragmentAdapter.getFragment(0)!!.isResumed)
    }

    @Test
    fun refusingTheFirstPermissionClosesTheSplash() {
        val splash = startSplash(false)
        assertTrue(splash.isFinishing)
        assertNull(nextScreen(splash))
    }
}
