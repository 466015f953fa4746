/*
 * Lets a lazy view-model lookup get the activity's ViewModelStore through a plain function value.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the `by viewModels()` [ViewModelStore].
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Read on each call instead of being captured at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
