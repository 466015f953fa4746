/*
 * Checks GpsUseCase and SocketUseCase, built over the GPS and socket APIs, against BackendServer.
 * Routes and bus stops fetched from the server are also written to their Room tables, which the
 * test confirms by counting rows. Stops of one route, and buses on it, must all carry that route's
 * corridor. Every call is read through result and data, so an Error or a null payload fails the
 * test.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.data.remote.request.BusGpsRequest
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsUseCaseTest {

    @Test
    fun routesStopsAndBuses() = runBlocking {
        val app = TestApp()
        val gps = GpsUseCase(app.errorMessage, RepositoryModule.provideGpsRepository(app.gpsApi,
            app.db.routeDao(), app.db.busStopDao()))
        val socket = SocketUseCase(app.errorMessage, RepositoryModule.provideSocketRepository(app.socketApi))

        val routes = gps.routesLocale().result().data()
        assertEquals(listOf("1", "2", "2A", "3", "B1"), routes.map { it.corridor })
        // The DAO's first emission must already hold all five routes, so routesLocale has saved
        // them by the time its first non-Loading value is taken.
        assertEquals(5, app.db.routeDao().getData().first().size)

        val stops = gps.busStopsLocale().result().data()
        assertTrue(stops.isNotEmpty())
        assertEquals(stops.size, app.db.busStopDao().getData().first().size)

        val route = routes.first { it.corridor == "2A" }
        // Looks up the stops by the corridor, origin and toward of route 2A, taken from the route
        // list just fetched.
        val routeStops = gps.busStopByRoute(route.corridor, route.origin, route.toward).result().data()
        assertTrue(routeStops.isNotEmpty() && routeStops.all { it.corridor == "2A" })

        // An empty BusGpsRequest returns buses on several corridors; the check needs at least "1"
        // and "2A" among them, and allows others.
        val buses = socket.findBus(BusGpsRequest()).result().data()
        assertTrue(buses.map { it.corridor }.containsAll(listOf("1", "2A")))
        val onRoute = socket.findBusByRoute(BusGpsRequest(route = "2A")).result().data()
        assertTrue(onRoute.isNotEmpty() && onRoute.all { it.corridor == "2A" })
    }
}
