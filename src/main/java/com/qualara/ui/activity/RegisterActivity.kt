/*
 * Collects a username, phone and password from the register form and checks them in a fixed order.
 * Once every check passes, it hands them to the LoginViewModel's register call. The result comes
 * back through registerResult, which is observed once onRequestSuccess runs. Text containing the
 * request-success string finishes the screen, and any other text is reported with logString.
 */
package com.qualara.ui.activity

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.logString
import com.qualara.app.ext.initBack
import com.qualara.databinding.ActivityRegisterBinding
import com.qualara.ui.viewmodel.LoginViewModel

class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.text_title_register)) { finish() }
        // Checks run top to bottom, and each failure reports its message and returns, so only the
        // first failing check is shown; a five-character password, for example, stops at the
        // length check before the match check.
        binding.btnRegister.setOnClickListener {
            //1.校验Username 非空
            if (binding.etName.text.toString().trim().isEmpty()) {
                logString(getString(R.string.text_username_not_null))
                return@setOnClickListener
            }
            //2.校验Phone 非空
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                logString(getString(R.string.text_phone_not_null))
                return@setOnClickListener
            }
            //3.校验Password 长度不少于6位
            if (binding.etPassword.text.toString().trim().length < 6) {
                logString(getString(R.string.text_pw_size_short))
                return@setOnClickListener
            }
            //4.校验两次输入的密码 相同
            if (binding.etPassword.text.toString().trim() != binding.etPasswordEnter.text.toString().trim()){
                logString(getString(R.string.text_pw_two_time_not_same))
                return@setOnClickListener
            }
            //上面表单验证通过 提交注册信息
            viewModel.register(
                binding.etName.text.toString(),
                binding.etPhone.text.toString(),
                binding.etPassword.text.toString()
            )
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        //注册请求结果回调
        viewModel.registerResult.observe(this) {
            if (it.contains(getString(R.string.text_request_success))) {
                //注册成功 销毁整个Activity
                logString(getString(R.string.text_register_success))
                finish()
            } else {
                //如果注册失败，给出提示信息
                logString(it)
            }
        }
    }

}
