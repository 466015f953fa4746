/*
 * Adapts a plain function into a LiveData observer, forwarding each value and defining equality by
 * the wrapped function.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import androidx.lifecycle.Observer

private class RouteInfoMapObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?): Unit = function(value)

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is RouteInfoMapObserver && function == other.function

    /**
     * Hashing the function keeps hashCode consistent with equals, so wrappers of one function
     * instance hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
