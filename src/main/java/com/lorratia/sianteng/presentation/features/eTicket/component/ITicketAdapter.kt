/*
 * Declares the callback a screen implements to receive a tapped TicketList entry.
 */
package com.lorratia.sianteng.presentation.features.eTicket.component

import com.lorratia.sianteng.data.remote.dto.TicketList

interface ITicketAdapter {
    fun onTicketAdapter(data: TicketList)
}
