/*
 * Packs the arguments of one composable call into three untyped slots and two ints, so that the
 * call can run later as a Function2 that takes a Composer and an int. Each constructor fixes the
 * mode, and the general six-argument constructor takes it from the caller. invoke casts the slots
 * back to the types its mode expects. For most modes it passes updateChangedFlags of primary or
 * secondary with the low bit set as the flags.
 */
package app.contentcards;

import app.store.ComposeHelpers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.braze.jetpackcompose.BrazeStyleKt;
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling;
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling;

import androidx.compose.runtime.Composer;

import app.navigation3.AnchorSelector;
import app.navigation3.PlaybackHistoryViewModel;

import app.lambdas.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dalrozo.DalroZoViewItem;


import zw0.q_2;

// Runs one of several composable calls, selected by mode.
public final class ContentCardComposable implements Function2 {
    /**
     * Values 0 to 8 have their own case. Every other value, including the 9 set by the first
     * constructor, takes the default branch.
     */
    public final int mode;
    /**
     * Whether primary or secondary holds the flags depends on mode. Modes 0, 1, 2 and 8 read
     * primary as flags, while modes 3, 4, 5 and the default read secondary and pass primary as an
     * ordinary argument.
     */
    public final int primary;
    /**
     * Each mode's casts in invoke must match what its constructor stored, or invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int secondary;

    /**
     * Builds the default-branch call. Because mode 9 has no case, invoke passes primary as a plain
     * argument and uses secondary for the flags.
     */
    public ContentCardComposable(int primary, Function0 first, Function0 second, DalroZoViewItem third, int secondary) {
        mode = 9;
        this.primary = primary;
        this.first = first;
        this.second = second;
        this.third = third;
        this.secondary = secondary;
    }

    /**
     * o is always the Composer. Only mode 6 reads o1, and every other mode ignores it.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    q_2 item = (q_2) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) o;
                    // primary | 1 sets the low bit, so primary 6 becomes 7. secondary is passed
                    // unchanged as the last int.
                    SleepExperienceComposables.SleepExperienceCard(modifier, item, callback, composer, ComposeHelpers.updateChangedFlags(primary | 1), secondary);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    y1.d_2 alignment = (y1.d_2) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    Composer composer = (Composer) o;
                    g0.c_2.a(modifier, alignment, content, composer, ComposeHelpers.updateChangedFlags(primary | 1), secondary);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    Function0 callback = (Function0) this.second;
                    String text = (String) this.third;
                    Composer composer = (Composer) o;
                    gs0.f_2.h(modifier, callback, text, composer, ComposeHelpers.updateChangedFlags(primary | 1), secondary);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    r0_2 scope = (r0_2) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    Composer composer = (Composer) o;
                    // The roles swap here: secondary carries the flags, and primary goes in as an
                    // ordinary argument beside the untyped first slot.
                    int flags = ComposeHelpers.updateChangedFlags(secondary | 1);
                    // first is passed on uncast, so any object stored by the mode-3 constructor is
                    // accepted.
                    k0.q_2.e(this.first, primary, scope, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AnchorSelector selector = (AnchorSelector) this.first;
                    PlaybackHistoryViewModel viewModel = (PlaybackHistoryViewModel) this.second;
                    jb.b_2 value = (jb.b_2) this.third;
                    Composer composer = (Composer) o;
                    int flags = ComposeHelpers.updateChangedFlags(secondary | 1);
                    k31.a.a(selector, viewModel, value, primary, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    l31.r_2 value = (l31.r_2) this.second;
                    Function0 callback = (Function0) this.third;
                    Modifier modifier = (Modifier) this.first;
                    Composer composer = (Composer) o;
                    int flags = ComposeHelpers.updateChangedFlags(secondary | 1);
                    m31.a.k(value, callback, modifier, primary, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ContentCardListStyling listStyling = (ContentCardListStyling) this.first;
                    ContentCardStyling cardStyling = (ContentCardStyling) this.second;
                    Function2 content = (Function2) this.third;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Unlike the other modes, this one returns the callee's result and forwards
                    // the caller's int from o1 untouched instead of deriving flags.
                    return BrazeStyleKt.b(listStyling, cardStyling, content, primary, secondary, composer, intValue);
                }
            case 7:
                {
                    String text = (String) this.second;
                    Modifier modifier = (Modifier) this.first;
                    st0.a value = (st0.a) this.third;
                    Composer composer = (Composer) o;
                    // A fixed 385 replaces stored flags, which leaves both primary and secondary
                    // free as ordinary arguments.
                    int flags = ComposeHelpers.updateChangedFlags(385);
                    p51.b_2.a(text, modifier, value, primary, secondary, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.second;
                    String thirdText = (String) this.third;
                    Composer composer = (Composer) o;
                    pv.h_2.l(firstText, secondText, thirdText, composer, ComposeHelpers.updateChangedFlags(primary | 1), secondary);
                    return Unit.INSTANCE;
                }
            // Reached for mode 9 and for any value outside 0 to 8.
            default:
                {
                    Function0 firstCallback = (Function0) this.first;
                    Function0 secondCallback = (Function0) this.second;
                    DalroZoViewItem item = (DalroZoViewItem) this.third;
                    Composer composer = (Composer) o;
                    int flags = ComposeHelpers.updateChangedFlags(secondary | 1);
                    pc.n_2.a(primary, firstCallback, secondCallback, item, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets mode 3 and keeps first untyped, since invoke passes it on without a cast.
     */
    public ContentCardComposable(Object first, int primary, r0_2 second, ComposableLambda third, int secondary) {
        mode = 3;
        this.first = first;
        this.primary = primary;
        this.second = second;
        this.third = third;
        this.secondary = secondary;
    }

    /**
     * This is the only constructor that takes mode from the caller, so the caller must store slot
     * values that match that mode's casts.
     */
    public ContentCardComposable(Object first, Object second, Object third, int primary, int secondary, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets mode 7, which reads second as the text and first as the modifier.
     */
    public ContentCardComposable(String second, Modifier first, st0.a third, int primary, int secondary, int unused) {
        mode = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets mode 5. The parameters arrive in the order value, callback, modifier, which is the
     * order mode 5 passes them on.
     */
    public ContentCardComposable(l31.r_2 second, Function0 third, Modifier first, int primary, int secondary) {
        mode = 5;
        this.second = second;
        this.third = third;
        this.first = first;
        this.primary = primary;
        this.secondary = secondary;
    }
}
