/*
 * Emits a layout node that centers a text string with 16f of padding on its left and right. invoke
 * opens a reusable node, creates or reuses it, and writes its measure policy, composition locals,
 * key hash and modifier into it. It then composes the text as the node's child and closes the
 * node.
 */
package app.ui2

import app.functions.NodeKeyUpdates
import app.flow.TextComposables
import g0.BoxLayout
import g0.PaddingModifiers
import androidx.compose.runtime.Composer
import app.store.ComposerHelpers
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import y1.ComposedModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class PaddedTextContent(private val labelStyle: Long, private val valueStyle: Int, private val body: String) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {
      val composer = p1 as Composer
      // Skips the whole group when the flags in p2 report no change and the composer allows
      // skipping, so the earlier output stays in place.
      if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
          (composer as Composer).skipToGroupEnd()
      } else {
          // Emits a box node with horizontal padding that holds the text.
          val alignment = Alignment.Center
          val padding = 16f
          val modifier = PaddingModifiers.padding(Modifier, padding, 0.0f, padding, 0.0f, 10)
          val measurePolicy = BoxLayout.measurePolicy(alignment, false)
          val impl = composer as Composer
          val hashCode = impl.compoundKeyHash.hashCode()
          val localMap = impl.currentCompositionLocalMap
          val materialized = ComposedModifiers.materialize(composer, modifier)
          val factory = ComposeUiNode.Constructor
          impl.startReusableNode()
          // A node is created only while inserting; on recomposition the existing node is reused.
          if (impl.inserting) {
              impl.createNode(factory)
          } else {
              impl.useNode()
          }
          ComposerHelpers.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          ComposerHelpers.updateNode(composer, localMap, ComposeUiNode.SET_RESOLVED_LOCALS)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written only on insert or when the remembered value differs from the
          // current hash.
          if (impl.inserting || impl.rememberedValue() != hashCode) {
              NodeKeyUpdates.setCompositeKeyHash(hashCode, impl, hashCode, setKeyHash)
          }
          ComposerHelpers.updateNode(composer, materialized, ComposeUiNode.SetModifier)
          val style = TextStyle(labelStyle, 0L, null, null, 0L, 0, 0L, null, 0, 16777214)
          // Derives the text's flags by shifting valueStyle right by 3 and keeping bits 1 to 3;
          // e.g. 0x38 shr 3 is 7, and 7 and 0xe is 6.
          val changed = valueStyle shr 3 and 0xe
          TextComposables.text(body, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, style, composer, changed, 0, 65534)
          impl.endNode()
      }
  }
}
