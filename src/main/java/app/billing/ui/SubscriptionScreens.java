/*
 * Composables for the subscription banner. subscriptionBanner lays out a background image and,
 * when a SubscriptionViewItem is present, restoreButton, a weighted SubscriptionSection, an
 * optional divider and the subscribe button section; with a null item it shows a Placeholder
 * instead. Both functions follow one Compose pattern: a restart group, a skip check on change
 * flags, explicit node creation, and remembered callbacks wrapping the caller's Function1. Each
 * registers a restart lambda, ConditionalContent or RenderLambda, so the runtime can rerun it
 * alone with the same arguments.
 */
package app.billing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.store.ComposeHelpers;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import app.functions.b3;
import app.functions.d0_2;
import app.functions.u_2;

import app.interop.t0_2;

import android.content.Context;

import androidx.glance.appwidget.protobuf.a1_2;

import app.telterio.SubscriptionViewItem;
import app.callbacks.ActionCallback;
import app.paywall.PaywallComponentsKt;
import app.theme.ColorScheme;
import app.theme.Palettes;
import app.ui.modifiers.ListFactory;
import app.ui.placeholder.PlaceholderKt;
import app.ui.screens.SubscriptionSection;
import app.ui.typography.CustomDimensions;
import app.ui.typography.CustomTypography;
import app.ui.typography.FontDefaults;
import app.ui.typography.ShapeDefaults;

import app.favorites.a6_2;

import g0.a2_2;
import g0.b2_2;
import g0.f0_2;
import g0.f2_2;
import g0.i1_2;
import g0.p_2;
import g0.w_2;
import g0.x_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import di.factories.x0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.quasania.android.R;

import x2.p0_2;

import y1.o_2;

public abstract class SubscriptionScreens {
    /**
     * Passed to f2_2.r when building the modifier for the subscribe button section.
     */
    public static final float sheetHeight = 460;

    /**
     * p is the item to show or null, and p1 is the action every callback built here wraps. s
     * carries the caller's change flags: bits 1 to 3 describe p and bits 4 to 6 describe p1.
     */
    public static final void subscriptionBanner(SubscriptionViewItem p, Function1 p1, Composer c, int s) {
        Composer composer = (Composer) c;
        composer.startRestartGroup(1776601275);
        // Flags are ORed in without checking the caller's bits. A changed p adds 4 and a changed
        // p1 adds 32; unchanged values add 2 and 16.
        int y = s | (composer.changed(p) ? 4 : 2);
        int u = y | (composer.changedInstance(p1) ? 32 : 16);
        // Worked case: both unchanged with s = 0 gives u = 18, and 18 & 0x13 = 18, so the first
        // argument is false, and with bit 0 clear the composer may skip the whole body.
        if (composer.shouldExecute((u & 0x13) != 18, u & 1)) {
            final Context ctx = (Context) composer.consume(t0_2.b);
            float su = ((CustomDimensions) composer.consume(ShapeDefaults.defaultShapes)).lgSize;
            float mu = ((CustomDimensions) composer.consume(ShapeDefaults.defaultShapes)).lg3Size;
            x3.f_2 mf1 = new x3.f_2(su);
            x3.f_2 mf2 = new x3.f_2(mu);
            float mediumDp = ((x3.f_2) a1_2.q0(mf1, mf2, composer, 0)).a;
            Object cachedBack = composer.rememberedValue();
            // Rebuilt only when p1 was reported changed ((u & 0x70) == 32) or on first
            // composition, when the slot holds the Empty sentinel; otherwise the same instance is
            // reused.
            if ((u & 0x70) == 32 || cachedBack == Composer.Companion.getEmpty()) {
                cachedBack = new ActionCallback(p1, 16);
                composer.updateRememberedValue(cachedBack);
            }
            com.bumptech.glide.h_2.c(false, (Function0) cachedBack, composer, 0, 1);
            p0_2 policy = p_2.d(Alignment.Companion.getCenter(), false);
            int hashValue = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionCtx = composer.getCurrentCompositionLocalMap();
            Modifier emptyMod = ComposedModifierKt.materializeModifier(composer, o_2.b);
            z2.h_2.w0.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer node, creating it while the composer is inserting and reusing it
            // otherwise. It stays open for every child and is closed by the endNode at the end of
            // this branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.set(composer, policy, setPolicy);
            Function2 setCtx = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.set(composer, compositionCtx, setCtx);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeHelpers.set(composer, hashValue, setHash);
            z2.d_2 setMods = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeHelpers.reconcile(composer, setMods);
            Function2 applyModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.set(composer, emptyMod, applyModifier);
            // Full-screen background image
            k2.b_2 bgImage = cn.e_2.U(R.drawable.become_subscriber_background_gradient, composer, 0);
            f0_2 fillMaxSize = f2_2.c;
            u_2.b(bgImage, null, fillMaxSize, null,
                       x2.h_2.a, 0f, null, composer, 25016, 104);
            // The two branches use distinct replace-group keys so the composer never reuses the
            // slots of the item layout for the placeholder, or the reverse.
            if (p != null) {
                composer.startReplaceGroup(284815899);
                b3 scope = u_2.o(composer);
                Modifier bannerModifier = g0.c_2.I(fillMaxSize);
                y1.f_2 alignVertical = Alignment.Companion.getCenterHorizontally();
                x_2 rowPolicy = w_2.a(g0.i_2.c, alignVertical, composer, 48);
                int rowHashValue = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowCtx = composer.getCurrentCompositionLocalMap();
                o_2 rowBaseMod = o_2.b;
                emptyMod = ComposedModifierKt.materializeModifier(composer, bannerModifier);
                // Inner node for the item content, using rowPolicy and the modifier built from
                // bannerModifier. It reuses the factory and setters fetched for the outer node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(composer, rowPolicy, setPolicy);
                ComposeHelpers.set(composer, rowCtx, setCtx);
                d0_2.u(rowHashValue, composer, setHash, composer, setMods);
                Modifier contentMod = emptyMod;
                ComposeHelpers.set(composer, contentMod, applyModifier);
                // Shifting u right by 3 and masking with 0xe moves p1's bits into the slot
                // restoreButton reads for its own first parameter: u = 0x22 gives 4, which marks
                // it changed.
                restoreButton(p1, composer, (u >> 3) & 0xe);
                float weightV = 1.0f;
                if (!(weightV > 0.0)) {
                    h0.a.a("invalid weight; must be greater than zero");
                }
                Modifier weightMod = f2_2.c(new i1_2(weightV, true), weightV);
                // SubscriptionSection receives the scope from u_2.o, the mediumDp value read from
                // a1_2.q0 and the item.
                g0.c_2.a(weightMod, null, ComposableLambdaKt.rememberComposableLambda(1427408104, true, new SubscriptionSection(scope, mediumDp, p), composer, 0), composer, 3072, 6);
                // The divider appears only when either check on scope returns true; the empty
                // group under another key records that the other branch ran.
                if (scope.c() || scope.b()) {
                    composer.startReplaceGroup(810837858);
                    long color2 = ((ColorScheme) composer.consume(Palettes.paletteCache)).getDividerColor();
                    p_2.a(u_2.e(f2_2.d(f2_2.c(rowBaseMod, 1.0f), 1), color2, f2.d0_2.b), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(803446032);
                    composer.endReplaceGroup();
                }
                Modifier buttonSectionMod = f2_2.r(rowBaseMod, sheetHeight, 1);
                String btnText = p.buttonText;
                boolean stripeAvail = p.isStripeSubscriptionAvailable;
                boolean loading = p.isLoading;
                // The single bar makes changedInstance(ctx) run on every composition even when p1
                // already changed, keeping the composer's slot reads in the same order each time.
                boolean ctxEq = (u & 0x70) == 32 | composer.changedInstance(ctx);
                // Each rememberedValue call reads the next slot, so these four lookups must keep
                // their order and count on every composition.
                Object cachedNative = composer.rememberedValue();
                final Function1 nativeFinal = p1;
                // Native and web callbacks are rebuilt when p1 or the context changed. They differ
                // only in the kind given to ActivityLauncherCallback, 0 versus 1, which sets the
                // boolean passed to Subscribe to true or false.
                if (ctxEq || cachedNative == Composer.Companion.getEmpty()) {
                    cachedNative = new ActivityLauncherCallback(nativeFinal, ctx, 0);
                    composer.updateRememberedValue(cachedNative);
                }
                Function0 actionNative = (Function0) cachedNative;
                boolean ctxEq2 = (u & 0x70) == 32 | composer.changedInstance(ctx);
                Object cachedWeb = composer.rememberedValue();
                if (ctxEq2 || cachedWeb == Composer.Companion.getEmpty()) {
                    cachedWeb = new ActivityLauncherCallback(nativeFinal, ctx, 1);
                    composer.updateRememberedValue(cachedWeb);
                }
                Function0 actionWeb = (Function0) cachedWeb;
                boolean ctxEq3 = (u & 0x70) == 32;
                // Restore and close wrap only p1, with ActionCallback codes 17 and 18, so they are
                // keyed on p1 alone and ignore context changes.
                Object cachedRestore = composer.rememberedValue();
                if (ctxEq3 || cachedRestore == Composer.Companion.getEmpty()) {
                    cachedRestore = new ActionCallback(nativeFinal, 17);
                    composer.updateRememberedValue(cachedRestore);
                }
                Function0 actionNavigate = (Function0) cachedRestore;
                boolean ctxEq4 = (u & 0x70) == 32;
                Object cachedClose = composer.rememberedValue();
                if (ctxEq4 || cachedClose == Composer.Companion.getEmpty()) {
                    cachedClose = new ActionCallback(nativeFinal, 18);
                    composer.updateRememberedValue(cachedClose);
                }
                Function0 actionClose = (Function0) cachedClose;
                PaywallUiKt.subscribeButtonSection(
                        buttonSectionMod, btnText, stripeAvail, loading,
                        actionNative, actionWeb, actionNavigate, actionClose, composer, 6);
                // Closes the inner node before its replace group ends, keeping node and group
                // nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(290087356);
                PlaceholderKt.Placeholder(null, 0L, null, composer, 0, 7);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            // Nothing is emitted here; the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        // A scope is returned only when the runtime can restart this group. ConditionalContent
        // kind 0, holding the original p, p1 and s, lets it rerun subscriptionBanner alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ConditionalContent content = new ConditionalContent(p, p1, s);
            scope.updateScope(content);
        }
    }

    /**
     * Emits one node holding the restore label, whose click runs ActionCallback(p, 19); an i1_2
     * element; and a close button tagged close that runs ActionCallback(p, 20).
     */
    public static final void restoreButton(Function1 p, Composer c, int s) {
        Composer composer = (Composer) c;
        composer.startRestartGroup(1891298701);
        int u = s;
        // The composer is asked about p only when the caller left bits 1 and 2 at zero.
        // subscriptionBanner can pass 4 here, and 4 & 6 is nonzero, so the lookup is skipped.
        if ((s & 6) == 0) {
            int inner = composer.changedInstance(p) ? 4 : 2;
            u = s | inner;
        }
        // As in subscriptionBanner, u = 2 gives (u & 3) == 2 with bit 0 clear, so the body may be
        // skipped.
        if (composer.shouldExecute((u & 3) != 2, u & 1)) {
            o_2 lp1 = o_2.b;
            Modifier fullWidthMod = f2_2.c(lp1, 1.0f);
            float minDp = ((CustomDimensions) composer.consume(ShapeDefaults.defaultShapes)).md2Size;
            Modifier paddedMod = g0.c_2.E(fullWidthMod, minDp, 0f, 2);
            y1.g_2 bias = Alignment.Companion.getCenterVertically();
            b2_2 boxPolicy = a2_2.a(g0.i_2.a, bias, composer, 48);
            int layoutCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compCtx = composer.getCurrentCompositionLocalMap();
            Modifier composedMod = ComposedModifierKt.materializeModifier(composer, paddedMod);
            z2.h_2.w0.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.set(composer, boxPolicy, setPolicy);
            Function2 setCtx = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.set(composer, compCtx, setCtx);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeHelpers.set(composer, layoutCode, setHash);
            z2.d_2 setMods = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeHelpers.reconcile(composer, setMods);
            Function2 applyModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.set(composer, composedMod, applyModifier);
            // Both click callbacks are rebuilt only when p was reported changed ((u & 0xe) == 4)
            // or on first composition; their two rememberedValue reads must keep this order.
            boolean cacheChanged = (u & 0xe) == 4;
            Object cached = composer.rememberedValue();
            Function1 nativeFinal = p;
            if (cacheChanged || cached == Composer.Companion.getEmpty()) {
                Function0 wrappedContent = new ActionCallback(nativeFinal, 19);
                cached = wrappedContent;
                composer.updateRememberedValue(cached);
            }
            Function0 restoreCallback = (Function0) cached;
            Modifier restoreMod = ListFactory.clickableWithTag(
                    lp1, "restore", null, restoreCallback, 6);
            String restoreLabel = com.bumptech.glide.f_2.a0(composer, R.string.cc_up_front_restore_purchase);
            x0_2 labelStyle = ((CustomTypography) composer.consume(FontDefaults.fontDefaults)).subheadline;
            long labelColor = ((ColorScheme) composer.consume(Palettes.paletteCache)).getSecondaryTextColor();
            a6_2.b(restoreLabel, restoreMod, labelColor, null, 0L, null, 0L, null, null,
                   0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131064);
            float flexVal = 1.0f;
            if (!(flexVal > 0.0f)) {
                h0.a.a("invalid weight; must be greater than zero");
            }
            i1_2 flexMod = new i1_2(flexVal, true);
            g0.c_2.g(composer, flexMod);
            int closeCacheChanged = (u & 0xe) == 4 ? 1 : 0;
            Object closeCached = composer.rememberedValue();
            if (closeCacheChanged != 0 || closeCached == Composer.Companion.getEmpty()) {
                Function0 closeContent = new ActionCallback(nativeFinal, 20);
                closeCached = closeContent;
                composer.updateRememberedValue(closeCached);
            }
            Function0 closeCallback = (Function0) closeCached;
            o_2 closeBtnMod = lp1;
            PaywallComponentsKt.closeButton(3456, 1, composer, null, "close",
                                     closeCallback, closeBtnMod);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // RenderLambda kind 0 keeps the original s, so a restart reruns restoreButton with those
        // flags plus bit 0.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RenderLambda restoreContent = new RenderLambda(p, s, 0);
            scope.updateScope(restoreContent);
        }
    }
}
