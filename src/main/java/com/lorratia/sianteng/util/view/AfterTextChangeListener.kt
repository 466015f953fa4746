/*
 * A TextWatcher base that ignores the before and during callbacks and hands the finished text to
 * the subclass's onStateChanged.
 */
package com.lorratia.sianteng.util.view

import android.text.Editable
import android.text.TextWatcher

abstract class AfterTextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null text is dropped silently.
        if (s != null) {
            onStateChanged(s)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    abstract fun onStateChanged(s: Editable)
}
