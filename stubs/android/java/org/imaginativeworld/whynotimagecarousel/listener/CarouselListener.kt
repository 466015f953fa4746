// Replacement for the WhyNot image carousel (not served): told of a tap on an image of the carousel.
package org.imaginativeworld.whynotimagecarousel.listener

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    fun onClick(position: Int, carouselItem: CarouselItem) {}
}
