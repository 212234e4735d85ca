package com.qualara.ui.fragment.user

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.getMmkv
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

        mDatabind.oldPhoneInput.text = UserStore.userInfo().value!!.userCode
        mDatabind.newCodeButton.setOnClickListener {
            // 60 秒倒计时，结束后恢复按钮
            b(60, {
                val residueTime = it
                mDatabind.newCodeButton.text = "${residueTime}秒"
                mDatabind.newCodeButton.isEnabled = false
            }, {
                mDatabind.newCodeButton.isEnabled = true
                mDatabind.newCodeButton.text =
                    i(R.string.login_verify_code)
            }
            )
        }

        /**
         * 保存按钮的点击事件
         */
        mDatabind.saveButton.setOnClickListener {
            /**
             * 校验用户的输入数据是否合法
             */
            val newPhone = mDatabind.newPhoneInput.text.toString().trim()
            if (newPhone.isEmpty()) {
                logString(getString(R.string.text_new_phone_is_not_null))
                return@setOnClickListener
            }

            /**
             * 调用更改手机号的接口
             */
            mModel.editUserPhone(
                UserStore.userInfo().value!!.id,
                mDatabind.newPhoneInput.text.toString()
            )

        }
    }

    override fun createObserver() {
        super.createObserver()
        mModel.editResult().observe(this, {
            if (it.contains(getString(R.string.text_request_success))) {
                UserStore.userInfo().value!!.userCode = mDatabind.newPhoneInput.text.toString()
                getMmkv().putString(
                    "USER_INFO",
                    u(UserStore.userInfo().value!!)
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
