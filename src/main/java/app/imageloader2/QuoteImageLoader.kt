package app.imageloader2

import android.content.Context
import android.graphics.Bitmap
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class QuoteImageLoader(
    @JvmField val context: Context,
) {
    /**
     * The quote widget's background: the image at [imageUrl] for a subscriber, read off the
     * caller's thread; Empty without a subscription, without an image or when it can't be read,
     * and the widget keeps its solid background.
     */
    fun loadQuoteImageAsBitmap(imageUrl: String?, hasSubscription: Boolean): Flowable<Optional2<Bitmap>> {
        if (imageUrl == null || !hasSubscription) return Flowable.just(Empty)
        return Single.fromCallable<Optional2<Bitmap>> { Success(Glide.with(context).asBitmap().load(imageUrl).submit().get()) }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(Empty)
            .toFlowable()
    }
}
