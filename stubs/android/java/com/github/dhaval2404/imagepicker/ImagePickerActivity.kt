// Replacement for the dhaval2404 image picker (not served): asks the camera app for a picture into a file (or takes the file given) and returns it as a file Uri, or RESULT_ERROR with the reason.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickerActivity : Activity() {
    private var captureFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            captureFile = savedInstanceState.getString(STATE_CAPTURE_FILE)?.let(::File)
            return
        }
        val cropOnly = intent.getStringExtra(ImagePicker.EXTRA_CROP_ONLY)
        when {
            cropOnly != null -> finishWith(File(cropOnly))
            // With neither a file nor cameraOnly set, this ends in RESULT_ERROR. The library's
            // picker would instead let the user choose between camera and gallery, and no gallery
            // pick is made here.
            intent.getBooleanExtra(ImagePicker.EXTRA_CAMERA, false) -> takePicture()
            else -> finishWithError("No image source chosen")
        }
    }

    private fun takePicture() {
        val dir = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY)?.let(::File)
            ?: getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        dir.mkdirs()
        val file = File(dir, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date()) + ".jpg")
        val uri = try {
            FileProvider.getUriForFile(this, "$packageName.imagepicker.provider", file)
        } catch (e: IllegalArgumentException) {
            return finishWithError("Can't save the picture in ${dir.absolutePath}")
        }
        captureFile = file
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivityForResult(capture, REQUEST_CAMERA)
        } catch (e: ActivityNotFoundException) {
            finishWithError("Camera app not found")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = captureFile ?: return
        if (requestCode != REQUEST_CAMERA) return
        when {
            resultCode != RESULT_OK -> {
                file.delete()
                setResult(RESULT_CANCELED)
                finish()
            }
            file.length() == 0L -> {
                file.delete()
                finishWithError("Failed to take camera image")
            }
            else -> finishWith(file)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CAPTURE_FILE, captureFile?.absolutePath)
    }

    private fun finishWith(file: File) {
        if (!file.isFile) return finishWithError("Image file not found")
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra(ImagePicker.EXTRA_FILE_PATH, file.absolutePath))
        finish()
    }

    private fun finishWithError(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }

    private companion object {
        const val REQUEST_CAMERA = 4281
        const val STATE_CAPTURE_FILE = "state.capture_file"
    }
}
