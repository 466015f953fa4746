/*
 * Drives Home's offline-map button through to the PDF viewer under Robolectric, with PdfRenderer
 * and its Page replaced by shadows that read the page count and media box straight out of the
 * PDF's bytes. The Renderer shadow parses the file when it is constructed. Its openPage builds a
 * Page through reflection, and that page's shadow copies the size from the renderer's shadow, so a
 * renderer must exist before any page opens. Rendering does nothing, so bitmaps stay blank. The
 * test checks that the viewer leaves its progress state, then that downloading writes a file
 * starting with the PDF header and shows the success message.
 */
package com.lorratia.sianteng.presentation.common.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.core.view.isVisible
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfViewerActivityTest.Renderer::class, PdfViewerActivityTest.Page::class])
class PdfViewerActivityTest {

    /** The device's PDF renderer, native and absent here: the file's pages and their media box, drawn blank. */
    @Implements(PdfRenderer::class)
    class Renderer {
        /**
         * The real renderer is passed into every Page this shadow opens, so the page's shadow can
         * find this shadow and read its size.
         */
        @RealObject private lateinit var real: PdfRenderer
        private var pages = 0
        var size = listOf(0, 0)

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            // ISO-8859-1 maps each byte to exactly one char, so binary streams inside the PDF
            // cannot break decoding and the regexes see the markers as written.
            val pdf = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            // The word boundary keeps "/Type /Pages", the page-tree node, out of the count; a file
            // with two pages and one Pages node counts 2.
            pages = Regex("/Type /Page\\b").findAll(pdf).count()
            // Only the first media box whose origin is 0 0 is read. For example, "[0 0 595 842]"
            // gives listOf(595, 842). If no such box exists, the !! throws and the renderer fails
            // to construct.
            size = Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").find(pdf)!!.groupValues.drop(1).map { it.toInt() }
        }

        @Implementation protected fun getPageCount() = pages

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index))

        @Implementation protected fun close() = Unit
    }

    @Implements(PdfRenderer.Page::class)
    class Page {
        private var size = listOf(0, 0)

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // The page takes the renderer shadow's size at open time, so every page of a file
            // reports the first media box found.
            size = (org.robolectric.shadow.api.Shadow.extract(renderer) as Renderer).size
        }

        @Implementation protected fun getWidth() = size[0]
        @Implementation protected fun getHeight() = size[1]
        /**
         * Nothing is drawn; the viewer gets a blank bitmap of the page's size.
         */
        @Implementation protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = Unit
        @Implementation protected fun close() = Unit
    }

    @Test
    fun homesOfflineMapOpensInTheViewerAndDownloads() {
        App.fresh(signedIn = true)
        App.permitted()
        val main = App.startApp()
        App.waitFor { main.findViewById<View>(R.id.offlineMap).isVisible }
        main.findViewById<View>(R.id.offlineMap).performClick()
        // Gives the click 200 ms to start the viewer before App.follow looks for the started
        // activity.
        App.pass(200)
        val viewer = App.follow(main) as PdfViewerActivity
        App.waitFor { viewer.findViewById<View>(R.id.imageDownload).isVisible }
        // Once the download icon is visible, the progress view must already be gone, which shows
        // the document finished loading.
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.contentProgress).visibility)

        viewer.findViewById<View>(R.id.imageDownload).performClick()
        // The saved name carries the current day as ddMMyyyy in GMT+7, so the expected path is
        // built with the same pattern and zone.
        val day = SimpleDateFormat("ddMMyyyy").apply { timeZone = TimeZone.getTimeZone("GMT+7") }.format(Date())
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "${viewer.getString(R.string.app_name)}/offline-map-$day.pdf")
        // The file is read right after the click and must begin with the "%PDF-" header.
        assertTrue(file.readText().startsWith("%PDF-"))
        App.waitFor { App.textShown(viewer, viewer.getString(R.string.success_download_file_path)) }
    }
}
