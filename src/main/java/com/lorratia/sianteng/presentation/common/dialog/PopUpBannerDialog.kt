/*
 * Builds an alert dialog for a PopUpBanner's image, with a transparent window background, and
 * keeps it hidden until Glide has fetched the image. Once the bitmap arrives, the content and
 * image view are sized to fit the screen width minus a margin. The dialog is then shown, provided
 * the activity is neither finishing nor destroyed. If loading fails or the context cannot be used
 * by Glide, the dialog is cancelled without ever appearing. Tapping the image sends the user to
 * the banner's redirect, either in the in-app web view or in a browser.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.databinding.DialogPopupBannerBinding
import com.lorratia.sianteng.extension.downscaleToMaxAllowedDimension
import com.lorratia.sianteng.extension.isValidContextForGlide
import com.lorratia.sianteng.extension.openBrowser
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity

fun Activity.popUpBannerDialog(data: PopUpBanner): Any = try {
        val viewBinding = DialogPopupBannerBinding.inflate(layoutInflater)
        // Create the AlertDialog using the custom view
        val builder = AlertDialog.Builder(this)
        builder.setView(viewBinding.root)
        val dialog:AlertDialog = builder.create()
        // Clearing the window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        viewBinding.close.setOnClickListener { dialog.dismiss() }
        // A null or empty redirect makes the image inert: the tap neither dismisses the dialog nor
        // navigates.
        viewBinding.imageView.setOnClickListener {
            if(!data.redirect.isNullOrEmpty()){
                dialog.dismiss()
                // Only an isWebView value of exactly 1 opens WebViewActivity with the URL under
                // the webViewUrl key; any other value goes to the external browser.
                if(data.isWebView == 1){
                    safetyNavigateBundle(
                        WebViewActivity(),
                        bundleOf("webViewUrl" to data.redirect)
                    )
                }else{
                    openBrowser(data.redirect)
                }
            }
        }

        // The dialog is shown only once the banner image has loaded
        try{
            // When the context is not usable for Glide, the dialog is cancelled instead; since it
            // was never shown, nothing appears.
            if (viewBinding.imageView.context.isValidContextForGlide()) {
                Glide.with(viewBinding.imageView.context)
                    .asBitmap()
                    .load(data.image)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            try {
                                // Cancelling only while the activity is alive avoids touching a
                                // dialog whose window belongs to a dead activity.
                                if(!this@popUpBannerDialog.isDestroyed && !this@popUpBannerDialog.isFinishing) dialog.cancel()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                // The size limit is the screen width minus the x70dp margin. For
                                // example, on a 1080 px wide screen where x70dp resolves to 210
                                // px, the limit passed is 870 px.
                                val resizedBitmap = resource.downscaleToMaxAllowedDimension(
                                    this@popUpBannerDialog.widthPixels() - this@popUpBannerDialog.resources.getDimensionPixelSize(
                                        R.dimen.x70dp
                                    )
                                )
                                // The content container is made x16dp wider than the resized
                                // image.
                                viewBinding.content.layoutParams.width =
                                    resizedBitmap.width + this@popUpBannerDialog.resources.getDimensionPixelSize(
                                        R.dimen.x16dp
                                    )
                                // The image view's bounds come from the resized bitmap's height
                                // and width.
                                val params: ViewGroup.LayoutParams = viewBinding.imageView.layoutParams
                                params.height = resizedBitmap.height
                                params.width = resizedBitmap.width
                                viewBinding.imageView.setImageBitmap(resource)
                                // Showing only after sizing means the dialog first appears at its
                                // final size. The liveness check keeps show from running on a
                                // finishing or destroyed activity.
                                if(!this@popUpBannerDialog.isDestroyed && !this@popUpBannerDialog.isFinishing) dialog.show()
                            } catch (e: java.lang.IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: java.lang.RuntimeException) {
                                e.printStackTrace()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Called when the image is cleared
                        }
                    })
            }else{
                dialog.cancel()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
