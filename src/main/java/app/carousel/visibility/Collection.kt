package app.carousel.visibility

import com.bumptech.glide.i_2

/**
 * Equal ids give equal keys in the visibility map.
 */
data class Collection(val id: String) : i_2()
