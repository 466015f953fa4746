/*
 * Supplies creation extras for a ViewModel, using the producer's result when the producer exists
 * and returns non-null, and otherwise falling back to the activity's defaults.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class AllBusActivitySpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
