/*
 * Returns a lambda that reads this activity's ViewModelStore each time it is invoked, not when the
 * lambda is built.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@Suppress("FunctionName")
internal fun ComponentActivity.ViewModelStoreProducer(): () -> ViewModelStore = { viewModelStore }
