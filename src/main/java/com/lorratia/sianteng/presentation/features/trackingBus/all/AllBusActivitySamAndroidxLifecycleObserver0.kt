/*
 * Wraps a plain function as a lifecycle Observer, passing each changed value straight to that
 * function. Two such wrappers count as equal, and share a hash code, when their delegate functions
 * are equal.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AllBusActivitySamAndroidxLifecycleObserver0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
