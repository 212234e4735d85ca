/*
 * Lets the user replace the phone number held as userCode. The old-phone field starts with the
 * cached userCode, and the get-code button's label and enabled state follow the two blocks given
 * to b. On save, the trimmed new number goes to EditUserViewModel.editUserPhone. When successData
 * reports success, the cached userCode is replaced, the record is saved to mmkv under USER_INFO
 * and the activity finishes; otherwise the returned text is logged.
 */
package com.qualara.ui.fragment.user

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.app.ext.logString
import com.qualara.databinding.FragmentEditUserphoneBinding
import com.qualara.ui.viewmodel.EditUserViewModel
import me.hgj.mvvmhelper.ext.b
import me.hgj.mvvmhelper.ext.i
import me.hgj.mvvmhelper.ext.u

/**
 *  更改手机号
 */
class EditUserPhoneFragment : BaseFragment<EditUserViewModel, FragmentEditUserphoneBinding>() {

    companion object {
        fun newInstance(): EditUserPhoneFragment {
            return EditUserPhoneFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.etOldPhone.setText(UserStore.userInfo.value!!.userCode)
        binding.getNewCode.setOnClickListener {
            // 60 秒倒计时，结束后恢复按钮
            b(60, {
                binding.getNewCode.text = "${it}秒"
                binding.getNewCode.isEnabled = false
            }, {
                binding.getNewCode.isEnabled = true
                binding.getNewCode.text =
                    i(R.string.login_verify_code)
            }
            )
        }

        /**
         * 保存按钮的点击事件
         */
        binding.btnSave.setOnClickListener {
            /**
             * 校验用户的输入数据是否合法
             */
            val newPhone = binding.etNewPhone.text.toString().trim()
            // The only check is for an empty trimmed number: an input of "  " trims to "" and
            // stops here.
            if (newPhone.isEmpty()) {
                logString(getString(R.string.text_new_phone_is_not_null))
                return@setOnClickListener
            }

            /**
             * 调用更改手机号的接口
             */
            viewModel.editUserPhone(
                UserStore.userInfo.value!!.id,
                newPhone
            )

        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        viewModel.successData.observe(this, {
            if (it.contains(getString(R.string.text_request_success))) {
                // The stored value is read again from the field and trimmed, so it matches the
                // number that was sent.
                UserStore.userInfo.value!!.userCode = binding.etNewPhone.text.toString().trim()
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
