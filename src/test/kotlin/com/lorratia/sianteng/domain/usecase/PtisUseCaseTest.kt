/*
 * Checks PtisUseCase against BackendServer: buses near a point with a positive reload time,
 * arrivals at stop "100" that each carry an eta and an nsName, and route options between two
 * points. Every coordinate is passed as a string.
 */
package com.lorratia.sianteng.domain.usecase

import android.app.Application
import com.lorratia.sianteng.di.RepositoryModule
import com.lorratia.sianteng.di.TestApp
import com.lorratia.sianteng.di.data
import com.lorratia.sianteng.di.result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PtisUseCaseTest {

    @Test
    fun nearbyBusesStopArrivalsAndRouteOptions() = runBlocking {
        val app = TestApp()
        val ptis = PtisUseCase(app.errorMessage, RepositoryModule.providePtisRepository(app.ptisApi))

        // Alun-Alun stop (id 100).
        val nearby = ptis.ptisByLatLng("-6.9", "109.68").result().data()
        assertTrue(nearby.data!!.isNotEmpty())
        assertTrue(nearby.reloadTime!! > 0)

        val arrivals = ptis.ptisByBusStop("100").result().data().data!!
        assertTrue(arrivals.isNotEmpty() && arrivals.all { it.eta != null && it.nsName != null })

        // Alun-Alun Wiralaga to Universitas Wiralaga.
        val options = ptis.recommendRoute("-6.9003", "109.6804", "-6.919", "109.6812").result().data()
        assertTrue(options.isNotEmpty())
        val first = options.first()
        // Only the first option is checked: it needs at least two stops, a non-empty polyline and
        // a positive time.
        assertTrue(first.busStops!!.size >= 2 && first.polyline!!.isNotEmpty() && first.time!! > 0)
    }
}
