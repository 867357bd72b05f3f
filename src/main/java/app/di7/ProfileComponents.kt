/*
 * Builds the profile screen's header pieces with Jetpack Compose: a search bar and a default
 * header that both pass through HeaderSection into ColumnWithHeader, a profile header, an avatar
 * with a loading animation, and a title bar. Each function takes a Composer and a `changed`
 * bitmask, and some also take a `defaults` bitmask; from these it builds a `dirty` mask holding
 * each parameter's change state. It skips its body only when every parameter reads as unchanged
 * and the force bit is clear, then registers a restart lambda through endRestartGroup and
 * updateScope. Layout nodes are emitted by hand with startReusableNode, then createNode or
 * useNode, then property setters, then endNode, so nesting and setter order must stay balanced.
 * Callers forward slices of their own dirty mask, shifted to the callee's parameter positions, so
 * reordering any parameter list means changing those shifts.
 */
package app.di7

import androidx.compose.runtime.internal.rememberComposableLambda

import androidx.compose.runtime.internal.composableLambdaInstance


import app.store.ComposeHelpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import android.net.Uri
import app.ui.actions2.ButtonSize
import app.ui.actions2.ButtonVariant
import buttons.ButtonWeight
import app.ui.actions2.ComposeButtonsKt
import app.di6.CacheModuleDefinitions
import details.DetailsContent
import app.favorites.a6_2
import app.favorites.e1_2
import format.StringFormatter
import g0.a2_2
import g0.f2_2
import g0.i1_2
import g0.i_2
import g0.p_2
import g0.t_2
import g0.u1_2
import g0.w1_2
import g0.w_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import header.DefaultHeaderRestart
import images.ImageLoaders
import app.library2.LibraryComposables
import org.quasania.android.R
import app.theme.AppColors
import palette.ColorLocals
import search.SearchBarRestart
import state.StateUpdater
import app.theme.AppTypography
import theme.DimensionLocals
import theme.Dimensions
import theme.TypographyLocals
import app.functions.ContentLambda
import ui.NodeUpdates
import app.quavevia.WidgetContentComposable
import y1.o_2
import z2.g_2

public object ProfileComponents {
  // Header content shown by DefaultHeader.
  @JvmField
  public val defaultHeaderContent: ComposableLambda = composableLambdaInstance(651933429, false, LibraryComposables(8))

  /**
   * Wraps onSearchClick in a remembered composable lambda and passes it to HeaderSection together
   * with the padding. The padding defaults to zero on all four sides when bit 1 of `defaults` is
   * set.
   */
  @JvmStatic
  public fun SearchBar(
    onSearchClick: Function0<Unit>,
    paddingValues: u1_2?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-376778794)
    // Each parameter owns three bits, starting at bit 1 for parameter 0: 2 means same, 4 means
    // different. The composer is only asked when the caller left those bits at zero (uncertain).
    val dirtyClick =
        if ((changed and 6) == 0) {
          (if (composerImpl.changedInstance(onSearchClick)) 4 else 2) or changed
        } else {
          changed
        }
    val paddingDefault = defaults and 2
    val dirty =
        if (paddingDefault != 0) {
          // A defaulted padding gets 0x30 (static) in its slot, so the default value never counts
          // as a change.
          dirtyClick or 0x30
        } else {
          dirtyClick or (if (composerImpl.changed(paddingValues)) 32 else 16)
        }
    val actualPadding: u1_2?
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
      actualPadding =
          if (paddingDefault != 0) {
            val zero = 0f
            w1_2(zero, zero, zero, zero)
          } else {
            paddingValues
          }
      // `dirty shr 3` moves the padding bits from 4-5 down to 1-2, matching HeaderSection's
      // parameter 0. 0xc00 marks the remembered header lambda as static. Defaults 6 flags height
      // and spacing, so HeaderSection turns the spacing into 0 and the height into 52.
      HeaderSection(
          actualPadding!!,
          0.0f,
          0.0f,
          rememberComposableLambda(-107523167, true, ContentLambda(7, onSearchClick), composerImpl, 0),
          composerImpl,
          ((dirty shr 3) and 0xe) or 0xc00,
          6,
      )
    } else {
      composerImpl.skipToGroupEnd()
      // When skipped, the passed padding is kept so that a restart reruns with the same argument.
      actualPadding = paddingValues
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      // The restart lambda gets the original `changed` and `defaults`, so defaults are resolved
      // again on every restart.
      scope.updateScope(SearchBarRestart(onSearchClick, actualPadding, changed, defaults, 1))
    }
  }

  /**
   * Like SearchBar, but the content is the shared defaultHeaderContent and the spacing comes from
   * Dimensions.headerSpacing. The padding defaults to zero when bit 0 of `defaults` is set.
   */
  @JvmStatic
  public fun DefaultHeader(paddingValues: u1_2?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-2124824854)
    val paddingDefault = defaults and 1
    val dirty =
        if (paddingDefault != 0) {
          // 6 fills the padding slot with the static state.
          changed or 6
        } else {
          (if (composerImpl.changed(paddingValues)) 4 else 2) or changed
        }
    var actualPadding = paddingValues
    // Mask 3 keeps the force bit and the padding's "same" bit; 2 means the padding is unchanged
    // and no recomposition is forced.
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
      val padding: u1_2? =
          if (paddingDefault != 0) {
            val zero = 0f
            w1_2(zero, zero, zero, zero)
          } else {
            paddingValues
          }
      // Padding is parameter 0 in both functions, so its bits pass through `and 0xe` without a
      // shift. Defaults 2 flags only the height, so the headerSpacing value read below is kept.
      HeaderSection(
          padding!!,
          0.0f,
          (composerImpl.consume(DimensionLocals.localDimensions) as Dimensions).headerSpacing,
          defaultHeaderContent,
          composerImpl,
          (dirty and 0xe) or 0xc00,
          2,
      )
      actualPadding = padding
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      scope.updateScope(DefaultHeaderRestart(actualPadding, changed, defaults))
    }
  }

  /**
   * Emits an outer node and a fixed call with 32 through g0.c_2.g, then an inner node carrying
   * `modifier` and paddingValues with the content inside it, then a spacer of `spacing` after the
   * inner node closes.
   */
  @JvmStatic
  public fun ColumnWithHeader(
    modifier: Modifier?,
    paddingValues: u1_2?,
    spacing: Float,
    content: ComposableLambda,
    composer: Composer?,
    changed: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1799488921)
    var dirty =
        if ((changed and 6) == 0) {
          (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
          changed
        }
    // Each check only fills a slot the caller left uncertain, so states passed down by
    // HeaderSection are used as given.
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.changed(paddingValues)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.changed(spacing)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
    }
    // 0x493 keeps the force bit and the "same" bits 1, 4, 7 and 10 of the four parameters; 1170
    // (0x492) means all four are unchanged.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
      // The outer node's policy, key hash, local map and materialized modifier are all taken
      // before the node is started, and each node in this file repeats that order.
      val columnPolicy = w_2.a(i_2.c, Alignment.Start, composerImpl, 0)
      val keyHash = composerImpl.compositeKeyHashCode.hashCode()
      val localMap = composerImpl.currentCompositionLocalMap
      val base = o_2.b
      val materialized = composerImpl.materialize(base)
      val constructor = g_2.b
      composerImpl.startReusableNode()
      // A fresh composition builds the node with the constructor; a recomposition reuses the node
      // already in this slot. Every startReusableNode needs a matching endNode.
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = g_2.g
      // The setters run in a fixed order: policy, local map, key hash, reconcile with onAttach,
      // and modifier last.
      ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy)
      val setLocalMap = g_2.f
      ComposeHelpers.set(composerImpl, localMap, setLocalMap)
      val setKeyHash = g_2.j
      ComposeHelpers.set(composerImpl, keyHash, setKeyHash)
      val onAttach = g_2.k
      ComposeHelpers.reconcile(composerImpl, onAttach)
      val setModifier = g_2.d
      ComposeHelpers.set(composerImpl, materialized, setModifier)
      g0.c_2.g(composerImpl, f2_2.d(base, 32f))
      // The `modifier` argument goes onto this inner node, not the outer one, which uses only
      // o_2.b. HeaderSection's height of 52 therefore sizes the inner node.
      val boxModifier = g0.c_2.B(f2_2.c(modifier, 1.0f), paddingValues)
      val boxPolicy = p_2.d(Alignment.TopStart, false)
      val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
      val boxLocalMap = composerImpl.currentCompositionLocalMap
      val boxMaterialized = composerImpl.materialize(boxModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      ComposeHelpers.set(composerImpl, boxPolicy, setMeasurePolicy)
      ComposeHelpers.set(composerImpl, boxLocalMap, setLocalMap)
      // For nested nodes, applyKeyHash takes the place of the separate key-hash set and reconcile
      // calls used on the outer node.
      NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
      ComposeHelpers.set(composerImpl, boxMaterialized, setModifier)
      // 6 marks t_2.a as static, and `(dirty shr 6) and 0x70` moves the content's bits 10-12 down
      // to bits 4-6.
      content.invoke(t_2.a, composerImpl, 6 or ((dirty shr 6) and 0x70))
      // Closes the inner node, so anything the content emitted stays inside it and the spacer
      // below follows it.
      composerImpl.endNode()
      // Under HeaderSection's spacing default this receives 0.
      StringFormatter.appendSpacer(base, spacing, composerImpl, true)
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      scope.updateScope(WidgetContentComposable(modifier, paddingValues, spacing, content, changed))
    }
  }

  // The header height is always 52; the passed height is not used.
  @JvmStatic
  public fun HeaderSection(
    paddingValues: u1_2,
    height: Float,
    spacing: Float,
    header: ComposableLambda,
    composer: Composer?,
    changed: Int,
    defaults: Int,
  ) {
    // Both are vars because the executed branch overwrites them and the restart lambda captures
    // the result. In the skipped branch they keep the passed values.
    var actualHeight = height
    var actualSpacing = spacing
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(599127458)
    val dirtyPadding =
        if ((changed and 6) == 0) {
          (if (composerImpl.changed(paddingValues)) 4 else 2) or changed
        } else {
          changed
        }
    // The height slot is always marked static (0x30) because the height is never compared.
    var dirty = dirtyPadding or 0x30
    val spacingDefault = defaults and 4
    if (spacingDefault != 0) {
      // 0x1b0 is 0x30 together with 0x180, marking both height and spacing as static when the
      // spacing is defaulted.
      dirty = dirtyPadding or 0x1b0
    } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.changed(actualSpacing)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(header)) 2048 else 1024)
    }
    // This is the same four-parameter check as ColumnWithHeader's, here over padding, height,
    // spacing and header.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
      actualHeight = 52f
      // SearchBar passes defaults 6, which has bit 4 set, so the spacing becomes 0. DefaultHeader
      // passes 2, which leaves bit 4 clear, so headerSpacing is kept.
      actualSpacing = if (spacingDefault != 0) 0f else actualSpacing
      // `(dirty shl 3) and 0x70` moves the padding bits 1-3 to 4-6, matching ColumnWithHeader's
      // parameter 1, while 0x380 and 0x1c00 keep spacing and header in place. Slot 0 stays zero,
      // so the new modifier is compared. For example, a padding state of 2 becomes 16, which means
      // "same".
      ColumnWithHeader(
          f2_2.d(o_2.b, actualHeight),
          paddingValues,
          actualSpacing,
          header,
          composerImpl,
          (dirty and 0x1c00) or (((dirty shl 3) and 0x70) or (dirty and 0x380)),
      )
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      // After an executed pass the captured height is 52, not the argument.
      scope.updateScope(HeaderSectionRestart(paddingValues, actualHeight, actualSpacing, header, changed, defaults))
    }
  }

  /**
   * Lays out a column: first a row holding UserImage and a "Messages" ActionButton, then a gap of
   * sectionSpacing, then a details column with the name (preceded by a pencil icon when editable)
   * and a block built from memberSince and location.
   */
  @JvmStatic
  public fun ProfileHeader(
    modifier: Modifier?,
    uri: Uri?,
    isEditable: Boolean,
    name: String,
    memberSince: String,
    location: String,
    actionIcon: m2.f_2,
    onActionClick: Function0<Unit>,
    actionEnabled: Boolean,
    composer: Composer?,
    changed: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(210608921)
    // There are nine parameters of three bits each, starting at bit 1. For example, actionEnabled
    // uses bits 25-27, so 33554432 means same and 67108864 means different.
    var dirty =
        if ((changed and 6) == 0) {
          (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
          changed
        }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(uri)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.changed(isEditable)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.changed(name)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composerImpl.changed(memberSince)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.changed(location)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.changed(actionIcon)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(onActionClick)) 8388608 else 4194304)
    }
    val dirtyAll =
        if ((0x6000000 and changed) == 0) {
          dirty or (if (composerImpl.changed(actionEnabled)) 67108864 else 33554432)
        } else {
          dirty
        }
    // 0x2492493 keeps the force bit and each parameter's "same" bit; 38347922 is 0x2492492,
    // meaning all nine are unchanged.
    if (composerImpl.shouldExecute((dirtyAll and 0x2492493) != 38347922, dirtyAll and 1)) {
      val columnModifier = f2_2.c(modifier, 1.0f)
      val columnArrangement = i_2.c
      val startAlignment = Alignment.Start
      val columnPolicy = w_2.a(columnArrangement, startAlignment, composerImpl, 0)
      val keyHash = composerImpl.compositeKeyHashCode.hashCode()
      val localMap = composerImpl.currentCompositionLocalMap
      val materialized = composerImpl.materialize(columnModifier)
      val constructor = g_2.b
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = g_2.g
      ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy)
      val setLocalMap = g_2.f
      ComposeHelpers.set(composerImpl, localMap, setLocalMap)
      val setKeyHash = g_2.j
      ComposeHelpers.set(composerImpl, keyHash, setKeyHash)
      val onAttach = g_2.k
      ComposeHelpers.reconcile(composerImpl, onAttach)
      val setModifier = g_2.d
      ComposeHelpers.set(composerImpl, materialized, setModifier)
      val base = o_2.b
      val rowModifier = f2_2.c(base, 1.0f)
      val rowPolicy = a2_2.a(i_2.g, Alignment.Top, composerImpl, 54)
      val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
      val rowLocalMap = composerImpl.currentCompositionLocalMap
      val rowMaterialized = composerImpl.materialize(rowModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy)
      ComposeHelpers.set(composerImpl, rowLocalMap, setLocalMap)
      NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
      ComposeHelpers.set(composerImpl, rowMaterialized, setModifier)
      // Only uri's bits (0x70) are forwarded because uri is parameter 1 in both functions; the new
      // modifier's slot stays uncertain.
      UserImage(xr.a2_2.V(base, "userImage"), uri, composerImpl, dirtyAll and 0x70)
      // Composer.Empty marks a slot that was never written, so the CacheModuleDefinitions instance
      // is made once and the same instance is reused on later recompositions.
      var messagesSemantics = composerImpl.rememberedValue()
      if (messagesSemantics == Composer.Empty) {
        messagesSemantics = CacheModuleDefinitions(29)
        composerImpl.updateRememberedValue(messagesSemantics)
      }
      val buttonModifier =
          xr.a2_2.V(h3.p_2.c(base, true, messagesSemantics as Function1<*, *>), "messagesButton")
      val size = ButtonSize.XL
      val weight = ButtonWeight.Medium
      val variant = ButtonVariant.Secondary
      val shifted = dirtyAll shr 15
      // Shifting by 15 moves actionIcon's bits 19-21 to bits 4-6 and onActionClick's bits 22-24 to
      // bits 7-9; `shl 3` moves actionEnabled's bits 25-27 to bits 28-30. 0x1b6c00 marks size,
      // weight, variant and the label as static, and defaults 384 flags arguments 7 and 8. For
      // example, an unchanged icon at 0x80000 arrives as 16.
      ComposeButtonsKt.ActionButton(
          buttonModifier,
          actionIcon,
          onActionClick,
          size,
          weight,
          variant,
          "Messages",
          false,
          null,
          actionEnabled,
          composerImpl,
          (shifted and 0x70) or 0x1b6c00 or (shifted and 0x380) or ((dirtyAll shl 3) and 0x70000000),
          384,
      )
      // Closes the row, so UserImage and the button are its only children.
      composerImpl.endNode()
      val dimensionsLocal = DimensionLocals.localDimensions
      g0.c_2.g(composerImpl, f2_2.d(base, (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing))
      val detailsPolicy =
          w_2.a(
              i_2.g((composerImpl.consume(dimensionsLocal) as Dimensions).itemSpacing),
              startAlignment,
              composerImpl,
              0,
          )
      val detailsKeyHash = composerImpl.compositeKeyHashCode.hashCode()
      val detailsLocalMap = composerImpl.currentCompositionLocalMap
      val detailsMaterialized = composerImpl.materialize(base)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      ComposeHelpers.set(composerImpl, detailsPolicy, setMeasurePolicy)
      ComposeHelpers.set(composerImpl, detailsLocalMap, setLocalMap)
      NodeUpdates.applyKeyHash(detailsKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
      ComposeHelpers.set(composerImpl, detailsMaterialized, setModifier)
      if (isEditable) {
        // Each branch uses its own group key, so toggling isEditable replaces the group's content
        // instead of matching slots across the two branches.
        composerImpl.startReplaceGroup(-914866210)
        val centerVertically = Alignment.CenterVertically
        // The editable branch adds a row that centers the pencil icon and the name vertically,
        // spaced by itemSpacing.
        val nameRowPolicy =
            a2_2.a(
                i_2.g((composerImpl.consume(dimensionsLocal) as Dimensions).itemSpacing),
                centerVertically,
                composerImpl,
                48,
            )
        val nameRowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val nameRowLocalMap = composerImpl.currentCompositionLocalMap
        val nameRowMaterialized = composerImpl.materialize(base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(constructor)
        } else {
          composerImpl.useNode()
        }
        ComposeHelpers.set(composerImpl, nameRowPolicy, setMeasurePolicy)
        ComposeHelpers.set(composerImpl, nameRowLocalMap, setLocalMap)
        NodeUpdates.applyKeyHash(nameRowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposeHelpers.set(composerImpl, nameRowMaterialized, setModifier)
        val pencil = com.bumptech.glide.g_2.P(R.drawable.ic_pencil, composerImpl, 6)
        val colorsLocal = ColorLocals.localColors
        val iconTint = (composerImpl.consume(colorsLocal) as AppColors).iconColor()
        e1_2.b(
            pencil,
            null,
            xr.a2_2.V(
                f2_2.l(base, (composerImpl.consume(dimensionsLocal) as Dimensions).standardSpacing),
                "editUser",
            ),
            iconTint,
            composerImpl,
            48,
            0,
        )
        val nameStyle = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).nameStyle
        val textColor = (composerImpl.consume(colorsLocal) as AppColors).textColor()
        // `(dirtyAll shr 9) and 0xe` moves name's bits 10-12 into the text call's parameter 0; the
        // other branch does the same.
        a6_2.b(
            name, xr.a2_2.V(base, "userName"), textColor, null, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, null, nameStyle, composerImpl, (dirtyAll shr 9) and 0xe, 0, 131064,
        )
        composerImpl.endNode()
        composerImpl.endReplaceGroup()
      } else {
        composerImpl.startReplaceGroup(-913958933)
        val nameStyle = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).nameStyle
        val textColor = (composerImpl.consume(ColorLocals.localColors) as AppColors).textColor()
        // The non-editable branch emits the name directly into the details column, with no row and
        // no icon.
        a6_2.b(
            name, xr.a2_2.V(f2_2.c(base, 1.0f), "userName"), textColor, null, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, null, nameStyle, composerImpl, (dirtyAll shr 9) and 0xe, 0, 131064,
        )
        composerImpl.endReplaceGroup()
      }
      // The details content captures memberSince and location in a DetailsContent lambda kept
      // under a fixed key.
      g0.c_2.c(
          xr.a2_2.V(f2_2.c(base, 1.0f), "userDetails"),
          null,
          i_2.e,
          null,
          0,
          0,
          rememberComposableLambda(522488810, true, DetailsContent(1, memberSince, location), composerImpl, 0),
          composerImpl,
          1573248,
          58,
      )
      // These two calls close the details column and then the outer column, matching the nodes
      // started for them.
      composerImpl.endNode()
      composerImpl.endNode()
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      scope.updateScope(ProfileHeaderRestart(
              modifier, uri, isEditable, name, memberSince, location, actionIcon, onActionClick,
              actionEnabled, changed,
          ))
    }
  }

  // Shows a loading animation behind the user image until the image reports its state.
  @JvmStatic
  public fun UserImage(modifier: Modifier?, uri: Uri?, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1867738636)
    var dirty =
        if ((changed and 6) == 0) {
          (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
          changed
        }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(uri)) 32 else 16)
    }
    // 0x13 and 18 mean both modifier and uri are unchanged and no recomposition is forced.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
      // The loading animation is read from R.raw.head_loading; its `.value` is used below.
      val composition = u20.a.L(gf.p_2(R.raw.head_loading), composerImpl)
      var loadedState = composerImpl.rememberedValue()
      val empty = Composer.Empty
      if (loadedState == empty) {
        // The flag starts false and survives recompositions. Its instance goes to StateUpdater,
        // which is RemoteImage's state callback.
        loadedState = ComposeHelpers.mutableStateOf(false)
        composerImpl.updateRememberedValue(loadedState)
      }
      val imageLoaded = loadedState as MutableState<Any?>
      val imageModifier = f2_2.l(o_2.b, 80f)
      val boxModifier = f2_2.l(modifier, 88f)
      val boxPolicy = p_2.d(Alignment.Center, false)
      val keyHash = composerImpl.compositeKeyHashCode.hashCode()
      val localMap = composerImpl.currentCompositionLocalMap
      val materialized = composerImpl.materialize(boxModifier)
      val constructor = g_2.b
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      ComposeHelpers.set(composerImpl, boxPolicy, g_2.g)
      ComposeHelpers.set(composerImpl, localMap, g_2.f)
      ComposeHelpers.set(composerImpl, keyHash, g_2.j)
      ComposeHelpers.reconcile(composerImpl, g_2.k)
      ComposeHelpers.set(composerImpl, materialized, g_2.d)
      // The animation gets 1 once imageLoaded is true and Int.MAX_VALUE while it is false. Reading
      // `.value` here makes this scope recompose when the flag changes.
      t4.a.d(
          composition.value as cf.a,
          xr.a2_2.J(imageModifier),
          if (imageLoaded.value as Boolean) 1 else Int.MAX_VALUE,
          composerImpl,
          0,
      )
      // A null uri falls back to the bundled R.drawable.shadowless_red_head.
      val model: Any = if (uri != null) uri else R.drawable.shadowless_red_head
      var onState = composerImpl.rememberedValue()
      if (onState == empty) {
        // The callback is remembered so RemoteImage receives the same instance every time; it
        // captures the remembered flag.
        onState = StateUpdater(imageLoaded, 10)
        composerImpl.updateRememberedValue(onState)
      }
      // The animation and the image share imageModifier inside the centered box, so they occupy
      // the same spot.
      ImageLoaders.RemoteImage(
          imageModifier, model, null, null, null, null, false, null, onState as Function1<*, *>,
          composerImpl, 100666758, 240,
      )
      composerImpl.endNode()
    } else {
      composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      scope.updateScope(UserImageRestart(modifier, uri, changed, 0))
    }
  }

  @JvmStatic
  public fun TitleBar(
    title: String,
    modifier: Modifier?,
    paddingValues: u1_2?,
    composer: Composer?,
    changed: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1609518790)
    // This does not first look at the caller's bits 1-2 for the title. 0xb0 marks the modifier as
    // static (0x30) and the padding as same (0x80).
    val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or 0xb0
    val actualModifier: Modifier?
    val actualPadding: u1_2?
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      composerImpl.startDefaults()
      val dirtyAfterDefaults: Int
      // The passed modifier and padding are used only when bit 0 of `changed` is set and the
      // composer reports its defaults as valid; otherwise the block below computes them.
      if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
        composerImpl.skipToGroupEnd()
        actualPadding = paddingValues
        // Clears the padding's bits 7-9 once its value has been settled.
        dirtyAfterDefaults = dirty and 0x380.inv()
        actualModifier = modifier
      } else {
        val dimensionsLocal = DimensionLocals.localDimensions
        val start = (composerImpl.consume(dimensionsLocal) as Dimensions).standardSpacing
        val end = (composerImpl.consume(dimensionsLocal) as Dimensions).standardSpacing
        val top = (composerImpl.consume(dimensionsLocal) as Dimensions).titleTopPadding
        val bottom = (composerImpl.consume(dimensionsLocal) as Dimensions).titleBottomPadding
        // start and end both use standardSpacing, top uses titleTopPadding and bottom uses
        // titleBottomPadding, passed to w1_2 in that start, top, end, bottom order.
        val padding = w1_2(start, top, end, bottom)
        val base = o_2.b
        dirtyAfterDefaults = dirty and 0x380.inv()
        actualModifier = base
        actualPadding = padding
      }
      // endDefaults must close the startDefaults group before any node is emitted.
      composerImpl.endDefaults()
      val rowModifier = g0.c_2.B(f2_2.c(actualModifier, 1.0f), actualPadding)
      val centerVertically = Alignment.CenterVertically
      val rowPolicy = a2_2.a(i_2.a, centerVertically, composerImpl, 48)
      val keyHash = composerImpl.compositeKeyHashCode.hashCode()
      val localMap = composerImpl.currentCompositionLocalMap
      val materialized = composerImpl.materialize(rowModifier)
      val constructor = g_2.b
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      ComposeHelpers.set(composerImpl, rowPolicy, g_2.g)
      ComposeHelpers.set(composerImpl, localMap, g_2.f)
      ComposeHelpers.set(composerImpl, keyHash, g_2.j)
      ComposeHelpers.reconcile(composerImpl, g_2.k)
      ComposeHelpers.set(composerImpl, materialized, g_2.d)
      if (!(1.0f > 0.0)) {
        h0.a.a("invalid weight; must be greater than zero")
      }
      // The title's modifier combines i1_2(1.0f, true) with titleVerticalPadding, then a
      // remembered TitleSemantics block.
      val weighted =
          g0.c_2.E(
              i1_2(1.0f, true),
              0.0f,
              (composerImpl.consume(DimensionLocals.localDimensions) as Dimensions).titleVerticalPadding,
              1,
          )
      var titleSemantics = composerImpl.rememberedValue()
      if (titleSemantics == Composer.Empty) {
        titleSemantics = TitleSemantics(0)
        composerImpl.updateRememberedValue(titleSemantics)
      }
      val textModifier = h3.p_2.c(weighted, false, titleSemantics as Function1<*, *>)
      val titleStyle = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).titleStyle
      // `dirtyAfterDefaults and 0xe` forwards only the title's bits to the text call's parameter
      // 0.
      a6_2.b(
          title, textModifier, (composerImpl.consume(ColorLocals.localColors) as AppColors).textColor(), null,
          0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
          dirtyAfterDefaults and 0xe, 0, 131064,
      )
      composerImpl.endNode()
    } else {
      composerImpl.skipToGroupEnd()
      actualModifier = modifier
      actualPadding = paddingValues
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
      // The restart receives the modifier and padding settled in this pass, together with the
      // original `changed`.
      scope.updateScope(TitleBarRestart(title, actualModifier, actualPadding, changed, 0))
    }
  }
}
