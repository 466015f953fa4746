/*
 * Returns a lambda that supplies this activity's default ViewModelProvider factory, read each time
 * it is invoked.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal fun ComponentActivity.ViewModelFactoryProducer(): () -> ViewModelProvider.Factory =
    { defaultViewModelProviderFactory }
