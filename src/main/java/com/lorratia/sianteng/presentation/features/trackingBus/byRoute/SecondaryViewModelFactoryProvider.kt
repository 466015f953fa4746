/*
 * Function object that returns the activity's default ViewModel factory when invoked, so the
 * factory is read only at that moment.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class SecondaryViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
