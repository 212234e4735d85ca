/*
 * Robolectric tests of the account screens against the backend that AppHarness starts: login,
 * registration, the user page and its detail page, the three edit pages, logout and a failed
 * request. Each test fills EditTexts, clicks views, then idles the main looper until the request
 * running on another thread settles. A saved change must match in three places:
 * UserStore.userInfo, the USER_INFO entry in MMKV, and what a fresh login returns from the server.
 * Prompts are read back from the log or the latest toast, and the next screen from the intent the
 * activity started.
 */
package com.qualara

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.data.response.UserInfo
import com.qualara.ui.activity.*
import com.qualara.ui.fragment.UserFragment
import com.qualara.ui.fragment.user.*
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.hgj.mvvmhelper.ext.toEntity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import repository.UserRepository

class AccountTest : AppHarness() {
    /**
     * The pages' prompts land in the log, and lastOrNull gives the newest one, or null if nothing
     * was logged under this tag.
     */
    private fun said() = ShadowLog.getLogsForTag("qualara").lastOrNull()?.msg
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Logs in through the repository rather than the UI to see what the server now holds; a
     * refused login throws.
     */
    private fun login(code: String, pw: String) = runBlocking { UserRepository.login(code, pw).await() }.userInfo
    private fun stored() = mmkv.getString("USER_INFO", "")!!.toEntity<UserInfo>()
    /**
     * Class name of the next activity started from the given one, with permission requests
     * skipped, or null.
     */
    private fun screen(from: Activity) = nextScreen(from)?.component?.className
    private fun title(a: Activity) = a.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString()
    private fun EditText.put(s: String) = setText(s)
    /**
     * The detail-page test shows that types 1, 2 and 3 open the name, phone and password editors.
     */
    private fun edit(type: Int) = launch<EditUserActivity>(
        Intent(app, EditUserActivity::class.java).putExtra("INTENT_EDIT_USER_INFO_TYPE", type))
    /**
     * The cast is unchecked, so a wrong F surfaces only where the returned fragment is used.
     */
    private fun <F> EditUserActivity.page() = @Suppress("UNCHECKED_CAST")
        (supportFragmentManager.findFragmentById(R.id.fl_main) as F)

    /** Saved: the activity finishes, and UserStore, USER_INFO and the server's login agree on [check]. */
    private fun saves(e: Activity, code: String, pw: String, check: (UserInfo) -> Boolean) {
        // Waits for the finish first because the save request runs on another thread.
        idleUntil { e.isFinishing }
        assertEquals("修改成功", said())
        assertEquals(UserStore.userInfo.value, stored())
        // Both the saved copy and a fresh server login must pass the check, so a change kept only
        // locally or only on the server fails.
        listOf(stored()!!, login(code, pw)).forEach { assertTrue(check(it)) }
    }

    @Test
    fun logInRefusesAWrongPasswordThenStoresTheUserAndOpensMain() {
        server.addUser("张三", "13800000001", "123456")
        // With no user in memory, the login page starts from a logged-out state.
        UserStore.userInfo.value = null
        val a = launch<LoginActivity>()
        a.binding.tvRegister.performClick()
        assertEquals(RegisterActivity::class.java.name, screen(a))
        a.binding.etPhone.put("13800000001")
        a.binding.etPassword.put("654321")
        a.binding.btnLogin.performClick()
        idleUntil { toast() != null }
        assertEquals("密码错误", toast())
        // A wrong password stores nothing, keeps the page open and leaves the login flag false.
        assertNull(mmkv.getString("USER_INFO", null))
        assertFalse(a.isFinishing || mmkv.getBoolean("MMKV_USER_IS_LOGIN", false))
        a.binding.etPassword.put("123456")
        a.binding.btnLogin.performClick()
        idleUntil { a.isFinishing }
        assertEquals(MainActivity::class.java.name, screen(a))
        assertEquals("张三", stored()!!.userName)
        assertEquals(stored(), UserStore.userInfo.value)
        // A successful login also sets the login flag and a non-empty token.
        assertTrue(mmkv.getBoolean("MMKV_USER_IS_LOGIN", false) && mmkv.getString("MMKV_USER_TOKEN", "")!!.isNotEmpty())
    }

    @Test
    fun registerChecksInOrderThenAddsTheUserOnce() {
        val r = launch<RegisterActivity>()
        val b = r.binding
        // Each tap must log exactly the given prompt, so the sequence of taps pins the order of
        // the page's checks.
        fun tap(msg: String) = b.btnRegister.performClick().also { assertEquals(msg, said()) }
        tap("用户名不能为空")
        b.etName.put("李四")
        tap("手机号不能为空")
        b.etPhone.put("13900000002")
        // Five characters trips the minimum-length check before the confirmation check is reached.
        b.etPassword.put("12345")
        tap("密码不能少于6位")
        b.etPassword.put("123456")
        tap("两次输入的密码不一致")
        b.etPasswordEnter.put("123456")
        b.btnRegister.performClick()
        idleUntil { r.isFinishing }
        assertEquals("注册成功", said())
        assertEquals("李四", login("13900000002", "123456").userName)
        // A second registration with the same phone number must be refused and leave the page
        // open.
        val again = launch<RegisterActivity>()
        listOf(again.binding.etName, again.binding.etPhone, again.binding.etPassword, again.binding.etPasswordEnter)
            .zip(listOf("王五", "13900000002", "654321", "654321")).forEach { (e, s) -> e.put(s) }
        again.binding.btnRegister.performClick()
        idleUntil { said() == "用户已存在" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun userPageShowsTheUserAndItsEditOpensDetail() {
        val u = logIn()
        val main = launch<MainActivity>()
        // Page index 2 is UserFragment; idling lets it build and fill its views.
        main.binding.mainViewPager.currentItem = 2
        idle()
        with((main.fragmentAdapter.getFragment(2) as UserFragment).binding) {
            assertEquals("张三|手机号：13800000001|ID：${u.userId}",
                listOf(tvName, tvPhone, tvCallId).joinToString("|") { it.text })
            assertEquals("版本：1.0", tvVersion.text.toString())
            ibEdit.performClick()
        }
        assertEquals(UserDetailActivity::class.java.name, screen(main))
    }

    @Test
    fun userDetailShowsTheUserAndItsRowsOpenTheThreeEditPages() {
        logIn()
        val d = launch<UserDetailActivity>()
        assertEquals("张三 13800000001", "${d.binding.tvName.text} ${d.binding.tvPhone.text}")
        listOf(d.binding.tvEditName to "修改用户名", d.binding.tvEditPhone to "修改手机号", d.binding.tvEditPassword to "修改密码")
            .forEachIndexed { i, (row, name) ->
                row.performClick()
                // Launches the edit activity the row started, so its title can be read.
                val e = follow(d)
                // Rows map, in order, to types 1, 2 and 3.
                assertEquals(i + 1, e.intent.getIntExtra("INTENT_EDIT_USER_INFO_TYPE", 0))
                assertEquals(name, title(e))
            }
    }

    @Test
    fun editNameChecksItThenSavesIt() {
        logIn()
        val e = edit(1)
        val b = e.page<EditUserNameFragment>().binding
        assertEquals("张三", b.etName.text.toString())
        // A name of only a space counts as empty.
        b.etName.put(" ")
        b.btnSave.performClick()
        assertEquals("用户名不能为空", said())
        b.etName.put("王五")
        b.btnSave.performClick()
        saves(e, "13800000001", "123456") { it.userName == "王五" }
    }

    @Test
    fun editPhoneCountsDownChecksRefusesATakenNumberThenSavesIt() {
        logIn()
        server.addUser("李四", "13900000002", "123456")
        val e = edit(2)
        val b = e.page<EditUserPhoneFragment>().binding
        assertEquals("13800000001", b.etOldPhone.text.toString())
        // Asking for a code disables the button for a 60-second countdown; after 60 seconds of
        // looper time it is enabled again with its original label.
        b.getNewCode.performClick()
        assertFalse(b.getNewCode.isEnabled)
        assertEquals("60秒", b.getNewCode.text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(b.getNewCode.isEnabled)
        assertEquals("获取验证码", b.getNewCode.text)
        b.btnSave.performClick()
        assertEquals("新手机号不能为空", said())
        // A number another user holds is refused by the server, and the page stays open.
        b.etNewPhone.put("13900000002")
        b.btnSave.performClick()
        idleUntil { said() == "手机号已被使用" }
        assertFalse(e.isFinishing)
        b.etNewPhone.put("13700000003")
        b.btnSave.performClick()
        // After the change, the new number logs in with the unchanged password.
        saves(e, "13700000003", "123456") { it.userCode == "13700000003" }
    }

    @Test
    fun editPasswordChecksInOrderThenSavesIt() {
        logIn()
        val e = edit(3)
        val b = e.page<EditUserPasswordFragment>().binding
        // The expected prompts fix the check order: old password empty, new one empty, new equal
        // to old, confirmation mismatch, and only then a wrong old password.
        fun tap(msg: String) = b.btnSave.performClick().also { assertEquals(msg, said()) }
        tap("旧密码不能为空")
        b.etOldPw.put("123456")
        tap("新密码不能为空")
        b.etNewPw.put("123456")
        b.etNewPwConfirm.put("123456")
        tap("新密码不能与旧密码相同")
        b.etNewPw.put("654321")
        tap("两次输入的密码不一致")
        b.etNewPwConfirm.put("654321")
        // Every earlier check passes now, so only the old-password check can refuse.
        b.etOldPw.put("111111")
        tap("旧密码错误")
        b.etOldPw.put("123456")
        b.btnSave.performClick()
        // After saving, the new password logs in.
        saves(e, "13800000001", "654321") { it.password == "654321" }
    }

    @Test
    fun logOutClearsTheFourKeysAndTheNextStartOpensLogin() {
        logIn()
        val main = launch<MainActivity>()
        main.binding.mainViewPager.currentItem = 2
        idle()
        (main.fragmentAdapter.getFragment(2) as UserFragment).binding.cvExit.performClick()
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(mmkv.getBoolean("MMKV_USER_IS_LOGIN", true))
        // Logout writes empty strings rather than removing the keys, so the null default is never
        // returned.
        assertEquals(listOf("", "", ""), listOf("USER_INFO", "MMKV_USER_TOKEN", "MMKV_CURRENT_BT_DEVICE").map { mmkv.getString(it, null) })
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, screen(main))
        // After logout a fresh start routes to login: permissions are granted, then 1.1 s of
        // looper time lets the splash move on.
        val splash = launch<SplashActivity>()
        answerPermissions(splash, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(LoginActivity::class.java.name, screen(splash))
    }

    @Test
    fun updatesChangeOnlyTheFieldSentAndRefusalsComeBackAsTheServersMessage() {
        val u = logIn()
        server.addUser("李四", "13900000002", "123456")
        runBlocking {
            // Updates resolve to the server's message, on success and on refusal alike, instead of
            // throwing.
            assertEquals("请求成功", UserRepository.updateUserName(u.id, "王五").await())
            assertEquals("手机号已被使用", UserRepository.updateUserCode(u.id, "13900000002").await())
            assertEquals("用户已存在", UserRepository.addUser("赵六", "13900000002", "123456").await())
        }
        // Only userName changed; the refused phone update and the duplicate registration left the
        // record as it was.
        assertEquals(u.copy(userName = "王五"), login("13800000001", "123456"))
        // An unknown phone number makes login throw with the server's message.
        assertEquals("用户不存在", runCatching { login("13600000000", "123456") }.exceptionOrNull()?.message)
    }

    @Test
    fun aFailedRequestShowsItsErrorAndHidesTheLoadingDialog() {
        server.addUser("张三", "13800000001", "123456")
        // a port that takes the connection and never answers, until it is closed
        val dead = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        // This is the same setting startServer points at the backend, so this login's request goes
        // to the silent port instead.
        x7.r_2.baseUrl = "http://127.0.0.1:${dead.localPort}/"
        val a = launch<LoginActivity>()
        a.binding.etPhone.put("13800000001")
        a.binding.etPassword.put("123456")
        a.binding.btnLogin.performClick()
        // The latest dialog is the loading dialog the login request opened.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Closing the port makes the pending request fail, which runs the error path.
        dead.close()
        idleUntil { toast() != null }
        // After the failure the loading dialog is gone, the page stays open, and the login flag
        // stays false.
        assertFalse(loading.isShowing || a.isFinishing || mmkv.getBoolean("MMKV_USER_IS_LOGIN", false))
    }
}
