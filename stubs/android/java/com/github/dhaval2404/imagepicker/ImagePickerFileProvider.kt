// Replacement for the dhaval2404 image picker (not served): the file provider through which the camera app writes the picture (authority <package>.imagepicker.provider).
package com.github.dhaval2404.imagepicker

import androidx.core.content.FileProvider

class ImagePickerFileProvider : FileProvider()
