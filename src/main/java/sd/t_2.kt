/*
 * Builds a Drawable from b's source using ImageDecoder. A source whose header matches either n_2
 * tag is first re-read through m into a new buffered source. The decoder and the source are closed
 * afterwards, even if decoding fails.
 */
package sd

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

class t_2(
    val b: v_2,
    val c: Ref.BooleanRef
) : () -> Drawable {

    override fun invoke(): Drawable {
        val decoderRef = Ref.ObjectRef<ImageDecoder?>()
        var source = b.a_2

        // Sources whose header matches n_2.b or n_2.a are re-read through m.
        val needsRewrite = source.T0().let {
            it.s0(0L, n_2.b) || it.s0(0L, n_2.a)
        }
        if (needsRewrite) {
            val buffer = pb.a.p(m(source.T0()))
            val context = b.b.a
            source = z_2(buffer, x_2(context, 0), null)
        }

        return try {
            val imageSource = v_2.b(b, source)
            ImageDecoder.decodeDrawable(imageSource, s_2(decoderRef, b, c))
        } finally {
            // The decoder reference is set only if s_2's header callback ran, so it may still be
            // null here.
            decoderRef.element?.close()
            source.close()
        }
    }
}
