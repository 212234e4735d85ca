/*
 * Shows a crash screen driven by CustomActivityOnCrash. initView reads the crash configuration
 * from the launching intent and closes at once if there is none. Otherwise the button either
 * restarts or closes the application.
 */
package com.qualara.ui.activity

import android.os.Bundle
import android.view.View
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.qualara.app.base.BaseActivity
import com.qualara.databinding.ActivityCustomErrorBinding
import me.hgj.mvvmhelper.base.BaseViewModel

class CustomErrorActivity : BaseActivity<BaseViewModel, ActivityCustomErrorBinding>() {

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取参数
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        //参数错误 直接退出
        if (config == null) {
            finish()
            return
        }
        // The captured config is the same one checked here, so the click handler never sees null.
        binding.btnRestart.setOnClickListener { onRestartClick(config, this, it) }
    }

    fun onRestartClick(config: CaocConfig, activity: CustomErrorActivity, view: View) {
        // Restarting needs both the restart-button flag and a restart activity class. If either is
        // missing, the application is closed instead.
        if (config.isShowRestartButton && config.restartActivityClass != null) {
            CustomActivityOnCrash.restartApplication(activity, config)
        } else {
            CustomActivityOnCrash.closeApplication(activity, config)
        }
    }
}
