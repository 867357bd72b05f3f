package app.carousel.visibility

import com.bumptech.glide.i_2

/**
 * Data class equality on id lets two instances with the same id address the same visibility entry.
 */
data class Carousel(val id: String) : i_2()
