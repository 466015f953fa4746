// Replacement for the WhyNot image carousel (not served): one image of the carousel, by its URL.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(
    val imageUrl: String? = null,
)
