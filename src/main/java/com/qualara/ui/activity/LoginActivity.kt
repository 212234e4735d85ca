/*
 * Login screen. The button sends the trimmed phone and password to LoginViewModel.login. A result
 * stores the user, token and login flag in MMKV, publishes the user to UserStore and moves on to
 * MainActivity.
 */
package com.qualara.ui.activity

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.databinding.ActivityLoginBinding
import com.qualara.ui.viewmodel.LoginViewModel
import me.hgj.mvvmhelper.ext.u
import me.hgj.mvvmhelper.ext.y

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle(getString(R.string.text_title_login))
        binding.btnLogin.setOnClickListener {
            viewModel.login(binding.etPhone.text.toString().trim(), binding.etPassword.text.toString().trim())
        }
        binding.tvRegister.setOnClickListener { y(RegisterActivity::class.java) }
    }

    /**
     * Nothing observes loginResult until onRequestSuccess runs, so no earlier result triggers
     * navigation.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        viewModel.loginResult.observe(this) {
            // The user is stored as the string u() returns. apply writes to storage without
            // blocking this thread.
            mmkv.putString("USER_INFO", it.userInfo.u())
                .putString("MMKV_USER_TOKEN", it.token)
                .putBoolean("MMKV_USER_IS_LOGIN", true)
                .apply()
            UserStore.userInfo.value = it.userInfo
            y(MainActivity::class.java)
            // finish removes the login screen, so pressing back in MainActivity does not return to
            // it.
            finish()
        }
    }
}
