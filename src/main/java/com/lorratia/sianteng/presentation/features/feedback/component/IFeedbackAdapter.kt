/*
 * Callback through which FeedbackAdapter reports a tapped feedback item.
 */
package com.lorratia.sianteng.presentation.features.feedback.component

import com.lorratia.sianteng.data.remote.dto.Feedback

interface IFeedbackAdapter {

    fun onFeedbackAdapter(data: Feedback)

}
