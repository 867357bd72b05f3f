package app.quote.dialog

import android.net.Uri
import app.share.ShareLink
import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the Pair constructor, pairing a share link with an image URI.
class PairConstructorReference: FunctionReferenceImpl(
    2, Pair::class.java, "<init>","<init>(Ljava/lang/Object;Ljava/lang/Object;)V",0),
    Function2<ShareLink, Uri, Any?> {
    override fun invoke(
        p0: ShareLink,
        p1: Uri
    ): Pair<ShareLink, Uri> {
        // This builds a new Pair on each call and does no other work.
        return Pair(p0,p1)
    }

    companion object {
        /**
         * One shared instance is enough, because the reference holds no state of its own.
         */
        @JvmField
        val instance = PairConstructorReference()
    }
}
