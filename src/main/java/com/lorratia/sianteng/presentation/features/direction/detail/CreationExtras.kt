package com.lorratia.sianteng.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras from [extrasProducer], falling back to the activity's default creation extras.
 */
public fun ComponentActivity.creationExtras(
    extrasProducer: (() -> CreationExtras)?
): CreationExtras {
    // A non-null producer replaces the defaults entirely; its extras are never merged with them.
    return extrasProducer?.invoke() ?: defaultViewModelCreationExtras
}
