/*
 * Flags for whether banner and social media loading has finished.
 */
package com.lorratia.sianteng.presentation.nav.home

data class HomeUiState(
    val isBanner: Boolean = false,
    val isSocialMedia: Boolean = false,
)
