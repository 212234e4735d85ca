/*
 * Runs the group list screen. initView registers for EventBus, sets the title, attaches a lazily
 * built GroupAdapter to the RecyclerView and wires the row child clicks. onBindViewClick wires the
 * make and join buttons to two lazily created input popups. Each popup is built once and reused,
 * so its confirm listener is set again on every button press. resetList empties the adapter and
 * ends any running refresh, and the registration made in initView is undone in onDestroy.
 */
package com.qualara.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.qualara.R
import com.qualara.app.base.BaseFragment
import com.qualara.databinding.FragmentGroupBinding
import com.qualara.ui.adapter.GroupAdapter
import com.qualara.ui.viewmodel.TestViewModel
import event.UpdateViewEvent
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.j
import me.hgj.mvvmhelper.ext.k
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import t2.b_2

class GroupFragment : BaseFragment<TestViewModel, FragmentGroupBinding>() {

    /**
     * Created on first access, so initView, the child click listener and resetList all work on the
     * same adapter instance.
     */
    private val mAdapter: GroupAdapter by lazy { GroupAdapter() }

    companion object {
        /**
         * Attaches an empty arguments Bundle; the fragment takes no parameters.
         */
        fun newInstance(): GroupFragment {
            val args = Bundle()
            val fragment = GroupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be matched by the unregister in onDestroy, or the default bus keeps a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().register(this)
        binding.ctbToolBar.setCenterTitle(getString(R.string.text_title_group))
        binding.listSmartRefresh.j {
        }
        binding.listRecyclerView.run {
            d()
            adapter = mAdapter
        }
        // Only views with these ids forward taps to the listener below, and it handles only
        // tv_exit, so taps on tv_change and tv_share have no effect.
        mAdapter.addChildClickViewIds(R.id.tv_change, R.id.tv_exit, R.id.tv_share)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.tv_exit -> {
                    b_2.b_3(context)
                        .p(getString(R.string.text_dialog_title_hint),
                            "是否退出该群组",
                            {
                            }
                        )
                        .L()
                }
            }

        }
    }

    /**
     * Built on first use and then kept, so its listeners persist across openings; its layout must
     * contain tv_confirm2 and et_input, which onBindViewClick looks up.
     */
    private val popAddGroup: InputConfirmPopupView by lazy {
        b_2.b_3(context)
            .x(getString(R.string.text_make_group),
                "", "", "请输入群组名", { text: String ->
            }, {
            }, R.layout.pop_input_add_group)
    }

    /**
     * Reused in the same way as popAddGroup, with pop_input_join_group as its layout and the
     * join-group string passed for both of the first two arguments.
     */
    private val popJoinGroup: InputConfirmPopupView by lazy {
        b_2.b_3(context)
            .x(getString(R.string.text_join_group),
                getString(R.string.text_join_group),
                "", "请输入群号", { text: String ->
                }, {
                }, R.layout.pop_input_join_group)
    }

    override fun onBindViewClick() {
        k(binding.acBtnMake, binding.acBtnJoin) {
            if (it == binding.acBtnMake) {
                val submit =
                    popAddGroup.findViewById<AppCompatTextView>(R.id.tv_confirm2)
                val input =
                    popAddGroup.findViewById<AppCompatEditText>(R.id.et_input)

                // Replaces any listener set by an earlier press, so only one handler stays
                // attached however often the button is clicked; the entered text is trimmed of
                // surrounding whitespace.
                submit.setOnClickListener {
                    val value = input.text.toString().trim()
                    popAddGroup.p()

                }
                popAddGroup.L()

            } else if (it == binding.acBtnJoin) {
                val submit =
                    popJoinGroup.findViewById<AppCompatTextView>(R.id.tv_confirm2)
                val input =
                    popJoinGroup.findViewById<AppCompatEditText>(R.id.et_input)
                submit.setOnClickListener {
                    val value = input.text.toString().trim()
                    popJoinGroup.p()

                }
                popJoinGroup.L()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears the shared adapter data in place and redraws the whole list, then stops the
     * pull-to-refresh only when a refresh is in progress.
     */
    fun resetList() {
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        if (binding.listSmartRefresh.isRefreshing) {
            binding.listSmartRefresh.finishRefresh()
        }
    }

    /**
     * Priority 100 delivers the event here before lower-priority subscribers on the same thread
     * mode, and MAIN runs the handler on the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onUpdateViewByEvent(updateView: UpdateViewEvent) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

}
