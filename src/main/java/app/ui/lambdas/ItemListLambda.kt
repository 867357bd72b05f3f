/*
 * Renders a list of item rows. Kind 1 provides a style derived from items.style and composes a
 * kind 0 instance inside it. Kind 0 emits one ItemRows.row per item, using the shared config and
 * alignment.
 */
package app.ui.lambdas

import androidx.glance.appwidget.protobuf.a1_2

import composable.ComposableLambdas

import kotlin.jvm.internal.Lambda

import material.StyleProvider

import model.GetIntroPackUseCase
import model.Item

import rows.ItemRows

import androidx.compose.runtime.Composer
import runtime.ComposerApi

import ui.LineAlignment

class ItemListLambda(
    val items: GetIntroPackUseCase,
    val alignment: LineAlignment,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as ComposerApi
                // Skips only when the masked flag bits equal 2 and the composer can skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val items = this.items
                    // items.items must be an ArrayList of Item or the cast throws; an empty list
                    // emits no rows.
                    for (item in items.items as ArrayList<Item>) {
                        ItemRows.row(item, items.config, alignment, composer, 70)
                    }
                }
            }
            else -> {
                val composer = p1 as ComposerApi
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val items = this.items
                    // Provides the derived style and uses a kind 0 copy of this lambda, with the
                    // same items and alignment, as its content.
                    StyleProvider.provide(
                        a1_2.i0(items.style, composer),
                        ComposableLambdas.create(composer, -1545428887, ItemListLambda(items, alignment, 0)),
                        composer,
                        48,
                    )
                }
            }
        }
        return Unit
    }
}
