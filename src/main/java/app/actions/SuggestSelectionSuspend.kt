/*
 * Asks the platform classifier for a suggested selection around the given range, using the
 * helper's locales, and leaves the helper's cache holding a classification for the suggested
 * range. From API 31 the request also asks for a classification, which is stored directly under
 * the helper's mutex. Otherwise, or when none comes back, the helper's classifyText classifies the
 * suggested range separately. The suggested range is returned either way.
 */
package app.actions

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import di.factories.TextRange
import di.factories.TextRangeUtils

/**
 * Suggests a selection around [selection] in [text]. The classification that comes with the
 * suggestion is cached in [textClassifierHelper]; without one the text is classified separately.
 */
suspend fun TextClassifier.suggestSelectionSuspend(
    text: CharSequence,
    selection: Long,
    textClassifierHelper: TextClassificationHelper
): TextRange {
    val builder = TextSelection.Request.Builder(
        text,
        TextRange.start(selection),
        TextRange.end(selection)
    ).setDefaultLocales(textClassifierHelper.buildLocaleList())
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 31) {
        builder.setIncludeTextClassification(true)
    }
    val suggested = suggestSelection(builder.build())
    // The suggested start and end are packed into one Long, which serves both as the cache key and
    // as the return value.
    val range = TextRangeUtils.pack(suggested.selectionStartIndex, suggested.selectionEndIndex)
    if (sdkInt < 31 || suggested.textClassification == null) {
        textClassifierHelper.classifyText(text, range, this)
    } else {
        val mutex = textClassifierHelper.mutex
        // This is the same mutex classifyText uses. Unlocking in finally keeps a failed write from
        // leaving the lock held.
        mutex.lock()
        try {
            val textClassification = suggested.textClassification!!
            textClassifierHelper.cachedClassification.value =
                TextClassificationResult(text, range, textClassification)
        } finally {
            mutex.unlock(null)
        }
    }
    return TextRange(range)
}
