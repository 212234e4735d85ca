package com.qualara

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.getImeiForSlot
import com.qualara.app.ext.getSimSerial
import com.qualara.app.ext.getUmengChannel
import com.qualara.app.ext.logObject
import com.qualara.app.ext.shareText
import com.qualara.databinding.ActivityLoginBinding
import com.qualara.ui.activity.LoginActivity
import com.qualara.ui.activity.RegisterActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class HelpersAndKeyboardTest : AppHarness() {
    class KeepKeyboardActivity : BaseActivity<BaseViewModel, ActivityLoginBinding>() {
        override fun initView(savedInstanceState: Bundle?) {}
        override fun shouldHideKeyboardOnTouch() = false
    }

    private fun logged(text: String) = ShadowLog.getLogsForTag("qualara").any { it.msg == text }

    /** Focuses the password field with the keyboard up, touches [inside] or outside it; gives focus and keyboard after. */
    private fun touchAround(activity: BaseActivity<*, ActivityLoginBinding>, inside: Boolean): Pair<Boolean, Boolean> {
        shadowOf(Looper.getMainLooper()).idle()
        val field = activity.binding.etPassword
        val imm = activity.getSystemService(InputMethodManager::class.java)
        field.requestFocus()
        shadowOf(activity).setCurrentFocus(field) // Robolectric's getCurrentFocus reads this
        imm.showSoftInput(field, 0)
        val at = IntArray(2).also { field.getLocationOnScreen(it) }
        val x = at[0] + field.width / 2f
        val y = if (inside) at[1] + field.height / 2f else at[1] + field.height + 1f
        val now = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        return field.isFocused to shadowOf(imm).isSoftInputVisible
    }

    @Test
    fun helpersReadManifestAndPhoneSetTheBackBarShareAndLog() {
        assertEquals("qualara", getUmengChannel())
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setSimSerialNumber("8986001")
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        assertEquals("", getSimSerial())
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        assertEquals("8986001", getSimSerial())
        phone.setImei(1, "350000001")
        assertEquals("350000001", getImeiForSlot(1))
        phone.setReadPhoneStatePermission(false)
        assertEquals("", getSimSerial())
        assertEquals("", getImeiForSlot(1))

        val register = launch<RegisterActivity>()
        assertEquals("注册", register.mToolbar.findViewById<TextView>(R.id.toolbarTitle).text)
        assertEquals(R.drawable.ic_back, shadowOf(register.mToolbar.baseToolBar.navigationIcon).createdFromResId)
        register.binding.btnRegister.performClick()
        assertTrue(logged(register.getString(R.string.text_username_not_null)))
        logObject(listOf(7))
        assertTrue(logged("[7]"))
        shareText(register, "hello")
        val chooser = shadowOf(register).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("hello", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        register.mToolbar.baseToolBar.getChildAt(0).performClick()
        assertTrue(register.isFinishing)
    }

    @Test
    fun aTouchOutsideTheFocusedFieldHidesTheKeyboardUnlessTheActivityKeepsIt() {
        assertEquals(false to false, touchAround(launch<LoginActivity>(), inside = false))
        assertEquals(true to true, touchAround(launch<LoginActivity>(), inside = true))
        assertEquals(true to true, touchAround(launch<KeepKeyboardActivity>(), inside = false))
    }
}
