/*
 * Converts database stop rows into BusStop models, filling null text fields with fixed placeholder
 * strings. Each row's pipe-separated corridors and colors are paired by position into
 * BusStopItems. A row is kept only when both coordinate strings are present and parse as doubles,
 * so the result can be shorter than the input, and a null list gives an empty result.
 */
@file:JvmName("BusStopKt")

package com.lorratia.sianteng.domain.model

import com.lorratia.sianteng.data.db.entity.BusStopEntity

fun List<BusStopEntity>?.toBusStops(): ArrayList<BusStop> {
    val busStops = ArrayList<BusStop>()
    this?.forEach { busStopEntity ->
        val itemBusStops = ArrayList<BusStopItems>()
        // For example, corridors "1|2|3" with colors "A|B" give (1,A), (2,B) and (3, stop color),
        // while a null corridors value gives no items.
        val corridorColor = busStopEntity.colors?.split("|") ?: emptyList()
        val corridorName = busStopEntity.corridors?.split("|") ?: emptyList()
        // Corridors without a matching color fall back to the stop's own color
        corridorName.forEachIndexed { index, corridor ->
            if(index <= corridorColor.lastIndex)
                itemBusStops.add(BusStopItems(corridor, corridorColor[index]))
            else
                itemBusStops.add(BusStopItems(corridor, busStopEntity.color ?: "#D30D28"))
        }

        val latStr = busStopEntity.lat
        val lngStr = busStopEntity.lng

        // A row with unparseable coordinates goes to the catch below, which prints the trace and
        // skips that row.
        if (!latStr.isNullOrEmpty() && !lngStr.isNullOrEmpty()) {
            try {
                val lat = latStr.toDouble()
                val lng = lngStr.toDouble()
                val busStop = BusStop(
                    id = busStopEntity.id,
                    name = busStopEntity.name ?: "Unknown",
                    corridor = busStopEntity.corridor ?: "-",
                    origin = busStopEntity.origin ?: "Origin Unknown",
                    toward = busStopEntity.toward ?: "Toward Unknown",
                    lng = lng,
                    lat = lat,
                    points = busStopEntity.points ?: "",
                    color = busStopEntity.color ?: "#D30D28",
                    items = itemBusStops
                )
                busStops.add(busStop)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    return busStops
}
