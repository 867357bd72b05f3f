/*
 * Configures an ImageDecoder once the image header has been read. It records the decoder so the
 * caller can close it later, and it sets a target size from the size options. It stores in c
 * whether the image is being shrunk. It also chooses the allocator, the memory policy and
 * premultiplication. t_2 passes an instance of this class to ImageDecoder.decodeDrawable.
 */
package sd

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

class s_2(
    val a: Ref.ObjectRef<ImageDecoder?>,
    val b: v_2,
    val c: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Save a reference to the decoder so t_2 can close it.
        a.element = decoder

        // Resolve the destination size.
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val options = b.b
        val dstWidth = if (options.c == ce.e_2.c) srcWidth else l20.g_2.v0(options.c.a, options.d)
        val dstHeight = if (options.c == ce.e_2.c) srcHeight else l20.g_2.v0(options.c.b, options.d)

        // The size is left alone when a source dimension is not positive, or when the target
        // already equals the source.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier = pp0.g_2.l(srcWidth, srcHeight, dstWidth, dstHeight, options.d)
            // A multiplier below 1.0 means the image shrinks.
            val isSampled = multiplier < 1.0
            c.element = isSampled
            // A shrinking image always gets a target size; an enlarging one gets it only when
            // options.e is false.
            if (isSampled || !options.e) {
                decoder.setTargetSize(
                    yx.c_2.a(srcWidth * multiplier),
                    yx.c_2.a(multiplier * srcHeight)
                )
            }
        }

        // Configure any other parameters.
        decoder.allocator = if (options.b == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoder.memorySizePolicy = if (options.f) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }
        // Premultiplied output is requested only when options.g is true.
        decoder.isUnpremultipliedRequired = !options.g

        // A value stored under this key cannot be used as a post processor.
        if (options.j.a["coil#animated_transformation"] != null) {
            throw ClassCastException()
        }
        decoder.postProcessor = null
    }
}
