/*
 * Function object that returns the activity's ViewModelStore when invoked, deferring the lookup
 * until it is called.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class SecondaryViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
