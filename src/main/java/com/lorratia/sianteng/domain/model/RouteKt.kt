/*
 * Maps database route rows one-to-one onto Route models, replacing each null text field with a
 * placeholder such as "-" or "0", while pref is turned into text with toString. A null list yields
 * an empty result, and no row is skipped.
 */
@file:JvmName("RouteKt")

package com.lorratia.sianteng.domain.model

import com.lorratia.sianteng.data.db.entity.RouteEntity

fun List<RouteEntity>?.toRoutes(): ArrayList<Route> {
    val routes = ArrayList<Route>()
    this?.forEach { routeEntity ->
        val route = Route(
            corridor = routeEntity.corridor ?: "-",
            origin = routeEntity.origin ?: "Origin Unknown",
            toward = routeEntity.toward ?: "Toward Unknown",
            pref = routeEntity.pref.toString(),
            pointsA = routeEntity.pointsA ?: "",
            pointsB = routeEntity.pointsB ?: "",
            color = routeEntity.color ?: "#D30D28",
            ops = routeEntity.ops ?: "-",
            totalBus = routeEntity.totalBus ?: "0",
            totalStop = routeEntity.totalStop ?: "0",
        )
        routes.add(route)
    }
    return routes
}
