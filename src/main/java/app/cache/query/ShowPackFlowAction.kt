/*
 * Runs one of four callbacks chosen by classId, using first, second and target as captured
 * arguments and the invoke argument as its input. Cases 0 and 1 query content while excluding a
 * list of ids, and 1 also maps the result through a FlatMapSingle. Case 2 adds the selection
 * outline of a text range to a Path2, and any other value fills in a confirmation dialog. The
 * target's type must match classId, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.cache.query

import android.graphics.Path
import app.actions.CallbackAdapter
import app.buttons.ButtonAction
import app.checks.Requirements
import app.playback.session.ArgAdapter
import app.rx.FlatMapSingle
import app.dialogs.DialogBuilder
import app.functions3.Path2
import app.text.ParagraphSlot
import org.quasania.android.R

class ShowPackFlowAction : Function1<Any?, Any?> {
    @JvmField
    val classId: Int

    @JvmField
    val first: Int

    @JvmField
    val second: Int

    @JvmField
    val target: Any?

    constructor(first: Int, second: Int, onConfirm: Function0<*>) {
        // This constructor fixes classId at 3, which invoke handles in its else branch as a dialog
        // setup with first as the title and second as the message.
        classId = 3
        this.first = first
        this.second = second
        this.target = onConfirm
    }

    constructor(target: Any?, first: Int, second: Int, classId: Int) {
        this.classId = classId
        this.target = target
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val dao = target as ContentDao
                val list = value as List<String>
                return dao.findExcluding(first, second, list)
            }
            1 -> {
                val repository = target as ContentRepository
                val splitExcludeIds = value as List<String>
                val source = repository.loadExcluding(first, second, splitExcludeIds)
                val mapper = ContentMapper(repository, 1)
                val adapter = CallbackAdapter(mapper, 16)
                return FlatMapSingle(source, adapter, 0)
            }
            2 -> {
                val path = target as Path2
                val slot = value as ParagraphSlot
                val paragraph = slot.paragraph
                val start = slot.toLocalIndex(first)
                val end = slot.toLocalIndex(second)
                val text = paragraph.charSequence
                // start and end are first converted to paragraph-local offsets. For example, start
                // 5 with end 3, or an end past the text length, reaches Requirements.fail.
                if (start < 0 || start > end || end > text.length) {
                    Requirements.fail("start($start) or end($end) is out of range [0..${text.length}], or start > end!")
                }
                val androidPath = Path()
                val lineLayout = paragraph.lineLayout
                lineLayout.layout.getSelectionPath(start, end, androidPath)
                val topPadding = lineLayout.topPadding
                // Moves the path down by topPadding, skipping the shift when the padding is zero
                // or the range produced an empty path.
                if (topPadding != 0 && !androidPath.isEmpty) {
                    androidPath.offset(0.0f, topPadding.toFloat())
                }
                val selectionPath = Path2(androidPath)
                val top = slot.top
                // Packs the (0, top) offset into one long: x in the high bits, y in the low bits.
                selectionPath.translate((0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                Path2.addPath(path, selectionPath)
                return Unit
            }
            else -> {
                val onConfirm = target as Function0<*>
                val builder = value as DialogBuilder
                builder.title(first)
                builder.message(second)
                builder.positiveButton(ArgAdapter(21, onConfirm), R.string.mark_pack_as_played_alert_dialog_confirm)
                builder.negativeButton(ButtonAction(10), R.string.mark_pack_as_played__alert_dialog_cancel)
                return Unit
            }
        }
    }
}
