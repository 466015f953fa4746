// Replacement for the dhaval2404 image picker (not served): builds the intent of ImagePickerActivity, which takes a picture with the camera app or hands back a picture already picked.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

open class ImagePicker {
    companion object {
        /** The result code of a pick that failed; getError gives the reason. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_CAMERA = "extra.camera"
        internal const val EXTRA_CROP_ONLY = "extra.crop_only"
        internal const val EXTRA_SAVE_DIRECTORY = "extra.save_directory"
        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_FILE_PATH = "extra.file_path"

        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private var camera = false
        private var cropOnlyPath: String? = null
        private var saveDir: String? = null

        /** The picture comes from the camera app. */
        fun cameraOnly(): Builder {
            camera = true
            return this
        }

        /** With no crop screen here the whole picture is kept, as the crop screen gives it when confirmed unchanged. */
        fun crop(): Builder = this

        /** The picture is the file at this path, handed back as the crop step would (whole). */
        fun cropOnly(path: String): Builder {
            cropOnlyPath = path
            return this
        }

        /** Where the camera's picture is saved (by default the app's own pictures folder). */
        fun saveDir(file: File): Builder {
            saveDir = file.absolutePath
            return this
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                    .putExtra(EXTRA_CAMERA, camera)
                    .putExtra(EXTRA_CROP_ONLY, cropOnlyPath)
                    .putExtra(EXTRA_SAVE_DIRECTORY, saveDir)
            )
        }
    }
}
