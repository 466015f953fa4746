package com.lorratia.sianteng.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * The round trip to the pinged host in ms; -1 while unknown, -500 when the host can't be
     * reached.
     */
    private val _connectionPing = MutableStateFlow(-1L)
    val connectionPing: StateFlow<Long> = _connectionPing.asStateFlow()

    private var connectionPingJob: Job? = null

    /**
     * Pings the host every few seconds until connectionPingStop or the ViewModel is cleared. A new
     * call replaces the running ping. A null host leaves the value unknown.
     */
    fun connectionPing(host: String?) {
        connectionPingStop()
        if (host == null) return
        connectionPingJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                _connectionPing.value = ping(host)
                delay(5000)
            }
        }
    }

    fun connectionPingStop() {
        connectionPingJob?.cancel()
        connectionPingJob = null
    }

    /**
     * Times a TCP connect to the host's HTTPS port, rounded up to whole ms.
     */
    private fun ping(host: String): Long = try {
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(host, 443), 3000) }
        (System.nanoTime() - start + 999_999) / 1_000_000
    } catch (e: Exception) {
        -500L
    }
}
