/*
 * Shows the signed-in user's name, phone and id, plus a version label, and handles taps on the
 * profile cards. The user fields are read from UserStore in onResume, so they are filled again
 * every time the fragment comes back into view, including after UserDetailActivity closes. The
 * exit card passes logout as a callback, together with a hint title and a logout question string.
 * logout resets the session keys in mmkv and then hands control to the host MainActivity.
 */
package com.qualara.ui.fragment

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.UserStore
import com.qualara.app.ext.mmkv
import com.qualara.app.widget.ToUpdateActivity
import com.qualara.databinding.FragmentUserBinding
import com.qualara.ui.activity.MainActivity
import com.qualara.ui.activity.UserDetailActivity
import com.qualara.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.d_2
import me.hgj.mvvmhelper.ext.k
import me.hgj.mvvmhelper.ext.y
import t2.b_2

class UserFragment : BaseFragment<TestViewModel, FragmentUserBinding>() {

    companion object {
        fun newInstance(): UserFragment {
            val args = Bundle()
            val fragment = UserFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The cast throws ClassCastException if the host is not MainActivity. Because it is lazy,
     * mActivity is only read on first use, which is in logout.
     */
    private val mMainActivity: MainActivity by lazy {
        mActivity as MainActivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvVersion.text = getString(R.string.text_show_version) + d_2.e(requireContext())
    }

    override fun onBindViewClick() {
        k(binding.cvExit, binding.cvGuide, binding.cvAbout, binding.cvUpgrade, binding.ibEdit) {
            when (it) {
                binding.cvExit -> {
                    b_2.b_3(requireContext())
                        .p(
                            getString(R.string.text_dialog_title_hint),
                            getString(R.string.text_is_logout)
                        ) { logout() }.L()
                }

                binding.cvGuide -> {
                }

                binding.cvAbout -> {
                }

                binding.cvUpgrade -> {
                    y(ToUpdateActivity::class.java)
                }

                binding.ibEdit -> {
                    y(UserDetailActivity::class.java)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws NullPointerException if UserStore holds no user info when the fragment resumes.
        val userInfo = UserStore.userInfo.value!!
        binding.tvName.text = userInfo.userName
        binding.tvPhone.text = getString(R.string.text_show_phone) + userInfo.userCode
        binding.tvCallId.text = getString(R.string.text_show_id) + userInfo.userId
    }

    // Clears the stored session data before handing back to the main activity
    private fun logout() {
        // The login flag is set to false first. The device, user info and token entries are then
        // overwritten with empty strings rather than removed, and each write is applied
        // separately.
        mmkv.putBoolean("MMKV_USER_IS_LOGIN", false).apply()
        mmkv.putString("MMKV_CURRENT_BT_DEVICE", "").apply()
        mmkv.putString("USER_INFO", "").apply()
        mmkv.putString("MMKV_USER_TOKEN", "").apply()
        // Called only after every stored key has been reset.
        mMainActivity.switchLoginState(true)
    }
}
