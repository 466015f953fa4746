/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the factory is read
 * at call time and not when this object is created.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class AllBusActivitySpecialInlinedViewModelsDefault1(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
