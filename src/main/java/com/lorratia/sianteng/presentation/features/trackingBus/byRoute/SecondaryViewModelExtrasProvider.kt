/*
 * Supplies ViewModel creation extras on demand, using the given producer's result when one is
 * passed and otherwise the activity's default extras.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class SecondaryViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
