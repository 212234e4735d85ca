/*
 * Shows the user's name and phone and opens EditUserActivity with a number for the field to edit.
 */
package com.qualara.ui.activity

import android.content.Intent
import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseActivity
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.initBack
import com.qualara.databinding.ActivityUserDetailBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.k

class UserDetailActivity : BaseActivity<BaseViewModel, ActivityUserDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(getString(R.string.text_title_user_detail)) { finish() }
    }

    override fun onBindViewClick() {
        k(binding.tvEditName, binding.tvEditPhone, binding.tvEditPassword) {
            // Maps the view passed in to 1 for name, 2 for phone and 3 for any other. Among the
            // three views given, 3 can only be the password view.
            val type = when (it) {
                binding.tvEditName -> 1
                binding.tvEditPhone -> 2
                else -> 3
            }
            startActivity(Intent(this, EditUserActivity::class.java).putExtra("INTENT_EDIT_USER_INFO_TYPE", type))
        }
    }

    override fun onResume() {
        // UserStore.userInfo must hold a value by now, as LoginActivity sets it. If it is empty,
        // the !! below throws.
        super.onResume()
        // Read again on each return from EditUserActivity.
        val userInfo = UserStore.userInfo.value!!
        binding.tvName.text = userInfo.userName
        // userCode is the phone number that logs in, so it fills tvPhone.
        binding.tvPhone.text = userInfo.userCode
    }
}
