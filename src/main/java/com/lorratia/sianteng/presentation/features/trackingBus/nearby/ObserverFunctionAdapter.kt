/*
 * Wraps a plain function as a LiveData Observer that forwards each onChanged value to it; equality
 * and hashing both delegate to the function reference.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.lifecycle.Observer

class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
