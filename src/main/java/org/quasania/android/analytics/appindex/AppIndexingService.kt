/*
 * When a broadcast arrives, this pushes the logged-in user's content packs and their players into
 * the Firebase App Index. It reads the login state once. Only when the user is logged in does it
 * fetch packs, taking the first combined emission of the non-lesson and lesson pack streams. Each
 * pack becomes one indexable, followed by one per player. All updates run concurrently on the io
 * scheduler, and the result is logged once all finish or at the first error.
 */
package org.quasania.android.analytics.appindex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.quasania.android.R
import timber.log.Timber

class AppIndexingService : BroadcastReceiver(), KoinComponent {

    private val contentRepository: ContentRepository by inject()
    private val authRepository: AuthRepository by inject()
    /**
     * Reassigned on every onReceive with the newest subscription.
     */
    private var disposable: Disposable? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // The context is needed both to resolve the URL strings and to obtain FirebaseAppIndex, so
        // without it nothing is indexed.
        if (context == null)
            return

        // first(false) takes only the first login value as a Single; a stream that completes
        // without emitting counts as logged out.
        disposable = authRepository.isUserLoggedIn()
            .first(false) // check auth status once
            .flatMap { isLoggedIn ->
                if (isLoggedIn) {
                    // zip pairs the two streams' emissions in order, and first(emptyList()) keeps
                    // only the first pair, giving an empty list if either stream completes without
                    // emitting. Non-lesson packs precede lesson packs in the result.
                    Flowable.zip(
                        contentRepository.getLessonPacks(),
                        contentRepository.getNonLessonPacks(),
                        { lessonPacks, nonLessonPacks ->
                            nonLessonPacks + lessonPacks
                        }
                    ).first(emptyList())
                } else Single.just(emptyList())
            }
            .map { allPacks ->
                buildList {
                    allPacks.forEach { pack ->
                        val packEntity = Indexable.Builder()
                            .setName(pack.pack.title.orEmpty())
                            .setImage(pack.pack.image.orEmpty())
                            .setUrl(context.getString(R.string.pack_url, "app.mindful.example", pack.pack.id))
                            .build()
                        val players = pack.players.map { player ->
                            Indexable.Builder()
                                .setName(player.title.orEmpty())
                                .setImage(player.imageUri.orEmpty())
                                .setUrl(
                                    context.getString(
                                        R.string.deep_link_player,
                                        "app.mindful.example",
                                        player.id
                                    )
                                )
                                .build()
                        }
                        // A pack with two players adds three indexables, the pack first and then
                        // its players, so each pack stays next to its own players.
                        addAll(listOf(packEntity) + players)
                    }
                }
            }
            .flatMapCompletable { indexables ->
                // one completable per indexable, completing when the index update task finishes
                Completable.merge(
                    indexables.map { indexable ->
                        Completable.create { emitter ->
                            val task = FirebaseAppIndex.getInstance(context).update(indexable)
                            // Completion is signalled only from the task listeners, so the merged
                            // Completable finishes only after every update task has reported
                            // success.
                            task.addOnSuccessListener { emitter.onComplete() }
                            // The first failing update errors the merged Completable, and the
                            // subscriber logs that error instead of the success message.
                            task.addOnFailureListener { emitter.onError(it) }
                        }
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.d("Added all indexes") }, { Timber.e(it) })
    }
}
