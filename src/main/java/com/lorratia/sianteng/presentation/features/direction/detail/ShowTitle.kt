/*
 * Sets the binding's title to the R.string.hi text, then a comma and a space, then s.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.ActivityDirectionDetailBinding

suspend fun DirectionDetailActivity.showTitle(binding: ActivityDirectionDetailBinding, s: String) {
    val success = resources.getString(R.string.hi) + ", " + s
    binding.title.text = success
}
