/*
 * Callback contract through which the social media list reports a tapped entry.
 */
package com.lorratia.sianteng.presentation.nav.home.component.socialMedia

import com.lorratia.sianteng.data.db.entity.SocialMediaEntity

interface ISocialMediaAdapter {
    fun onClickSocialMedia(data: SocialMediaEntity)
}
