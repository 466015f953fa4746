/*
 * Passes the activity's default ViewModel factory to a lazy view-model delegate as a no-argument
 * function.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the `by viewModels()` default [ViewModelProvider.Factory].
 */
class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, so the factory comes from the activity when the delegate asks.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
