/*
 * Shows a fixed-size window with version details and one button whose label also serves as the
 * download state. While the label reads "立即升级", a click starts a download through the c.j chain
 * and passes a DownloadCallback. DownloadCallback updates the layout as the download runs and,
 * when it finishes, stores the file in dFile and switches the label to "安装". A later click then
 * hands dFile to d_2.C.
 */
package com.qualara.app.widget

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.qualara.app.base.BaseActivity
import com.qualara.databinding.ActivityToUpdateBinding
import d4.c
import d4.d_2
import j4.a_2
import java.io.File
import k4.e
import kotlin.math.roundToInt
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.g_2
import me.hgj.mvvmhelper.ext.m_2

class ToUpdateActivity : BaseActivity<BaseViewModel, ActivityToUpdateBinding>() {


    /**
     * Only DownloadCallback.b assigns this, so it stays null until a download completes, and an
     * "安装" click before then does nothing.
     */
    var dFile: File? = null
    fun onUpgradeClick(activity: ToUpdateActivity, view: View) {
        // The branch is chosen only by the label text, so a click on any label other than these
        // two literals has no effect.
        when (activity.binding.updateText.text) {
            "立即升级" -> {
                c.j(activity)
                    .a(e.h())
                    .b()
                    .r(
                        "https://update.example/app/App.apk",
                        DownloadCallback(
                            activity
                        )
                    )
            }
            "安装" -> {
                m_2.f("安装")
                dFile?.let {
                    d_2.C(
                        activity,
                        it
                    )
                }
            }
        }
    }

    /**
     * Holds the activity, so every callback writes directly into its binding and shared fields.
     */
    class DownloadCallback(private val activity: ToUpdateActivity) :
        a_2 {
        override fun a(progress: Float, total: Long) {
            m_2.f("$progress---$total")
            // The progress is scaled by 100 and rounded: a progress of 0.456 gives 46 on the bar
            // and "46%" in the text.
            activity.binding.progressBar.progress = (progress * 100).roundToInt()
            activity.binding.pauseText.text =
                "下载进度：" + (progress * 100).roundToInt() + "%"
        }

        override fun b(file: File): Boolean {
            activity.binding.updateText.text = "安装"
            activity.binding.updateText.visibility = View.VISIBLE
            activity.binding.progressLayout.visibility = View.GONE
            activity.dFile = file
            return false
        }

        override fun onError(throwable: Throwable) {
            // Restores the starting label, so the next click begins a fresh download rather than
            // an install.
            activity.binding.updateText.text = "立即升级"
            activity.binding.progressBar.progress = 0
            activity.binding.updateText.visibility = View.VISIBLE
            activity.binding.progressLayout.visibility = View.GONE
            throwable.printStackTrace()
        }

        override fun onStart() {
            // Hides the button while downloading, so it cannot be clicked again until b or onError
            // shows it.
            activity.binding.updateText.visibility = View.GONE
            activity.binding.progressLayout.visibility = View.VISIBLE
            activity.binding.pauseText.text = "准备下载中。。。"
        }
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = g_2.f(310)
        lp.height = g_2.f(500)
        window.attributes = lp
        binding.titleText.text = "1.1版本上线"
        binding.sizeText.text = "包大小：11M"
        binding.dateText.text = "更新时间：22222"
        binding.infoText.text = "更新说明：44444"
        binding.infoText.movementMethod = ScrollingMovementMethod.getInstance()

        // This literal must match the first branch in onUpgradeClick, or the first click does
        // nothing.
        binding.updateText.text = "立即升级"
        binding.updateText.setOnClickListener {
            onUpgradeClick(
                this,
                it
            )
        }
    }

    /**
     * 跳转到允许安装未知来源应用的设置页面
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun openUnknownAppSourcesSettings() {
        val packageUri = Uri.parse("package:" + this.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        // The request code is 1.
        startActivityForResult(intent, 1)
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back-key release keeps super.onKeyUp from acting on it, so back does
            // not close this screen.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

}
