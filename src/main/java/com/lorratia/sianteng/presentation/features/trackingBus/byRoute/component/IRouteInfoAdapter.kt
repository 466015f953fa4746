/*
 * Declares the callback that receives the Route a user taps in the route list.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.byRoute.component

import com.lorratia.sianteng.domain.model.Route

interface IRouteInfoAdapter {
    fun onRouteInfoAdapter(data: Route)
}
