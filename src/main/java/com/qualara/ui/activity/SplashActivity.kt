/*
 * Shows the splash image, runs two rounds of x0 calls with permission names, and then chooses the
 * next screen from stored login state. The first round passes only MANAGE_EXTERNAL_STORAGE, and
 * requestPermissions starts the second round only when b receives allGranted true. When the second
 * round's b also gets allGranted true, a one-second scale animation plays. Its last frame calls
 * navigateNext, which reads the MMKV login flag and user info to pick MainActivity or
 * LoginActivity.
 */
package com.qualara.ui.activity

import android.Manifest
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.qualara.R
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.logString
import com.qualara.app.ext.mmkv
import com.qualara.data.response.UserInfo
import com.qualara.databinding.ActivitySplashBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.s
import me.hgj.mvvmhelper.ext.toEntity
import me.hgj.mvvmhelper.ext.y
import o2.h
import o2.x0

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)

        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //导航栏透明，布局延伸到系统栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        // In this round a always finishes the activity and b finishes it when allGranted is false,
        // so the second round is reached only through b with allGranted true.
        x0.b0(this)
            .p(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .t(object : h {

                // 用户拒绝
                override fun a(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    Log.e("SplashActivity", "onDenied:权限获取失败")
                    finish()
                }

                // 用户同意
                override fun b(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        finish()
                    } else {
                        // 已同意 → 请求其他权限
                        requestPermissions()
                    }
                }
            })
        s(this)
    }

    private fun requestPermissions() {
        x0.b0(this)
            .p(Manifest.permission.RECORD_AUDIO)
            .p(Manifest.permission.READ_PHONE_STATE)
            .p(Manifest.permission.ACCESS_COARSE_LOCATION)
            .p(Manifest.permission.ACCESS_FINE_LOCATION)
            .p(Manifest.permission.BLUETOOTH_SCAN)
            .p(Manifest.permission.BLUETOOTH_CONNECT)
            .p(Manifest.permission.BLUETOOTH_ADVERTISE)
            .t(object : h {
                // Unlike the first round, neither failure path here finishes or navigates, so the
                // splash stays on screen when this round is not fully granted.
                override fun a(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    Log.e("SplashActivity", "onDenied:权限获取失败" )
                    logString("权限获取失败")
                }

                override fun b(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        Log.e("SplashActivity", "!allGranted:权限获取失败" )
                    } else {
                        Log.d("SplashActivity","SDK获取系统权限成功")
                        val splashImageView = findViewById<AppCompatImageView>(R.id.splash_image)
                        // Scales from 1 to 1.2 over 1000 ms; the frame whose value equals 1.2
                        // calls navigateNext instead of setting the scale, so the image keeps the
                        // previous frame's scale.
                        val animator = ValueAnimator.ofObject(FloatEvaluator(), 1f, 1.2f)
                        animator.duration = 1000L
                        animator.addUpdateListener { animation ->
                            val floatValue: Float = animation.animatedValue as Float
                            if (floatValue == 1.2f) {
                                navigateNext()
                            } else {
                                splashImageView.scaleX = floatValue
                                splashImageView.scaleY = floatValue
                            }
                        }
                        animator.start()
                    }
                }

            })
    }

    private fun navigateNext() {
        // MainActivity needs both a true flag and a non-empty USER_INFO, so a true flag with a
        // missing or empty USER_INFO goes to LoginActivity. The stored string is converted to
        // UserInfo with toEntity and put into UserStore first, and both branches finish this
        // activity.
        val ever = mmkv.getBoolean("MMKV_USER_IS_LOGIN", false)
        val userInfo = mmkv.getString("USER_INFO", "")
        if (ever && !userInfo.isNullOrEmpty()) {
            //如果登录标记有效，将存储的用户信息填充到livedata中，并跳转到主界面
            UserStore.userInfo.value = userInfo.toEntity<UserInfo>()
            y(MainActivity::class.java)
            finish()
        } else {
            //用户不是登录状态，跳转到登录界面
            y(LoginActivity::class.java)
            finish()
        }
    }

}
