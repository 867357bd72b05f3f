package sd

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import r00.d0_2

/**
 * Decodes [a_2] while holding a permit of [c].
 */
class d_2(
    val a_2: w_2,
    val b: be.l,
    c: d10.i_2,
) : h_2 {
    val c: d10.e_2 = c

    /**
     * The permit is released in finally, even when decoding throws.
     */
    override suspend fun a(): f_2 {
        (c as d10.h_2).c()
        try {
            return d0_2.G {
                // Data the factory can't decode gives a null bitmap, a failed decode.
                val bitmap = checkNotNull(BitmapFactory.decodeStream(a_2.T0().inputStream())) { "BitmapFactory returned a null bitmap." }
                f_2(BitmapDrawable(b.a.resources, bitmap), false)
            }
        } finally {
            (c as d10.h_2).f()
        }
    }
}
