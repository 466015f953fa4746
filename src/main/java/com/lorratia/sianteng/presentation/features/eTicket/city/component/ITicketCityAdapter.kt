/*
 * Declares the callback a screen implements to receive a tapped city ticket entry.
 */
package com.lorratia.sianteng.presentation.features.eTicket.city.component

import com.lorratia.sianteng.data.db.entity.TicketCityEntity

interface ITicketCityAdapter {
    fun onTicketCityAdapter(data: TicketCityEntity)
}
