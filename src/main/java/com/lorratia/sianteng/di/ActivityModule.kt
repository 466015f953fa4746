/*
 * Supplies activity-level objects to Hilt: the activity's layout inflater, and a named loading
 * dialog whose view is inflated with that inflater and whose window is styled before it is handed
 * out.
 */
package com.lorratia.sianteng.di

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.lorratia.sianteng.databinding.DialogLoadingBinding
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Named

const val DIALOG_LOADING = "dialogLoading"

@Module
@InstallIn(ActivityComponent::class)
class ActivityModule {

    /**
     * Unscoped, so each request asks the activity again rather than caching an inflater in the
     * component.
     */
    @Provides
    fun layoutInflater(activity: Activity): LayoutInflater {
        return activity.layoutInflater
    }

    /**
     * Activity-scoped, so an activity and its fragments share one dialog.
     */
    @Provides
    @ActivityScoped
    @Named(value = DIALOG_LOADING)
    fun dialogLoading(
        @ActivityContext context: Context,
        layoutInflater: LayoutInflater
    ): AlertDialog {
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(context).apply {
            setView(binding.root)
        }.create()
        // The transparent window background lets the inflated layout alone define what is visible.
        // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it,
        // so callers must dismiss it themselves.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        return alertDialog
    }

}
