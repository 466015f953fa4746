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
        // Frames are paused, so the screen is laid out here at the display's size: before each wait
        // (a ViewPager2 makes its page fragments, and lists their rows, only in a layout pass, and
        // images start loading at the pre-draw), and again before drawing.
        layOut(screen)
        App.settle(5_000)
        layOut(screen)
        App.settle(2_000)
        // The app's clock: loaded images are set, and Home's search box shows its first running text after 5 s.
        App.pass(5_000)
        val view = layOut(screen)
        val size = screen.resources.displayMetrics
        val picture = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.javaClass.simpleName} saved to target/start.png")
    }

    private fun layOut(screen: android.app.Activity): View {
        val view = screen.window.decorView
        val size = screen.resources.displayMetrics
        view.measure(exactly(size.widthPixels), exactly(size.heightPixels))
        view.layout(0, 0, size.widthPixels, size.heightPixels)
        view.viewTreeObserver.dispatchOnPreDraw() // Glide waits for it to learn an image's size
        return view
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
}
