package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Collects what a dialog shows: the content lambdas handed to [DialogNavigator] fill it in. A
 * button's action gets the dialog's dismiss function as its argument and decides when to call it.
 */
class DialogBuilder(private val context: Context) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positive: Pair<Int, Function1<*, *>>? = null
    private var negative: Pair<Int, Function1<*, *>>? = null

    fun title(resId: Int) = title(context.getString(resId))
    fun title(text: CharSequence?) { title = text }
    fun setTitle(resId: Int) = title(resId)
    fun setTitle(text: CharSequence?) = title(text)

    fun message(resId: Int) = message(context.getString(resId))
    fun message(text: CharSequence?) { message = text }
    fun setMessage(resId: Int) = message(resId)
    fun setMessage(text: CharSequence?) = message(text)
    fun description(resId: Int) = message(resId)
    fun description(text: CharSequence?) = message(text)

    fun positiveButton(action: Function1<*, *>, textResId: Int) { positive = textResId to action }
    fun setPositiveButton(action: Function1<*, *>, textResId: Int) = positiveButton(action, textResId)
    fun negativeButton(action: Function1<*, *>, textResId: Int) { negative = textResId to action }
    fun setNegativeButton(action: Function1<*, *>, textResId: Int) = negativeButton(action, textResId)

    @Suppress("UNCHECKED_CAST")
    fun build(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        positive?.let { (text, _) -> builder.setPositiveButton(text, null) }
        negative?.let { (text, _) -> builder.setNegativeButton(text, null) }
        val dialog = builder.create()
        // The buttons' own click handling would dismiss at once; the actions dismiss through the
        // function they are given instead.
        dialog.setOnShowListener {
            val dismiss: () -> Unit = { dialog.dismiss() }
            positive?.let { (_, action) ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { (action as (Any?) -> Any?)(dismiss) }
            }
            negative?.let { (_, action) ->
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { (action as (Any?) -> Any?)(dismiss) }
            }
        }
        return dialog
    }
}
