/*
 * Lets the user change their password. The save button checks the three input fields and compares
 * the old password with the cached user record, and only then asks EditUserViewModel to send the
 * change. On a successful response, the successData observer updates the cached record's password,
 * saves the record to mmkv under USER_INFO, shows a message and closes the hosting activity.
 * UserStore.userInfo must already hold a value, because every access asserts it is non-null.
 */
package com.qualara.ui.fragment.user

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.app.ext.logString
import com.qualara.databinding.FragmentEditPasswordBinding
import com.qualara.ui.viewmodel.EditUserViewModel
import me.hgj.mvvmhelper.ext.u

/**
 * 修改用户密码
 */
class EditUserPasswordFragment : BaseFragment<EditUserViewModel, FragmentEditPasswordBinding>() {

    companion object {
        fun newInstance(): EditUserPasswordFragment {
            return EditUserPasswordFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        /**
         * 保存按钮的点击事件
         */
        binding.btnSave.setOnClickListener {
            /**
             * 校验用户的输入数据是否合法
             */
            val oldPW = binding.etOldPw.text.toString().trim()

            // Each check logs a message and returns early, so editUserPassword runs only after
            // every check passes.
            if (oldPW.isEmpty()) {
                logString(getString(R.string.text_old_pw_is_not_null))
                return@setOnClickListener
            }

            val newPW = binding.etNewPw.text.toString().trim()
            val newPWConfirm =
                binding.etNewPwConfirm.text.toString().trim()

            if (newPW.isEmpty() || newPWConfirm.isEmpty()) {
                logString(getString(R.string.text_new_pw_is_not_null))
                return@setOnClickListener
            }

            // The same-as-old check comes before the confirm check: old "a1", new "a1", confirm
            // "b2" reports the same-password message.
            if (binding.etOldPw.text.toString() == (binding.etNewPw.text.toString())) {
                logString(getString(R.string.text_new_old_pw_same))
                return@setOnClickListener
            }

            if (binding.etNewPw.text.toString() != (binding.etNewPwConfirm.text.toString())) {
                logString(getString(R.string.text_pw_two_time_not_same))
                return@setOnClickListener
            }

            // The old password is checked against the locally cached record, so a mismatch stops
            // here and no request is sent.
            if (binding.etOldPw.text.toString() != UserStore.userInfo.value!!.password) {
                logString(getString(R.string.text_old_pw_error))
                return@setOnClickListener
            }

            /**
             * 调用修改密码的功能
             */
            viewModel.editUserPassword(
                UserStore.userInfo.value!!.id,
                binding.etNewPw.text.toString()
            )

        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        viewModel.successData.observe(this, {
            // Success means the returned text contains the request-success string; any other text
            // is logged unchanged.
            if (it.contains(getString(R.string.text_request_success))) {
                UserStore.userInfo.value!!.password = binding.etNewPw.text.toString()
                // Writing the record back keeps the stored USER_INFO in step with the in-memory
                // record, which was changed in place just above.
                mmkv.putString(
                    "USER_INFO",
                    UserStore.userInfo.value!!.u()
                ).apply()
                logString(getString(R.string.text_edit_success))
                mActivity.finish()
            } else {
                logString(it)
            }
        }
        )
    }
}
