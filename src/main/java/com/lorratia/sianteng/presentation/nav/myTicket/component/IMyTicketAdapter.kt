/*
 * Callback contract through which the ticket list reports a tapped transaction.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.component

import com.lorratia.sianteng.data.remote.dto.TicketTransaction

interface IMyTicketAdapter {
    fun onMyTicketAdapter(data: TicketTransaction)
}
