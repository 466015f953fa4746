package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the `by viewModels()` [CreationExtras], preferring the caller's `extrasProducer` and
 * otherwise falling back to the component activity's defaults.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Defaults apply only when no producer is given; a given producer's result is always used.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
