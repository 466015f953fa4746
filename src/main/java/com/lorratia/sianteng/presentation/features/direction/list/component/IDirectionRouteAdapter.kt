/*
 * Callback the route adapter uses to hand a tapped route's data to its owner.
 */
package com.lorratia.sianteng.presentation.features.direction.list.component

import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto

interface IDirectionRouteAdapter {
    fun onDirectionRouteAdapter(data: RecommendRouteDto)
}
