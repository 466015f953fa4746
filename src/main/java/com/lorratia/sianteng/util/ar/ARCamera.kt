package com.lorratia.sianteng.util.ar

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.opengl.Matrix
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

/**
 * Shows the camera's preview on the given surface and holds the projection of the camera's view:
 * a perspective of FIELD_OF_VIEW degrees upright over this view's width and height.
 */
@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class ARCamera(context: Context, private val surfaceView: SurfaceView) : View(context), SurfaceHolder.Callback {

    val projectionMatrix = FloatArray(16)

    private var camera: Camera? = null

    init {
        surfaceView.holder.addCallback(this)
        generateProjectionMatrix(1F)
    }

    /**
     * A camera starts showing on the surface (now if it exists, else once it is created); null
     * lets go of the surface.
     */
    fun setCamera(camera: Camera?) {
        this.camera = camera
        if (camera == null) {
            surfaceView.holder.removeCallback(this)
        } else {
            surfaceView.holder.addCallback(this)
            if (surfaceView.holder.surface?.isValid == true) startPreview(surfaceView.holder)
        }
    }

    private fun startPreview(holder: SurfaceHolder) {
        try {
            camera?.setDisplayOrientation(90)
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun generateProjectionMatrix(aspect: Float) {
        Matrix.perspectiveM(projectionMatrix, 0, FIELD_OF_VIEW, aspect, Z_NEAR, Z_FAR)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) generateProjectionMatrix(w.toFloat() / h)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    companion object {
        private const val FIELD_OF_VIEW = 60F
        private const val Z_NEAR = 0.5F
        private const val Z_FAR = 10000F
    }
}
