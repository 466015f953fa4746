/*
 * Shows a bottom sheet where the user picks between English and "in", and reports the pick through
 * onChange only when Save is tapped. The local languageCode is shared by the radio-group listener,
 * which rewrites it on each change, and by the Save handler, which reads it once the bounce
 * animation ends. Cancel only dismisses the sheet.
 */
package com.lorratia.sianteng.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sianteng.MyApplication
import com.lorratia.sianteng.R
import com.lorratia.sianteng.databinding.DialogChangeLanguageBinding

/**
 * Any failure while building or showing the sheet is printed, not thrown, and the dialog itself is
 * not returned.
 */
fun Activity.setLanguageDialog(onChange:(String)->Unit): Any = try {
        val binding = DialogChangeLanguageBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentStyle)
        var languageCode = "in"
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        try {
            // The listener is attached after this preselection, so check() does not set
            // languageCode, and the English branch assigns it by hand. Example: "en" gives "en",
            // while "fr" keeps the "in" default.
            when(MyApplication.LOCALE_DEFAULT.language){
                "en" -> {
                    languageCode = "en"
                    binding.radioGroup.check(binding.radioButtonEn.id)
                }
                else -> {
                    binding.radioGroup.check(binding.radioButtonId.id)
                }
            }
            binding.apply {
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    languageCode = when (checkedId) {
                        radioButtonEn.id -> "en"
                        else -> "in"
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Dismissal waits for onAnimationEnd so the bounce plays before the sheet closes.
        binding.cancel.setOnClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    dialog.dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            view.startAnimation(animation)
        }

        binding.save.setOnClickListener { view ->
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    try {
                        // The sheet closes before onChange runs. Exceptions from either call are
                        // printed, and if dismiss throws, onChange is skipped.
                        dialog.dismiss()
                        onChange(languageCode)
                    } catch (e:IllegalStateException){e.printStackTrace()}
                    catch (e:RuntimeException){e.printStackTrace()}
                    catch (e:Exception){e.printStackTrace()}
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            view.startAnimation(animation)
        }

        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
