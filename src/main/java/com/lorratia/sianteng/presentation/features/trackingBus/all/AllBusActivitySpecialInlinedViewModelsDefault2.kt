/*
 * Returns the activity's ViewModelStore on each invoke, so the store is looked up when it is
 * needed and not captured at construction.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class AllBusActivitySpecialInlinedViewModelsDefault2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
