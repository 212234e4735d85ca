/*
 * Hosts one user-editing fragment in R.id.fl_main, chosen by an integer extra from the launching
 * intent. Value 1 adds the name fragment, 2 the phone fragment and 3 the password fragment, and
 * each sets a matching toolbar title. The toolbar back action finishes the activity.
 */
package com.qualara.ui.activity

import android.os.Bundle
import com.qualara.R
import com.qualara.app.base.BaseActivity
import com.qualara.app.base.BaseFragment
import com.qualara.app.ext.initBack
import com.qualara.databinding.ActivityEditUserBinding
import com.qualara.ui.fragment.user.EditUserNameFragment
import com.qualara.ui.fragment.user.EditUserPasswordFragment
import com.qualara.ui.fragment.user.EditUserPhoneFragment
import com.qualara.ui.viewmodel.EditUserViewModel

class EditUserActivity : BaseActivity<EditUserViewModel, ActivityEditUserBinding>() {
    /**
     * This is assigned only in the three branches below, so for any other type value it is never
     * initialised.
     */
    private lateinit var currentFragment: BaseFragment<*, *>
    private var whichOne = 1
    override fun initView(savedInstanceState: Bundle?) {
        // This throws if the activity is started without extras.
        val bundle = intent.extras!!
        var title = ""
        // A missing key falls back to 1, which opens the name editor.
        whichOne = bundle.getInt("INTENT_EDIT_USER_INFO_TYPE", 1)
        // Any value other than 1, 2 or 3 adds no fragment and leaves the title empty.
        when (whichOne) {
            1 -> {
                currentFragment = EditUserNameFragment.newInstance()
                title = getString(R.string.text_edit_user_name)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_main, currentFragment)
                    .commit()
            }
            2 -> {
                currentFragment = EditUserPhoneFragment.newInstance()
                title = getString(R.string.text_edit_user_phone)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_main, currentFragment)
                    .commit()
            }
            3 -> {
                currentFragment = EditUserPasswordFragment.newInstance()
                title = getString(R.string.text_edit_user_pw)
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_main, currentFragment)
                    .commit()
            }
        }
        //初始化标题
        mToolbar.initBack(title) {
            /**
             * 处理点击事件
             */
            finish()
        }
    }
}
