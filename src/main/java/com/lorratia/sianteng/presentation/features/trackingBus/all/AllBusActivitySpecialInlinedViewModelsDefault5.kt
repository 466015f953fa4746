/*
 * Gives the activity's ViewModelStore whenever it is invoked, reading it from the activity at the
 * moment of each call.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class AllBusActivitySpecialInlinedViewModelsDefault5(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
