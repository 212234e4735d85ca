/*
 * Edits the current user's name. The field is prefilled from UserStore, and a non-blank entry is
 * sent through EditUserViewModel.updateUserName along with the user's id. When the reply counts as
 * a success, the new name is written into the in-memory user and into mmkv under USER_INFO, the
 * same key logout blanks, and the activity is finished.
 */
package com.qualara.ui.fragment.user

import android.os.Bundle
import androidx.lifecycle.Observer
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.app.ext.logString
import com.qualara.databinding.FragmentEditUsernameBinding
import com.qualara.ui.viewmodel.EditUserViewModel
import me.hgj.mvvmhelper.ext.u

class EditUserNameFragment : BaseFragment<EditUserViewModel, FragmentEditUsernameBinding>() {

    companion object {
        fun newInstance(): EditUserNameFragment {
            return EditUserNameFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etName.setText(UserStore.userInfo.value!!.userName)

        binding.btnSave.setOnClickListener {
            // Only the blank check trims. For example, " Ann " passes and is sent with its spaces.
            if (binding.etName.text.toString().trim().isEmpty()) {
                logString(getString(R.string.text_user_name_not_null))
                return@setOnClickListener
            }

            viewModel.updateUserName(UserStore.userInfo.value!!.id, binding.etName.text.toString())
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        // A reply counts as a success if it contains the success string anywhere. Any other reply
        // text is passed to logString.
        viewModel.successData.observe(this, Observer {
            if (it.contains(getString(R.string.text_request_success))) {
                // The name is read back from the field when the reply arrives, not taken from the
                // value that was sent.
                UserStore.userInfo.value!!.userName = binding.etName.text.toString()
                mmkv.putString("USER_INFO", UserStore.userInfo.value!!.u()).apply()
                logString(getString(R.string.text_edit_success))
                mActivity.finish()
            } else {
                logString(it)
            }
        })
    }
}
