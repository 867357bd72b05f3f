/*
 * Draws the player's row of controls with Compose: a full-width box holding a padded row, with a
 * share button followed by an inner spaced row of optional speed, settings and more-options
 * buttons. PlayerControls first folds the caller's changed bits and the composer's comparisons
 * into two dirty words, and skips everything when no argument changed. Otherwise it fills omitted
 * arguments with defaults and emits the three layout nodes and their buttons. It forwards each
 * argument's bits to the button that uses it, and finally registers a PlayerControlsAction so the
 * same call can be replayed on recomposition.
 */
package app.player.controls;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.actions2.ButtonSize;
import app.ui.actions2.ButtonStyle;
import app.ui.actions2.ButtonVariant;
import app.ui.actions2.ButtonsKt;
import app.ui.actions2.ComposeButtonsKt;
import buttons.DurationOptionsState;

import app.functions.CommonUtils;

import defaults.DefaultAction;

import draw.AlphaModifier;

import kotlin.jvm.functions.Function0;

import layout.Arrangement;
import layout.BoxMeasurePolicy;
import layout.LayoutHelper;
import layout.ModifierHelper;
import layout.Padding;
import layout.RowLayouts;
import layout.RowMeasurePolicy;

import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.ui.node.ComposeUiNode;

import node.NodeSetter;
import node.NodeUpdater;

import org.quasania.android.R;

import androidx.compose.ui.graphics.painter.Painter;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import runtime.PersistentCompositionLocalMap;
import runtime.RecomposeScope;

import screen.ScreenUtils;

import testing.TestTags;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import ui.VerticalAlignment;

public abstract class PlayerControlsKt {
    public static final float CONTROLS_WIDTH;

    static {
        CONTROLS_WIDTH = 411;
    }

    /**
     * The first ten parameters each take three bits of changed, starting at bit 1, in declaration
     * order; showMore, onMore and contentPadding take the first three slots of changed1. Bit 0 of
     * changed forces the body to run. In defaults, bit i marks parameter i as omitted: 0x1
     * modifier, 0x4 onShare, 0x10 speedLabel, 0x20 onSpeed, 0x40 speedModifier, 0x200
     * settingsModifier, 0x800 onMore and 0x1000 contentPadding.
     */
    public static final void PlayerControls(Modifier modifier, boolean shareEnabled, Function0 onShare, boolean showSpeed,
            String speedLabel, Function0 onSpeed, Modifier speedModifier, boolean showSettings, Function0 onSettings,
            Modifier settingsModifier, boolean showMore, Function0 onMore, Padding contentPadding, Composer composer,
            int changed, int changed1, int defaults) {
        Composer composerImpl = (Composer) composer;
        // Opens a restart group that endRestartGroup closes at the end on both the skip path and
        // the draw path; the two calls must stay paired.
        composerImpl.startRestartGroup(182588695);
        // Changed-state bits for each parameter; a set default bit means the argument was omitted.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            // An omitted modifier gets both slot bits (6), so it counts as unchanged without
            // asking the composer.
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        // Example: with changed = 0 and a new shareEnabled value, composer.changed returns true
        // and dirty gains 32, the changed bit of the slot at 0x30.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(shareEnabled) ? 32 : 16;
        }
        int onShareDefault = defaults & 4;
        Function0 onShareValue;
        if (onShareDefault != 0) {
            dirty |= 0x180;
            onShareValue = onShare;
        } else if ((changed & 0x180) == 0) {
            onShareValue = onShare;
            // Lambdas go through changedInstance, which compares by instance rather than with
            // equals.
            dirty |= composerImpl.changedInstance(onShare) ? 256 : 128;
        } else {
            onShareValue = onShare;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(showSpeed) ? 2048 : 1024;
        }
        int speedLabelDefault = defaults & 0x10;
        String speedLabelValue;
        if (speedLabelDefault != 0) {
            dirty |= 0x6000;
            speedLabelValue = speedLabel;
        } else if ((changed & 0x6000) == 0) {
            speedLabelValue = speedLabel;
            dirty |= composerImpl.changed(speedLabel) ? 16384 : 8192;
        } else {
            speedLabelValue = speedLabel;
        }
        int onSpeedDefault = defaults & 0x20;
        Function0 onSpeedValue;
        if (onSpeedDefault != 0) {
            dirty |= 0x30000;
            onSpeedValue = onSpeed;
        } else {
            onSpeedValue = onSpeed;
            if ((changed & 0x30000) == 0) {
                dirty |= composerImpl.changedInstance(onSpeed) ? 131072 : 65536;
            }
        }
        int speedModifierDefault = defaults & 0x40;
        Modifier speedModifierValue;
        if (speedModifierDefault != 0) {
            dirty |= 0x180000;
            speedModifierValue = speedModifier;
        } else {
            speedModifierValue = speedModifier;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.changed(speedModifier) ? 1048576 : 524288;
            }
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(showSettings) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onSettings) ? 67108864 : 33554432;
        }
        int settingsModifierDefault = defaults & 0x200;
        if (settingsModifierDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(settingsModifier) ? 536870912 : 268435456;
        }
        int onMoreDefault = defaults & 0x800;
        // Second word of dirty bits: 0x30 marks onMore as same when omitted, showMore is compared
        // on its own, and padding gets 128 (same) or 256 (changed).
        int dirty1 = (onMoreDefault != 0 ? changed1 | 0x30 : (changed1 & 0x30) == 0 ? changed1 | (composerImpl.changedInstance(onMore) ? 32 : 16) : changed1)
                | ((defaults & 0x1000) == 0 && composerImpl.changed(contentPadding) ? 256 : 128);
        if ((changed1 & 6) == 0) {
            dirty1 |= composerImpl.changed(showMore) ? 4 : 2;
        }
        Function0 onMoreValue;
        Padding paddingValue;
        Modifier settingsModifierValue;
        // The 0x12492493 mask reads bit 0 and the lower value bit of each of the ten slots. The
        // result equals 0x12492492 only when the force bit is clear and every slot reads same (2)
        // or static (6); a slot of 4 breaks the match. The 0x93 against 146 check does the same
        // for the three slots of dirty1. Any other pattern, or bit 0 of dirty, makes the body run.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            // Defaults are resolved inside their own group, so the remembered default lambdas keep
            // stable slots across compositions.
            composerImpl.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and every argument is used as passed. If padding was omitted, its slot is cleared,
            // because that value came from an earlier resolution rather than a comparison.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                onMoreValue = onMore;
                paddingValue = contentPadding;
                dirty1 = (defaults & 0x1000) != 0 ? dirty1 & ~0x380 : dirty1;
                settingsModifierValue = settingsModifier;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = emptyModifier;
                }
                Object empty = Composer.Companion.getEmpty();
                if (onShareDefault != 0) {
                    // Each omitted callback is remembered once: the first composition finds the
                    // empty marker and stores a new DefaultAction, and later compositions read the
                    // same instance back, so it never counts as changed. These remember calls read
                    // consecutive slots and must keep their order.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DefaultAction(2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    onShareValue = (Function0) remembered;
                }
                if (speedLabelDefault != 0) {
                    speedLabelValue = "1.0x";
                }
                if (onSpeedDefault != 0) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DefaultAction(3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    onSpeedValue = (Function0) remembered;
                }
                if (speedModifierDefault != 0) {
                    speedModifierValue = emptyModifier;
                }
                if (settingsModifierDefault != 0) {
                    settingsModifierValue = emptyModifier;
                } else {
                    settingsModifierValue = settingsModifier;
                }
                if (onMoreDefault != 0) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DefaultAction(4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    onMoreValue = (Function0) remembered;
                } else {
                    onMoreValue = onMore;
                }
                if ((defaults & 0x1000) != 0) {
                    // An omitted padding comes from the current CustomDimensions: md3Size as the
                    // first and third arguments, md2Size as the second and 0 as the fourth.
                    CompositionLocal shapes = ShapeDefaults.defaultShapes;
                    float horizontal = ((CustomDimensions) composerImpl.consume(shapes)).md3Size;
                    float horizontalEnd = ((CustomDimensions) composerImpl.consume(shapes)).md3Size;
                    paddingValue = LayoutHelper.paddingValues(horizontal, ((CustomDimensions) composerImpl.consume(shapes)).md2Size, horizontalEnd, 0.0F, 8);
                    // The padding slot is cleared because the value was computed here rather than
                    // compared against the caller's.
                    dirty1 &= ~0x380;
                } else {
                    paddingValue = contentPadding;
                }
            }
            composerImpl.endDefaults();
            // Outer node: a box filling the full width of the caller's modifier and laid out with
            // boxAlignment.
            Modifier boxModifier = ModifierHelper.fillMaxWidth(modifierValue, 1.0F);
            MeasurePolicy boxPolicy = BoxMeasurePolicy.boxPolicy(Alignment.boxAlignment, false);
            // Each node captures the current composite key hash and composition locals just before
            // it is started, so they describe that node's position.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentCompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.Companion.instance.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is created on first insertion and reused on recomposition. The setters that
            // follow write the measure policy, locals, key hash and modifier into it, and one of
            // the three endNode calls at the bottom closes it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.set(composerImpl, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.set(composerImpl, localMap, setLocalMap);
            Integer boxHash = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeHelpers.set(composerImpl, boxHash, setCompositeKeyHash);
            NodeUpdater applyCompositeKeyHash = ComposeUiNode.Companion.applyCompositeKeyHash;
            ComposeHelpers.applyUpdate(composerImpl, applyCompositeKeyHash);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.set(composerImpl, materializedBox, setModifier);
            // Middle node: a row filling the width and inset by the resolved padding.
            Modifier rowModifier = LayoutHelper.wrapContent(LayoutHelper.padding(ModifierHelper.fillMaxWidth(emptyModifier, 1.0F), paddingValue));
            VerticalAlignment verticalAlignment = Alignment.rowVerticalAlignment;
            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangement.defaultArrangement, verticalAlignment, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentCompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeHelpers.set(composerImpl, rowLocalMap, setLocalMap);
            CommonUtils.updateCompositeKeyHash(rowHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            ComposeHelpers.set(composerImpl, materializedRow, setModifier);
            // The share button stays in place but becomes invisible when sharing is disabled.
            Modifier shareModifier = TestTags.testTag(AlphaModifier.alpha(emptyModifier, shareEnabled ? 1.0F : 0.0F), "shareButton");
            // Compact screens get an icon-only share button; wider screens get a button that shows
            // the share text beside the icon.
            if (ScreenUtils.isCompactScreen(composerImpl)) {
                composerImpl.startReplaceGroup(336919212);
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_share, composerImpl, 6);
                ButtonVariant variant = ButtonVariant.Large;
                ButtonStyle style = ButtonStyle.Secondary;
                // The flag dirty & 0x380 forwards onShare's slot unchanged, because onClick sits
                // in the same third slot of IconButton. The term dirty << 18 & 0x1c00000 moves
                // shareEnabled's slot (0x70) up to the eighth slot, where the enabled argument
                // sits.
                ButtonsKt.IconButton(shareModifier, painter, onShareValue, ButtonSize.XL, variant, style, StringResources_androidKt.stringResource(R.string.share, composerImpl, 0), shareEnabled, null,
                        false, composerImpl, dirty & 0x380 | 0x36c00 | dirty << 18 & 0x1c00000, 768);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(337418529);
                // This branch uses the same bit forwarding as the compact branch, with the share
                // string as the label and the icon as a separate argument.
                ComposeButtonsKt.ButtonWithText(shareModifier, StringResources_androidKt.stringResource(R.string.share, composerImpl, 0), onShareValue,
                        PainterResources_androidKt.painterResource(R.drawable.ic_share, composerImpl, 6), false, null, shareEnabled, DurationOptionsState.Large, null,
                        null, null, composerImpl, dirty & 0x380 | 0x30000000 | dirty << 18 & 0x1c00000, 0, 7536);
                composerImpl.endReplaceGroup();
            }
            // Inner node: a row whose children are spaced by sm3Size from the current
            // CustomDimensions.
            RowMeasurePolicy actionsPolicy = RowLayouts.rowPolicy(Arrangement.spacedBy(((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).sm3Size), verticalAlignment, composerImpl, 48);
            int actionsHash = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentCompositionLocalMap actionsLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedActions = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, actionsPolicy, setMeasurePolicy);
            ComposeHelpers.set(composerImpl, actionsLocalMap, setLocalMap);
            CommonUtils.updateCompositeKeyHash(actionsHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
            ComposeHelpers.set(composerImpl, materializedActions, setModifier);
            // Each optional button sits in a replace group. When the button is hidden, an empty
            // group is opened and closed instead, so the group structure stays balanced whichever
            // branch runs.
            if (showSpeed) {
                composerImpl.startReplaceGroup(536621878);
                Modifier speedButtonModifier = TestTags.testTag(speedModifierValue, "playbackSpeedButton");
                ButtonVariant variant = ButtonVariant.Large;
                ButtonStyle style = ButtonStyle.Secondary;
                // Shifting by 9 moves speedLabel's slot (0xe000) to 0x70 and onSpeed's slot
                // (0x70000) to 0x380, which are the second and third slots of SizedButton.
                int shiftedDirty = dirty >> 9;
                ButtonsKt.SizedButton(speedButtonModifier, speedLabelValue, onSpeedValue, variant, style, false, composerImpl, shiftedDirty & 0x70 | 0x6c00 | shiftedDirty & 0x380);
            } else {
                composerImpl.startReplaceGroup(532096157);
            }
            composerImpl.endReplaceGroup();
            if (showSettings) {
                composerImpl.startReplaceGroup(537045493);
                Modifier settingsButtonModifier = TestTags.testTag(settingsModifierValue, "settingsButton");
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_sliders, composerImpl, 6);
                ButtonVariant variant = ButtonVariant.Large;
                ButtonStyle style = ButtonStyle.Secondary;
                // The term dirty >> 18 & 0x380 moves onSettings' slot (bits 25 to 27) down to
                // IconButton's onClick slot.
                ButtonsKt.IconButton(settingsButtonModifier, painter, onSettings, ButtonSize.XL, variant, style,
                        StringResources_androidKt.stringResource(R.string.content_description_customize, composerImpl, 0), false, null, false, composerImpl,
                        dirty >> 18 & 0x380 | 0x36c00, 896);
            } else {
                composerImpl.startReplaceGroup(532096157);
            }
            composerImpl.endReplaceGroup();
            if (showMore) {
                composerImpl.startReplaceGroup(537636942);
                Modifier moreButtonModifier = TestTags.testTag(emptyModifier, "threeDotsMenuButton");
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_three_dots_vertical_player, composerImpl, 6);
                ButtonVariant variant = ButtonVariant.Large;
                ButtonStyle style = ButtonStyle.Secondary;
                // The term dirty1 << 3 & 0x380 lifts onMore's slot from bits 4 to 6 of the second
                // word into the onClick slot.
                ButtonsKt.IconButton(moreButtonModifier, painter, onMoreValue, ButtonSize.XL, variant, style,
                        StringResources_androidKt.stringResource(R.string.content_description_more_options, composerImpl, 0), false, null, false,
                        composerImpl, dirty1 << 3 & 0x380 | 0x36c00, 896);
            } else {
                composerImpl.startReplaceGroup(532096157);
            }
            composerImpl.endReplaceGroup();
            // These three calls close the inner row, the middle row and the box, in that order.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing changed, the whole body is skipped and the incoming arguments are kept
            // for the restart lambda.
            composerImpl.skipToGroupEnd();
            paddingValue = contentPadding;
            onMoreValue = onMore;
            settingsModifierValue = settingsModifier;
        }
        // A non-null scope means this call can be recomposed on its own. The lambda captures the
        // resolved values plus the original changed words and defaults mask. A replay therefore
        // resolves omitted arguments again and, with bit 0 added, does not skip.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerControlsAction(modifierValue, shareEnabled, onShareValue, showSpeed, speedLabelValue, onSpeedValue, speedModifierValue, showSettings, onSettings, settingsModifierValue, showMore, onMoreValue, paddingValue, changed, changed1,
                    defaults));
        }
    }
}
