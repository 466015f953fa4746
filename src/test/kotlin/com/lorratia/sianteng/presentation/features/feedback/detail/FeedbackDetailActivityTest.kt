/*
 * Checks the complaint detail screen reached from Profile's feedback list tab, once for a
 * complaint the stub has replied to and once for a new complaint posted without a bus. openNewest
 * walks from Main to Profile to the list tab and opens the top row. It returns that row so the
 * row's response icon can be checked too. pictureWidth gives the width pictures are expected to be
 * scaled to, and both tests compare the loaded bitmaps against it.
 */
package com.lorratia.sianteng.presentation.features.feedback.detail

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lorratia.sianteng.App
import com.lorratia.sianteng.R
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.profile.ProfileFragment
import java.net.URLEncoder
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FeedbackDetailActivityTest {

    /** A 640x320 picture the backend serves. */
    private val picture = "https://api.example/v2/app/files/image/D30D28.png"

    /** From Profile's feedback entry, the list tab with [count] complaints; taps the first (newest) one. */
    private fun openNewest(count: Int): Pair<View, FeedbackDetailActivity> {
        val main = App.startApp() as MainActivity
        App.settle(300)
        main.findViewById<BottomNavigationView>(R.id.navigationBottom).selectedItemId = R.id.navProfile
        App.settle(300)
        main.supportFragmentManager.fragments.first { it is ProfileFragment }
            .requireView().findViewById<View>(R.id.feedback).performClick()
        val feedback = App.follow(main)
        App.settle(300)
        feedback.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // count is how many complaints the stub should hold; waiting on it makes sure the list is
        // complete before the top row is tapped.
        App.waitFor { feedback.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == count }
        App.pass(100)
        val row = feedback.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        row.findViewById<View>(R.id.content).performClick()
        App.pass(200)
        return row to App.follow(feedback) as FeedbackDetailActivity
    }

    /** The width the screen scales pictures to: 3/4 of the screen width less 100dp. */
    private fun FeedbackDetailActivity.pictureWidth() =
        ((resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.x100dp)) * 0.75).roundToInt()

    /**
     * createdFromResId gives the resource the row's icon was loaded from, so the icon can be
     * compared by id.
     */
    private fun mark(row: View) = shadowOf(row.findViewById<ImageView>(R.id.imageView).drawable).createdFromResId

    @Test
    fun aRepliedComplaintShowsItsReplyAndTheReplyPictureDownscaled() {
        App.fresh(signedIn = true)
        App.permitted()
        // The stub is given a reply to complaint 1, with the reply text and the picture's URL
        // encoded into the query.
        BackendServer.control("reply?id=1&text=The+driver+has+been+told.&image=${URLEncoder.encode(picture, "UTF-8")}")
        val (row, detail) = openNewest(1)
        // ic_response_1 marks a replied complaint in the list.
        assertEquals(R.drawable.ic_response_1, mark(row))

        assertEquals("Air conditioner not working", detail.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("WRL 1-02", detail.findViewById<TextView>(R.id.busName).text.toString())
        assertTrue(detail.findViewById<View>(R.id.contentReply).isShown)
        assertEquals("The driver has been told.", detail.findViewById<TextView>(R.id.textReply).text.toString())
        val image = detail.findViewById<ImageView>(R.id.imageReply)
        App.waitFor { image.drawable is BitmapDrawable }
        // The 640-px picture arrives scaled, so both the bitmap and the view's layout width equal
        // pictureWidth.
        assertEquals(detail.pictureWidth(), (image.drawable as BitmapDrawable).bitmap.width)
        assertEquals(detail.pictureWidth(), image.layoutParams.width)
    }

    @Test
    fun anUnansweredComplaintShowsItsPhotoAndNoReply() {
        App.fresh(signedIn = true)
        App.permitted()
        // The same picture, read and Base64-encoded, becomes the new complaint's photo.
        val photo = java.util.Base64.getEncoder().encodeToString(java.net.URL(picture).readBytes())
        App.post("pis/aduan", "id_user=1&judul=Late+bus&detail=Twenty+minutes+late.&lampiran=${URLEncoder.encode(photo, "UTF-8")}")
        // The posted complaint joins the stub's existing one, so the list holds two and the new
        // complaint is on top.
        val (row, detail) = openNewest(2)
        assertEquals(R.drawable.ic_response_0, mark(row))

        assertEquals("Late bus", detail.findViewById<TextView>(R.id.title).text.toString())
        // No bus was given with the post, so the bus section stays hidden, as does the reply
        // section.
        assertFalse(detail.findViewById<View>(R.id.contentBus).isShown)
        assertFalse(detail.findViewById<View>(R.id.contentReply).isShown)
        val image = detail.findViewById<ImageView>(R.id.image)
        App.waitFor { image.drawable is BitmapDrawable }
        assertEquals(detail.pictureWidth(), (image.drawable as BitmapDrawable).bitmap.width)
    }
}
