/*
 * Fills an EditorInfo from the current TextFieldValue and ImeOptions and returns a new
 * EditorInputConnection for the view. createInputConnection maps the option codes to IME action
 * and input-type flags, copies the selection, adds handwriting and emoji settings, and then builds
 * the connection from the value, the options and the three state fields. Because the fields are
 * read at call time, callers must set them before a connection is requested. The class also owns a
 * CursorAnchorUpdater that shares the same mapper and view wrapper.
 */
package app.compat3

import app.actions.EditorState
import app.interop.ColorHolder
import android.graphics.Rect
import android.os.LocaleList
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bumptech.glide.f_2
import d6.EmojiSupport
import di.factories.TextRange
import app.lambdas2.ConnectionState
import p3.ImeOptions
import p3.TextFieldValue
import app.locale.LocaleSettings
import app.braze.DispatchingFunction0
import wq.Filter
import x0.HandwritingConfig
import java.lang.ref.WeakReference

class InputConnectionManager(
    @JvmField val view: View,
    domainMapper: DomainMapper,
    @JvmField val viewWrapper: TypedDelegate
) {
    @JvmField
    var value = TextFieldValue(TextRange.ZERO, 4, "")

    @JvmField
    var imeOptions: ImeOptions = ImeOptions.DEFAULT

    @JvmField
    var connectionState: ConnectionState? = null

    @JvmField
    var editorState: EditorState? = null

    @JvmField
    var imeState: ColorHolder? = null

    @JvmField
    var visibleRect: Rect? = null

    /**
     * These defaults ignore their argument: InputLambda cases 0 and 1 only cast it and return
     * Unit.
     */
    @JvmField
    var onEditCommands: Function1<Any?, Any?> = InputLambda(0)

    @JvmField
    var onImeAction: Function1<Any?, Any?> = InputLambda(1)

    /**
     * Each returned connection is added here; weak references do not keep a connection reachable
     * once nothing else holds it.
     */
    @JvmField
    val weakConnections = ArrayList<WeakReference<EditorInputConnection>>()

    /**
     * Computed on first access without synchronization (mode NONE), so it must be read from a
     * single thread.
     */
    @JvmField
    val lazyHelper: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, DispatchingFunction0(21, this))

    @JvmField
    val cursorUpdater = CursorAnchorUpdater(domainMapper, viewWrapper)

    fun createInputConnection(outAttrs: EditorInfo): EditorInputConnection {
        val value = value
        val text = value.annotatedString.text
        val selection = value.selection
        val imeOptions = imeOptions
        val keyboardType = imeOptions.keyboardType
        val singleLine = imeOptions.singleLine
        // Unknown codes throw IllegalStateException through error(). Code 1 depends on the line
        // mode: it gives 6 for single-line fields and 0 otherwise.
        val imeAction = when (imeOptions.imeAction) {
            1 -> if (singleLine) 6 else 0
            0 -> 1
            2 -> 2
            6 -> 5
            5 -> 7
            3 -> 3
            4 -> 4
            7 -> 6
            else -> error("invalid ImeAction")
        }
        outAttrs.imeOptions = imeAction
        val localeSettings = imeOptions.hintLocales
        // An EMPTY setting leaves hintLocales null rather than setting an empty LocaleList.
        outAttrs.hintLocales = if (localeSettings == LocaleSettings.EMPTY) {
            null
        } else {
            LocaleList(
                *localeSettings.locales
                    .map { it.locale }
                    .toTypedArray()
            )
        }

        val inputType = when (keyboardType) {
            1 -> InputType.TYPE_CLASS_TEXT
            2 -> {
                // Code 2 is the only keyboard type that also changes imeOptions, adding
                // IME_FLAG_FORCE_ASCII to the action chosen above.
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
                InputType.TYPE_CLASS_TEXT
            }
            3 -> InputType.TYPE_CLASS_NUMBER
            4 -> InputType.TYPE_CLASS_PHONE
            5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            6 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            7 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            8 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            9 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> error("Invalid Keyboard Type")
        }
        outAttrs.inputType = inputType
        // Multi-line fields whose inputType has the TYPE_CLASS_TEXT bit get
        // TYPE_TEXT_FLAG_MULTI_LINE, and with action code 1 they also get
        // IME_FLAG_NO_ENTER_ACTION.
        if (!singleLine && inputType and InputType.TYPE_CLASS_TEXT == InputType.TYPE_CLASS_TEXT) {
            outAttrs.inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            if (imeOptions.imeAction == 1) outAttrs.imeOptions =
                outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }

        // This step reads outAttrs.inputType after the multi-line step, so the capitalization and
        // auto-correct flags are added to that result; capitalization codes other than 1 to 3 add
        // nothing.
        if (outAttrs.inputType and InputType.TYPE_CLASS_TEXT == InputType.TYPE_CLASS_TEXT) {
            outAttrs.inputType = when (imeOptions.capitalization) {
                1 -> outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                2 -> outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                3 -> outAttrs.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                else -> outAttrs.inputType
            }
            if (imeOptions.autoCorrect) {
                outAttrs.inputType = outAttrs.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            }
        }

        // The packed selection holds the start in its high 32 bits and the end in its low 32 bits:
        // a packed value of (3 shl 32) or 7 gives start 3 and end 7.
        outAttrs.initialSelStart = (selection shr 32).toInt()
        outAttrs.initialSelEnd = (selection and 0xffffffffL).toInt()
        f_2.V(outAttrs, text)

        outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN

        // Keyboard types 7 and 8, which are the two password variations above, are excluded from
        // handwriting.
        if (HandwritingConfig.enabled &&
            keyboardType != 7 &&
            keyboardType != 8
        ) {
            f_2.W(outAttrs, true)
            CollectionItem.enableHandwriting(outAttrs)
        } else {
            f_2.W(outAttrs, false)
        }

        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(outAttrs)
        }

        val textInputServiceAndroid = EditorInputConnection(
            this.value,
            Filter(14, this),
            this.imeOptions.autoCorrect,
            connectionState,
            editorState,
            imeState
        )

        weakConnections.add(WeakReference(textInputServiceAndroid))
        return textInputServiceAndroid
    }

}
