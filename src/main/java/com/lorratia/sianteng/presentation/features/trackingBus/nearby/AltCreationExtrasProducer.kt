/*
 * Returns a producer that, on each call, yields the given extras if one was supplied, or else this
 * activity's default ViewModel creation extras.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("FunctionName")
internal fun ComponentActivity.AltCreationExtrasProducer(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras =
    { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
