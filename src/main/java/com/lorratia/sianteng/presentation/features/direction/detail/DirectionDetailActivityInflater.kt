/*
 * Exposes the view-binding inflate function as a value that turns a LayoutInflater into
 * ActivityDirectionDetailBinding.
 */
package com.lorratia.sianteng.presentation.features.direction.detail

import android.view.LayoutInflater

import com.lorratia.sianteng.databinding.ActivityDirectionDetailBinding

private val DirectionDetailActivityInflater: (LayoutInflater) -> ActivityDirectionDetailBinding
    get() = ActivityDirectionDetailBinding::inflate
