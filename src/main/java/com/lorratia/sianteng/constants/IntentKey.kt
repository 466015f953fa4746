/*
 * Key and action strings for Intent extras; sender and receiver must use the same constant, as a
 * mistyped key finds no extra.
 */
package com.lorratia.sianteng.constants

object IntentKey {

    const val RESPONSE_DATA = "responseData"
    const val WEB_VIEW_URL = "webViewUrl"
    const val IS_TRANSITION = "isTransition"
    const val FROM_LAUNCH = "fromLaunch"
    const val FROM_MY_TICKET = "fromMyTicket"
    const val ACTION_MOVE_MY_TICKET = "moveMyTicket"
    const val POPUP_TICKET = "ticket"
    const val POPUP_MAIN = "main"
    const val INTENT_DATA = "intentData"
    const val DESTINATION_LOCATION = "destinationLocation"
    const val DEPARTURE_LOCATION = "departureLocation"
    const val ACTION_ASTRA_PAY_ACCOUNT = "astraPayAccount"

    const val BALANCE = "balance"
    /**
     * Its value is just "status", so another "status" extra in the same bundle would overwrite it.
     */
    const val ASTRA_PAY_STATUS = "status"
    const val VEHICLE_NUMBER = "vehicleNumber"

}
