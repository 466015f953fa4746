package com.lorratia.sianteng.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store producer used by `by viewModels()`.
 */
public fun ComponentActivity.storeProducer(): ViewModelStore {
    // ViewModels in this store outlive configuration changes until the activity finishes.
    return viewModelStore
}
