package com.lorratia.sianteng.di

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.lorratia.sianteng.databinding.DialogLoadingBinding
import dagger.Module
import dagger.Provides
import javax.inject.Named

const val DIALOG_LOADING = "dialogLoading"

@Module
class ActivityModule {

    @Provides
    fun layoutInflater(activity: Activity): LayoutInflater {
        return activity.layoutInflater
    }

    /**
     * Unscoped, so every injection inflates a new layout and builds a separate dialog.
     */
    @Provides
    @Named(value = DIALOG_LOADING)
    fun dialogLoading(
        context: Context,
        layoutInflater: LayoutInflater
    ): AlertDialog {
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(context).apply {
            setView(binding.root)
        }.create()
        // A transparent window background lets only the loading layout show.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not close it, so callers must dismiss it themselves.
        alertDialog.setCancelable(false)
        return alertDialog
    }

}
