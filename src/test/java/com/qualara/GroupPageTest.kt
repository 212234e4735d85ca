package com.qualara

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.qualara.ui.activity.MainActivity
import com.qualara.ui.adapter.GroupAdapter
import com.qualara.ui.fragment.GroupFragment
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class GroupPageTest : AppHarness() {
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun groupPageRefreshesOpensItsPopupsAndFollowsTheActivity() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().binding.mainViewPager.currentItem = 1
        idle()
        val page = main.get().fragmentAdapter.getFragment(1) as GroupFragment
        val b = page.binding
        assertTrue(EventBus.getDefault().isRegistered(page))
        assertEquals("群组", b.ctbToolBar.findViewById<TextView>(R.id.toolbarTitle).text)
        assertTrue(b.listRecyclerView.isShown)

        b.listSmartRefresh.autoRefresh()
        idle(4000)
        assertTrue(b.listSmartRefresh.isRefreshing)
        page.resetList()
        assertFalse(b.listSmartRefresh.isRefreshing)

        for ((button, title, hint) in listOf(Triple(b.acBtnMake, "创建群组", "请输入群组名"), Triple(b.acBtnJoin, "加入群组", "请输入群号"))) {
            button.performClick()
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            assertEquals(title, popup.findViewById<TextView>(R.id.tv_title).text)
            val input = popup.findViewById<EditText>(R.id.et_input)
            assertEquals(hint, input.hint)
            input.setText("g1")
            popup.findViewById<TextView>(R.id.tv_confirm2).performClick()
            assertFalse(popup.isShowing)
        }

        (b.listRecyclerView.adapter as GroupAdapter).setList(listOf("g1"))
        idle()
        val card = b.listRecyclerView.getChildAt(0)
        assertEquals("g1", card.findViewById<TextView>(R.id.tv_name).text)
        card.findViewById<TextView>(R.id.tv_exit).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        assertEquals("是否退出该群组", shadowOf(confirm).message)
        page.resetList()
        idle()
        assertEquals(0, b.listRecyclerView.childCount)

        main.destroy()
        assertFalse(EventBus.getDefault().isRegistered(page))
    }
}
