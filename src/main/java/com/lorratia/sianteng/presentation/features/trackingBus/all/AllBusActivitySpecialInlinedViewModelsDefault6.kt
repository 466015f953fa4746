/*
 * Resolves creation extras on invoke: a missing producer, or a producer that returns null, falls
 * back to the activity's default creation extras.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class AllBusActivitySpecialInlinedViewModelsDefault6(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
