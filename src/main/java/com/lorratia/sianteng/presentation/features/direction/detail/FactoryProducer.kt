package com.lorratia.sianteng.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Default factory producer used by `by viewModels()`.
 */
public fun ComponentActivity.factoryProducer(): ViewModelProvider.Factory {
    // This is the factory by viewModels() falls back to when given no factoryProducer.
    return defaultViewModelProviderFactory
}
