/*
 * Worker that decodes a subscription model from its input data, maps it to an entity and hands it
 * to the subscription handler unless a stored subscription should be kept. A missing or
 * undecodable input still ends in success, while an error from the handler step is logged and
 * fails the job.
 */
package org.quasania.android.cache.workmanager.subscription

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import f30.KoinComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import serialization.time.JsonFactory
import kotlin.LazyThreadSafetyMode
import app.log.Logger2
import app.util.optional.Empty
import app.subscription.data.SubscriptionDataMapper
import app.subscription.data.SubscriptionDataModel
import app.subscription.data.SubscriptionHandler

class AddSubscriptionWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val subscriptionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SubscriptionHandler>() }
    private val subscriptionMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SubscriptionDataMapper>() }

    override fun createWork(): Single<Result> {
        // Null when the key is absent, and in that case the whole chain is skipped and the job
        // falls through to the final success.
        val subscriptionModelSerialized = inputData.getString("subscription_model")

        Logger2.debug("Subscription model serialized $subscriptionModelSerialized")

        // runCatching keeps a decoding exception from escaping. A failure is logged and also falls
        // through to the final success.
        subscriptionModelSerialized?.runCatching {
            json.decodeFromString(SubscriptionDataModel.serializer(), this)
        }?.onFailure {
            Logger2.error("Failed to decode JSON to ${SubscriptionDataModel::class.simpleName}", it)
        }?.onSuccess { model ->
            return subscriptionMapper.toEntity(model).let { subscription ->
                subscriptionManager.subscriptionDao.loadModel().first(Empty).flatMapCompletable {
                    // The new subscription is skipped only when a stored model exists, is not
                    // marked for a periodic refresh, and has an expiry that differs from
                    // EmptySubscriptionModel's. In every other case the decoded subscription is
                    // passed to the handler with false.
                    if (it != null && !it.shouldRefreshPeriodic &&
                        it.expiryDateMillis != EmptySubscriptionModel.expiryDateMillis
                    ) {
                        Completable.complete()
                    } else {
                        subscriptionManager.onSubscriptionModelReceived(
                            subscription,
                            false
                        )
                    }
                }
            }.toSingle {
                Result.success()
            }.doOnError {
                // The error is logged and still passed on, so the job fails rather than retrying.
                it.logError()
            }
        }

        // Reached when the input is missing or could not be decoded, so WorkManager does not try
        // again.
        return Single.just(Result.success())
    }

    companion object {
        /**
         * Exposes json to Java as a static field instead of through a getter.
         */
        @JvmField
        val json = JsonFactory.json
    }
}
