/*
 * Sets up process-wide pieces once at start: the appContext holder, MMKV storage,
 * NetConnectManager, the base URL in r_2.baseUrl and crash handling.
 */
package com.qualara.app

import android.app.Application
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.qualara.R
import com.qualara.app.ext.NetConnectManager
import com.qualara.ui.activity.CustomErrorActivity
import com.qualara.ui.activity.SplashActivity
import com.tencent.mmkv.MMKV
import me.hgj.mvvmhelper.base.appContext
import x7.r_2

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        NetConnectManager.init(this)
        r_2.baseUrl = getString(R.string.base_url)
        // After a crash the app opens CustomErrorActivity, and a restart goes to SplashActivity.
        // The config is applied before install.
        CaocConfig.Builder.create()
            .errorActivity(CustomErrorActivity::class.java)
            .restartActivity(SplashActivity::class.java)
            .apply()
        CustomActivityOnCrash.install(this)
    }
}
