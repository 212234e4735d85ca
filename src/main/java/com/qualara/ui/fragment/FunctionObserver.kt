package com.qualara.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to a function and compares equal by that function.
class FunctionObserver(@JvmField val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equal to any observer adapter wrapping the same function, so a fresh wrapper matches an
     * earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
            this.functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes by the function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
