/*
 * Collects a flow only between the owner's start and stop events. ON_START launches collection in
 * the owner's lifecycleScope and ON_STOP cancels it, so every restart begins a fresh collection.
 */
package com.lorratia.sianteng.util.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    val flow: Flow<T>,
    val collector: suspend (T) -> Unit
) {

    /**
     * Holds the active collection; it is null while the owner is stopped.
     */
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START-> {
                    // For a cold flow, each start collects again from the beginning.
                    job = source.lifecycleScope.launch {
                        flow.collect {
                            collector.invoke(it)
                        }
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    job?.cancel()
                    job = null
                }
                else -> Unit
            }
        })
    }
}
