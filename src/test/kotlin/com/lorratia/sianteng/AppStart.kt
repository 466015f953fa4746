package com.lorratia.sianteng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as its host would (README): the backend stand-in running, the launcher intent,
 * the app's own routing; the screen it reaches is saved to target/start.png. Run on its own with
 * `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // The splash keeps itself up by refusing each frame; frames are left to the picture below.
        ShadowChoreographer.setPaused(true)
        App.fresh(signedIn = System.getProperty("signedIn").toBoolean())
        val screen = App.startApp()
        App.settle(5_000)
        val view = screen.window.decorView
        // Frames are paused, so the screen is laid out here at the display's size before drawing.
        val size = screen.resources.displayMetrics
        view.measure(exactly(size.widthPixels), exactly(size.heightPixels))
        view.layout(0, 0, size.widthPixels, size.heightPixels)
        val picture = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.javaClass.simpleName} saved to target/start.png")
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
}
