/*
 * Renders a conversation card in Jetpack Compose as a two-argument function that takes a Composer
 * and an int of changed flags. The mode set by the constructor picks one of four bodies. It can
 * delegate to ConversationCard with its own flags, delegate to it with flags from
 * ComposeHelpers.updateChangedFlags(1), draw the card inline, or delegate to CarouselCard. The
 * inline body emits two nested column layout nodes. The outer one is a clickable, rounded,
 * bordered column holding an image, and the inner one holds two lines of text. Every body returns
 * Unit.
 */
package app.carousel;

import app.carousel2.CarouselCardKt;
import app.favorites.TextComposable;
import app.functions.CommonUtils;
import app.functions.ModifierOps;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.compose8.UiComposablesKt;

import com.bumptech.glide.StringLookup;

import corner.PaddingOps;

import graphics.SizeOps;

import interaction.ListFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import layout.BoxMeasurePolicyFactory;
import layout.ContentAlign;
import layout.LayoutHelper;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ModifierHelper;


import androidx.compose.ui.node.ComposeUiNode;

import node.Listener;

import nodeutil.NodeUpdates;

import shape.ContentAlignment;

import textstyle.TextAppearance;

import presentation.PresentationUtils;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import ui.Placement;

public final class CarouselCardContent implements Function2 {
    // selects which card variant invoke renders
    public final int mode;
    public final String conversationId;
    public final String description;
    public final String label;
    public final Function0 onClick;

    /**
     * Mode 0 constructor. The four constructors differ only in parameter order and a trailing int,
     * and each one fixes a different mode.
     */
    public CarouselCardContent(String conversationId, String description, String label, Function0 onClick) {
        this.mode = 0;
        this.conversationId = conversationId;
        this.description = description;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        boolean fallback = false;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Rendering is needed unless the low two bits of changed equal 2. For example,
                    // changed 2 gives 2&3=2, so shouldRender is false, while 3 gives true. Because
                    // fallback is never set, the ternary reduces to that comparison. Bit 0 is
                    // passed to shouldExecute as the force flag.
                    boolean shouldRender = (changed & 3) != 2 ? true : fallback;
                    int force = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, force)) {
                        // Mode 0 passes 0 as ConversationCard's flags rather than the changed
                        // value it just tested.
                        ConversationCardKt.ConversationCard(0, composer, this.conversationId, this.description, label, onClick);
                    } else {
                        // When the composer allows skipping, jump to the end of this group so that
                        // what it emitted last time is kept.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // Mode 1 ignores obj2 and does no skip check, so ConversationCard always runs,
                    // with flags from ComposeHelpers.updateChangedFlags(1).
                    ConversationCardKt.ConversationCard(ComposeHelpers.updateChangedFlags(1), composer, this.conversationId,
                            this.description, label, onClick);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldRender = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, force)) {
                        // 256 is both the card width and the side of the square image below, so
                        // the image spans the full card width.
                        float cardWidth = 256;
                        Modifier.Companion modifierBase = Modifier.Companion;
                        // The nesting order matters: width is fixed first, then the modifier is
                        // clipped to the rounded corner shape, then filled with the surface
                        // colour, so the fill follows the rounded outline.
                        Modifier background = ModifierOps.background(
                                SizeOps.clip(LayoutHelper.width(modifierBase, cardWidth),
                                        PaddingOps.rounded(PresentationUtils.getLocalDimens(composer).cornerRadius)),
                                PresentationUtils.getLocalAppColors(composer).surface(), ContentAlignment.DEFAULT);
                        // The border wraps the background modifier and reuses cornerRadius, so the
                        // outline in the outline colour follows the same rounded shape.
                        Modifier bordered = ModifierOps.border(PresentationUtils.getLocalDimens(composer).borderWidth,
                                PresentationUtils.getLocalAppColors(composer).outline(),
                                PaddingOps.rounded(PresentationUtils.getLocalDimens(composer).cornerRadius), background);
                        String title = this.conversationId;
                        // Makes the whole bordered card clickable to run onClick, passing
                        // "CarouselCardConversation " plus conversationId and the localized
                        // conversation content description.
                        Modifier clickable = ListFactory.clickable(bordered,
                                CommonUtils.concatStrings("CarouselCardConversation ", title),
                                StringLookup.getString(composer,
                                org.quasania.android.R.string.content_description_conversation), onClick, 8);
                        ContentAlign verticalArrangement = Arrangement.INSTANCE.getTop();
                        Placement startAlignment = Alignment.START;
                        // In the outer column, children stack from the top and align to the start
                        // edge.
                        MeasurePolicy columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(verticalArrangement,
                                startAlignment, composer, 0);
                        // The compound key hash and the current composition locals are captured
                        // here and then written onto the new node by the setters below.
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, clickable);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // A fresh node is constructed while the composer is inserting; otherwise
                        // the existing node is reused. The setters that follow need the started
                        // node.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        // Each ComposeHelpers.set call applies its value through the matching
                        // ComposeUiNode setter. The key hash is set, then the key-hash applier
                        // runs, and the modifier is set last.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeHelpers.set(composer, locals, setLocals);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeHelpers.set(composer, boxedKeyHash, setKeyHash);
                        Listener keyHashApplier = ComposeUiNode.Companion.KEY_HASH_APPLIER;
                        ComposeHelpers.apply(composer, keyHashApplier);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeHelpers.set(composer, materialized, setModifier);
                        // Square image of side cardWidth, clipped to its bounds and built from
                        // description. As the first child, it sits at the top of the outer column.
                        UiComposablesKt.image(SizeOps.clipToBounds(LayoutHelper.size(modifierBase, cardWidth)),
                                this.description, null, null, null, null, false, null, null, composer, 390, 504);
                        // Inner column of fixed height 112, padded by paddingMedium, with its
                        // children centred vertically.
                        Modifier textColumn = ModifierHelper.padding(LayoutHelper.height(modifierBase, 112),
                                PresentationUtils.getLocalDimens(composer).paddingMedium);
                        MeasurePolicy textPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                                startAlignment, composer, 6);
                        // The inner node repeats the outer node's sequence, reusing the same
                        // constructor and setters. NodeUpdates.setKeyHash bundles the key-hash set
                        // and the applier call.
                        int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap textLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier textMaterialized = ComposedModifierKt.materialize(composer, textColumn);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeHelpers.set(composer, textPolicy, setMeasurePolicy);
                        ComposeHelpers.set(composer, textLocals, setLocals);
                        NodeUpdates.setKeyHash(textKeyHash, composer, setKeyHash, composer, keyHashApplier);
                        ComposeHelpers.set(composer, textMaterialized, setModifier);
                        TextAppearance titleStyle = PresentationUtils.getLocalTypography(composer).title;
                        // The title line shows conversationId in the primary text colour and the
                        // title typography.
                        TextComposable.render(title, null, PresentationUtils.getLocalAppColors(composer).textPrimary(), null,
                                0L, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 0, 24960,
                                110586);
                        TextAppearance bodyStyle = PresentationUtils.getLocalTypography(composer).body;
                        long subtitleColor = PresentationUtils.getLocalAppColors(composer).textSecondary();
                        Modifier subtitleModifier = ModifierHelper.paddingSides(modifierBase, 0.0F,
                                PresentationUtils.getLocalDimens(composer).paddingSmall, 0.0F, 0.0F, 13);
                        // The second line shows label in the secondary text colour and body
                        // typography, spaced from the title by paddingSmall.
                        TextComposable.render(label, subtitleModifier, subtitleColor, null, 0L, null, 0L, null, null, 0L, 2,
                                false, 1, 0, null, bodyStyle, composer, 0, 24960, 110584);
                        // These two endNode calls close the inner text column and then the outer
                        // card column. They must match the two startNode calls above.
                        composerImpl.endNode(true);
                        composerImpl.endNode(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Mode 3, and any other value, ignores obj2 and renders CarouselCard with
                    // flags from ComposeHelpers.updateChangedFlags(1).
                    CarouselCardKt.CarouselCard(ComposeHelpers.updateChangedFlags(1), composer, this.conversationId,
                            this.description, label, onClick);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Mode 1 constructor, with the same fields as mode 0; the extra int tells this overload apart.
     */
    public CarouselCardContent(String conversationId, String description, String label, Function0 onClick, int flags) {
        this.mode = 1;
        this.conversationId = conversationId;
        this.description = description;
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * Mode 2 constructor for the inline card; here onClick comes second.
     */
    public CarouselCardContent(String conversationId, Function0 onClick, String description, String label) {
        this.mode = 2;
        this.conversationId = conversationId;
        this.onClick = onClick;
        this.description = description;
        this.label = label;
    }

    /**
     * Mode 3 constructor for the CarouselCard delegate; here onClick comes first.
     */
    public CarouselCardContent(Function0 onClick, String conversationId, String description, String label, int flags) {
        this.mode = 3;
        this.onClick = onClick;
        this.conversationId = conversationId;
        this.description = description;
        this.label = label;
    }
}
