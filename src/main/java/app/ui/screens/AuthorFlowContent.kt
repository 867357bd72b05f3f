/*
 * Draws one entry per element of a PackItem inside a flow-row content lambda. Mode 0 walks
 * model.authors() and draws each author with com.bumptech.glide.g_2.b, passing its name and
 * description. Any other mode walks model.tags() and draws each tag with TagChips.chip. Both click
 * callbacks go unchanged to every entry, and each entry is told whether it is the last one.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import app.ui.compose5.TagChips
import app.pack.PackItem
import app.ui.typography.CustomDimensions
import app.ui.typography.DimensionLocals
import wx.Factory3
import y1.o_2

class AuthorFlowContent(
    val model: PackItem,
    val onItemClick: (Any?) -> Unit,
    val onTagClick: (Any?) -> Unit,
    val mode: Int,
) : Factory3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val flowRowScope = p1 as g0.r0_2
        val composer = p2 as Composer
        val intValue = p3 as Int
        // z is false only when the bits under mask 0x11 equal exactly 0x10, so flags 0x10 give
        // false while 0x11 or 0 give true. z and bit 0 (i) are then handed to shouldExecute, which
        // decides whether this group runs or is skipped.
        val z: Boolean = intValue and 0x11 != 0x10
        val i = intValue and 1
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(z, i)) {
            val model = this.model
            if (mode == 0) {
                model.authors().mapIndexed { index, item ->
                    val spacing = (composerImpl.consume(DimensionLocals.LocalDimensions) as CustomDimensions).itemSpacing
                    val itemModifier = g0.c_2.G(o_2.b, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val name = item.name
                    val description = item.description
                    // isLast is true only for the final index, so with three authors only index 2
                    // gets true. An empty list draws nothing.
                    val isLast = index == model.authors().lastIndex
                    com.bumptech.glide.g_2.b(
                        itemModifier,
                        onItemClick,
                        onTagClick,
                        name,
                        description,
                        isLast,
                        composerImpl,
                        0
                    )
                }
            } else {
                model.tags().mapIndexed { index, tag ->
                    val isLast = index == model.tags().lastIndex
                    TagChips.chip(
                        null,
                        tag,
                        onItemClick,
                        onTagClick,
                        isLast,
                        false,
                        composer,
                        0,
                        33
                    )
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
