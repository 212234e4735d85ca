// Stand-in for mvvmhelper's BaseVBActivity / BaseVBFragment: build the view model and view binding of the subclass.
package me.hgj.mvvmhelper.base

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

private fun typeArgs(c: Class<*>): Array<java.lang.reflect.Type> {
    var t = c.genericSuperclass
    while (t !is ParameterizedType) t = (t as Class<*>).genericSuperclass
    return t.actualTypeArguments
}

@Suppress("UNCHECKED_CAST")
private fun <VM : BaseViewModel> ViewModelStoreOwner.makeVm(c: Class<*>): VM =
    ViewModelProvider(this)[typeArgs(c)[0] as Class<VM>]

@Suppress("UNCHECKED_CAST")
private fun <VB> makeVb(c: Class<*>, i: LayoutInflater, p: ViewGroup?): VB =
    (typeArgs(c)[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, i, p, false) as VB

/** Shows a loading dialog with the view model's loading message while it is set. */
fun LifecycleOwner.observeLoading(ctx: () -> Context, vm: BaseViewModel) {
    var dialog: Dialog? = null
    vm.loading.observe(this) { m ->
        dialog?.dismiss()
        dialog = m?.let { ProgressDialog.show(ctx(), null, it) }
    }
}

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)
    open fun isTitleBarEnabled() = true
    open fun isSwipeBackEnabled() = true
    open fun L() {}
    /** Title bar view, put above the content when isTitleBarEnabled(). */
    open fun d(): View? = null
    open fun onRequestSuccess() {}
    open fun onBindViewClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = makeVm(javaClass)
        binding = makeVb(javaClass, layoutInflater, null)
        L()
        val bar = if (isTitleBarEnabled()) d() else null
        setContentView(if (bar == null) binding.root else LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, -1, -2)
            addView(binding.root, -1, -1)
        })
        initView(savedInstanceState)
        onRequestSuccess()
        onBindViewClick()
        observeLoading({ this }, viewModel)
    }
}

abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)
    open fun onRequestSuccess() {}
    open fun onBindViewClick() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = makeVb(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity() as AppCompatActivity
        viewModel = makeVm(javaClass)
        initView(savedInstanceState)
        onRequestSuccess()
        onBindViewClick()
        viewLifecycleOwner.observeLoading({ requireContext() }, viewModel)
    }
}
