/*
 * Keeps one classification cached, keyed by text and selection, and uses it to add classification
 * actions to a text context menu. classifyText and suggestSelectionSuspend write the cache under
 * the mutex. showClassificationActions only tries the lock, so building a menu never waits, and it
 * treats a busy lock or a non-matching entry as having no classification. Locales come from the
 * configured settings or, when none are set, from the platform's first current locale.
 */
package app.actions

import app.util5.BoxAlignment

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext
import app.locale.LocaleProvider
import app.locale.LocaleSettings
import menu.ActionHost
import app.store.ComposeHelpers
import store.SnapshotState
import sync.Mutex
import di.factories.TextRange
import app.textselection.model.TextContextMenuRemoteActionItem

/**
 * This class provides methods that interact with the text classification APIs
 */
class TextClassificationHelper(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val modifiersProvider: BoxAlignment,
    val localeList: LocaleSettings?,
) : TextClassificationSupport {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var textClassifier: TextClassifier

    // Guards cachedClassification
    val mutex = Mutex()

    val cachedClassification: SnapshotState<TextClassificationResult?> = ComposeHelpers.mutableStateOf(null)

    /**
     * The same key object is shared by every menu item this helper adds.
     */
    val menuItemKey = Any()

    /**
     * Classifies [text] at [selection] with [classifier] and caches the result, unless the cache
     * already holds a classification for the same text and selection.
     */
    suspend fun classifyText(text: CharSequence, selection: Long, classifier: TextClassifier) {
        // The lock is released before classifying, so the classifier call never holds the mutex.
        // Two overlapping calls may both classify, and the last write wins.
        mutex.lock()
        try {
            val value = cachedClassification.value
            if (value != null) {
                // Both the range and the text must match. Returning here still runs the finally
                // block, which unlocks.
                if (TextRange.rangesEqual(selection, value.selection) && text == value.text) {
                    return
                }
            }
        } finally {
            mutex.unlock(null)
        }
        val classification = classifier.classifyText(
            TextClassification.Request.Builder(text, TextRange.start(selection), TextRange.end(selection))
                .setDefaultLocales(buildLocaleList())
                .build()
        )
        mutex.lock()
        try {
            cachedClassification.value = TextClassificationResult(text, selection, classification)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Adds the cached classification's actions for [text] at [selection] around the items that
     * [onBuild] adds to [menu].
     */
    fun showClassificationActions(menu: ActionHost, text: String, selection: Long, onBuild: AnchorSelector) {
        var classification: TextClassification? = null
        // If another coroutine holds the lock, the cache is skipped and the menu gets only
        // onBuild's items.
        if (mutex.tryLock()) {
            val value = cachedClassification.value
            classification =
                if (value != null && TextRange.rangesEqual(selection, value.selection) && text == value.text) {
                    value.classification
                } else {
                    null
                }
            mutex.unlock(null)
        }
        if (classification == null) {
            onBuild.invoke(menu)
            return
        }
        val empty = classification.actions.isEmpty()
        // Action 0 goes before onBuild's items and the rest come after. With three actions the
        // order is action 0, onBuild's items, then actions 1 and 2.
        if (!empty) {
            menu.builder.add(TextContextMenuRemoteActionItem(menuItemKey, classification, 0))
        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
            (classification.intent != null || classification.onClickListener != null)
        ) {
            // Legacy classification without remote actions
            menu.builder.add(TextContextMenuRemoteActionItem(menuItemKey, classification, -1))
        }
        onBuild.invoke(menu)
        val actions = classification.actions
        for (index in actions.indices) {
            // The first action was added before the other items
            if (index > 0) {
                menu.builder.add(TextContextMenuRemoteActionItem(menuItemKey, classification, index))
            }
        }
    }

    fun buildLocaleList(): LocaleList {
        val locales = localeList
        if (locales != null) {
            val list = locales.map { it.locale }
            return LocaleList(*list.toTypedArray())
        }
        // Only the first of the platform's current locales is used.
        return LocaleList(LocaleProvider.platform.current().localeList[0].locale)
    }
}
