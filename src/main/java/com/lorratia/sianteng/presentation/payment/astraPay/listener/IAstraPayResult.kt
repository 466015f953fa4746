/*
 * Callback for an AstraPay result: status flag, optional balance, URL.
 */
package com.lorratia.sianteng.presentation.payment.astraPay.listener

interface IAstraPayResult {
    fun onAstraPayResult(status: Boolean, balance: String?= null, url: String="")
}
