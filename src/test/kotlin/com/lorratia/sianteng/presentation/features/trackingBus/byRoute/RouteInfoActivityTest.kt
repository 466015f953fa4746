package com.lorratia.sianteng.presentation.features.trackingBus.byRoute

import android.Manifest
import android.app.Application
import com.google.gson.JsonParser
import com.lorratia.sianteng.App
import com.lorratia.sianteng.databinding.ItemRouteInfoBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteInfoActivityTest {

    @Test
    fun routeListShowsTheCorridors() {
        App.fresh(signedIn = true)
        shadowOf(App.context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        val list = App.openMenu(App.startApp(), 2) as RouteInfoActivity
        App.waitFor { list.routeInfoAdapter.items.isNotEmpty() }
        App.pass(0)

        val corridors = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
            .getAsJsonArray("corridors").map { it.asJsonObject }
        assertEquals(corridors.map { it["kor"].asString }, list.routeInfoAdapter.items.map { it.corridor })
        val first = ItemRouteInfoBinding.bind(list.binding.recyclerView.getChildAt(0))
        assertEquals(corridors[0]["kor"].asString, first.code.text.toString())
        assertEquals("${corridors[0]["origin"].asString} > ${corridors[0]["toward"].asString}", first.route.text.toString())
    }
}
