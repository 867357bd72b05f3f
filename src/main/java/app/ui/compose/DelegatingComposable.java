/*
 * Stores up to seven arguments and one int, so that a single Function2 class can stand for many
 * composable calls and for one subcompose layout measurement. Each constructor writes its
 * arguments into the seven generic slots in its own order and fixes kind, except the
 * ComposableArgument constructor, which takes kind from its last parameter. invoke switches on
 * kind, casts the slots back to the types that kind stored, and forwards them with the composer
 * and recomputed flags. Kind 1 instead treats its two parameters as a layout scope and constraints
 * and returns a layout result. The slot order in a constructor and the casts in its case must
 * agree, or invoke throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import androidx.recyclerview.widget.g1_2;

import arguments.ComposableArgument;

import content.ExpiringContentStore;

import contentui.ExpiringContentUi;

import app.favorites.v2;
import app.favorites.x2_2;
import app.favorites.y2_2;
import app.favorites.z2_2;

import g0.r2_2;
import g0.u1_2;
import g0.w1_2;
import g0.z0_2;

import androidx.compose.runtime.Composer;

import app.caldelix.CaldeLixScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pack.PackItem;

import app.dalrevio.DalreVioViewItem;

import rows.InfoRowKt;

import app.content.ui.ContentScreensKt;

import app.ui.series.SeriesSection;

import series.SeriesViewItem;

import x2.i1_2;
import x2.o0_2;
import x2.r0_2;
import x2.r1_2;


public final class DelegatingComposable implements Function2 {
    /**
     * Kinds 0 and 7 can only come from the ComposableArgument constructor. Kind 8 has no case of
     * its own and falls to default, whose casts match the PackItem constructor's slot order.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * For the composable kinds, this holds the changed-flag bits handed to the callee. Kind 1
     * reads it as the FAB position code instead, and the kind 5 constructor stores its last
     * argument here.
     */
    public final int flags;

    /**
     * Kind 1: the first slot supplies the side and bottom values and padding source, the four
     * Function2 slots are the top bar, snackbar, FAB and bottom bar content, and the last is the
     * main content; i2 becomes the FAB position code.
     */
    public DelegatingComposable(r2_2 entry, Function2 constructorMarker, Function2 function2, Function2 function22, int i2, Function2 function23, x2_2 currentUserInfoUseCase, Function2 function24) {
        this.kind = 1;
        this.first = entry;
        this.second = constructorMarker;
        this.third = function2;
        this.fourth = function22;
        this.flags = i2;
        this.fifth = function23;
        this.sixth = currentUserInfoUseCase;
        this.seventh = function24;
    }

    public DelegatingComposable(String str, String str2, String str3, Modifier modifier2, Integer num, String str4, Function0 function0, int i2) {
        this.kind = 4;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.fifth = modifier2;
        this.sixth = num;
        this.seventh = str4;
        this.first = function0;
        this.flags = i2;
    }

    public DelegatingComposable(Function1 function1, Function1 function12, Function0 function0, Function2 function2, Function2 function22, u1_2 padding, SeriesViewItem seriesViewItem, int i2) {
        this.kind = 3;
        this.second = function1;
        this.third = function12;
        this.first = function0;
        this.fourth = function2;
        this.fifth = function22;
        this.sixth = padding;
        this.seventh = seriesViewItem;
        this.flags = i2;
    }

    /**
     * Generic form with kind taken from i10 and i2 stored in flags. For kind 7, first must hold a
     * ComposableLambda and the other six slots are passed to it as they stand.
     */
    public DelegatingComposable(ComposableArgument argument, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i2, int i10) {
        this.kind = i10;
        this.first = argument;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = obj5;
        this.seventh = obj6;
        this.flags = i2;
    }

    public DelegatingComposable(Modifier modifier2, String str, String str2, Function0 function0, Function2 function2, String str3, ComposableLambda composableLambda, int i2) {
        this.kind = 6;
        this.second = modifier2;
        this.third = str;
        this.fourth = str2;
        this.first = function0;
        this.fifth = function2;
        this.sixth = str3;
        this.seventh = composableLambda;
        this.flags = i2;
    }

    public DelegatingComposable(Modifier modifier2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, PackItem packItem, int i2) {
        this.kind = 8;
        this.second = modifier2;
        this.first = function0;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = function14;
        this.seventh = packItem;
        this.flags = i2;
    }


    public DelegatingComposable(
        Modifier modifier2,
        Function0 function0,
        Function0 function02,
        Function2 function2,
        Function1 function1,
        Function1 function12,
        ExpiringContentStore expiringContentStore,
        int i2) {
        this.kind = 2;
        this.third = modifier2;
        this.first = function0;
        this.second = function02;
        this.fourth = function2;
        this.fifth = function1;
        this.sixth = function12;
        this.seventh = expiringContentStore;
        this.flags = i2;
    }

    public DelegatingComposable(Modifier modifier2, List list, String str, Function1 function1, Function1 function12, String str2, String str3, int i2, int i10) {
        this.kind = 5;
        this.first = modifier2;
        this.second = list;
        this.third = str;
        this.fourth = function1;
        this.fifth = function12;
        this.sixth = str2;
        this.seventh = str3;
        this.flags = i10;
    }


    /**
     * Inside invoke, the parameters first and second shadow the fields of the same names, so the
     * fields are always read as this.first and this.second.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind)
        {
            case 0:
            {
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                Function0 function05 = (Function0) this.fifth;
                u1_2 padding = (u1_2) this.sixth;
                DalreVioViewItem dalreVioViewItem = (DalreVioViewItem) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                // Like most composable branches, this ORs 1 into the stored flags before passing
                // them through updateChangedFlags.
                com.bumptech.glide.i_2.d(function0, function02, function03, function04, function05, padding, dalreVioViewItem, current$runtime_release, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1:
            {
                // Scaffold layout: measures the top bar, snackbar, FAB, bottom bar and main content slots
                r2_2 animatedContent = (r2_2) this.first;
                Function2 constructorMarker = (Function2) this.second;
                Function2 function2 = (Function2) this.third;
                Function2 function22 = (Function2) this.fourth;
                Function2 function23 = (Function2) this.fifth;
                x2_2 getCurrentUserInfoUseCase = (x2_2) this.sixth;
                Function2 function24 = (Function2) this.seventh;
                // In this branch the first parameter is the subcompose scope and the second is the
                // incoming constraints; maxWidth and maxHeight become the size of the returned
                // layout.
                r1_2 SubComposeLayout = (r1_2) first;
                x3.a it = (x3.a) second;
                float f10 = y2_2.a;
                int maxWidth = x3.a.h(it.a);
                int maxHeight = x3.a.g(it.a);
                long looseConstraints = x3.a.a(it.a, 0, 0, 0, 0, 10);
                // b10 and b11 are read with the layout direction and a10 without it. The snackbar
                // and FAB constraints are built from their negated sums; for example, b10 16, b11
                // 8 and a10 24 give i2 -24 and i10 -24.
                int b10 = animatedContent.c(SubComposeLayout, SubComposeLayout.getLayoutDirection());
                int b11 = animatedContent.b(SubComposeLayout, SubComposeLayout.getLayoutDirection());
                int a10 = animatedContent.d(SubComposeLayout);

                // Each slot is subcomposed under its own z2_2 key with its content lambda and then
                // measured with A; the top bar, the bottom bar and the main content are measured
                // with looseConstraints unchanged.
                i1_2 a2 = ((o0_2) CollectionsKt.U(SubComposeLayout.p(z2_2.TopBar, constructorMarker))).A(looseConstraints);

                o0_2 o0Var2 = (o0_2) CollectionsKt.U(SubComposeLayout.p(z2_2.Snackbar, function2));
                int i2 = -b10 - b11;
                int i10 = -a10;
                i1_2 u11 = o0Var2.A(x3.b_2.i(i2, i10, looseConstraints));
                i1_2 u12 = ((o0_2) CollectionsKt.U(SubComposeLayout.p(z2_2.Fab, function22))).A(x3.b_2.i(i2, i10, looseConstraints));

                int fabWidth = u12.a_2;
                int fabPosition = this.flags;
                g1_2 g1_2Var;
                // A FAB measured at 0 by 0 counts as absent: no placement object is made, and num
                // stays null below.
                if (fabWidth == 0 && u12.b == 0) {
                    g1_2Var = null;
                } else {
                    int fabLeft;
                    // Position 0 places the FAB at the start edge, 2 and 3 at the end edge, and
                    // any other value centres it; the left offset is mirrored for right-to-left
                    // layouts. Centred example: maxWidth 400, fabWidth 56, b10 and b11 0 gives
                    // (400 - 56) / 2 = 172.
                    if (fabPosition == 0) {
                        if (SubComposeLayout.getLayoutDirection() == x3.m.Ltr) {
                            fabLeft = SubComposeLayout.s0(f10) + b10;
                        } else {
                            fabLeft = maxWidth - SubComposeLayout.s0(f10) - fabWidth - b11;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (maxWidth - fabWidth + b10 - b11) / 2;
                    } else if (SubComposeLayout.getLayoutDirection() != x3.m.Ltr) {
                        fabLeft = SubComposeLayout.s0(f10) + b10;
                    } else {
                        fabLeft = maxWidth - SubComposeLayout.s0(f10) - fabWidth - b11;
                    }
                    // Packs the computed left offset together with the measured FAB height for the
                    // placement step.
                    g1_2Var = new g1_2(fabLeft, u12.b, 3);
                }

                i1_2 u13 = ((o0_2) CollectionsKt.U(SubComposeLayout.p(z2_2.BottomBar, function23))).A(looseConstraints);
                // z10 is true when the bottom bar measured 0 by 0, and every offset below then
                // falls back to d from the first slot.
                boolean z10 = u13.a_2 == 0 && u13.b == 0;
                Integer num;
                if (g1_2Var != null) {
                    int fabHeight = g1_2Var.c;
                    int offset;
                    int spacing;
                    // num is the FAB's distance from the bottom. Above a present bottom bar,
                    // unless the position is 3, it is bar height plus FAB height plus the s0
                    // margin, for example 80 + 56 + 16 = 152. Otherwise it is the margin plus FAB
                    // height plus d from the first slot.
                    if (!z10 && fabPosition != 3) {
                        offset = u13.b + fabHeight;
                        spacing = SubComposeLayout.s0(f10);
                    } else {
                        offset = SubComposeLayout.s0(f10) + fabHeight;
                        spacing = animatedContent.d(SubComposeLayout);
                    }
                    num = spacing + offset;
                } else {
                    num = null;
                }
                // The snackbar offset z11 is 0 when the snackbar has no height. Otherwise the
                // snackbar height is added to num if there is a FAB, else to d when there is no
                // bottom bar, else to the bottom bar height; for example, no FAB, bottom bar 80
                // and snackbar 48 give 128.
                int z11 = u11.b != 0 ? (num != null ? num.intValue() : z10 ? animatedContent.d(SubComposeLayout) : u13.b) + u11.b : 0;

                z0_2 padding = new z0_2(animatedContent, SubComposeLayout);
                // Top and bottom padding use the measured bar heights through V when those bars
                // exist, and fall back to z0_2's c and a when they do not; start and end come from
                // z0_2 resolved against the layout direction.
                float topPadding = a2.a_2 == 0 && a2.b == 0 ? padding.c() : SubComposeLayout.V(a2.b);
                float bottomPadding = z10 ? padding.a() : SubComposeLayout.V(u13.b);
                float startPadding = g0.c_2.m(padding, SubComposeLayout.getLayoutDirection());
                float endPadding = g0.c_2.l(padding, SubComposeLayout.getLayoutDirection());
                w1_2 w12 = new w1_2(startPadding, topPadding, endPadding, bottomPadding);
                // The padding is written into the sixth slot's state before the main content is
                // subcomposed, so the new value is already stored when that content composes and
                // measures.
                getCurrentUserInfoUseCase.a.setValue(w12);

                o0_2 o0Var3 = (o0_2) CollectionsKt.U(SubComposeLayout.p(z2_2.MainContent, function24));
                i1_2 u14 = o0Var3.A(looseConstraints);
                // The layout takes the full incoming maximum width and height; v2 receives every
                // measured placeable and computed offset for the placement step.
                return r0_2.Q(SubComposeLayout, maxWidth, maxHeight, new v2(u14, a2, u11, maxWidth, animatedContent, SubComposeLayout, maxHeight, z11, u13, g1_2Var, u12, num));
            }
            case 2:
            {
                Modifier modifier = (Modifier) this.third;
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Function2 function2 = (Function2) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function1 function12 = (Function1) this.sixth;
                ExpiringContentStore peekableContentShelfViewItem = (ExpiringContentStore) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                ExpiringContentUi.ExpiringContent(modifier, function0, function02, function2, function1, function12, peekableContentShelfViewItem, current$runtime_release, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3:
            {
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                Function0 function0 = (Function0) this.first;
                Function2 function2 = (Function2) this.fourth;
                Function2 function22 = (Function2) this.fifth;
                u1_2 glideModule = (u1_2) this.sixth;
                SeriesViewItem seriesViewItem = (SeriesViewItem) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                SeriesSection.renderContent(function1,function12,function0,function2,function22,glideModule,seriesViewItem,current$runtime_release,ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4:
            {
                String referenceCalculator = (String) this.second;
                String digest = (String) this.third;
                String str3 = (String) this.fourth;
                Modifier modifier22 = (Modifier) this.fifth;
                Integer timestamp = (Integer) this.sixth;
                String string = (String) this.seventh;
                Function0 function0 = (Function0) this.first;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                InfoRowKt.InfoRow(referenceCalculator,digest,str3,modifier22,timestamp,string,function0,current$runtime_release,ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5:
            {
                Modifier modifier22 = (Modifier) this.first;
                List items = (List) this.second;
                String TAG = (String) this.third;
                Function1 getTimestamp = (Function1) this.fourth;
                Function1 getIds = (Function1) this.fifth;
                String str1 = (String) this.sixth;
                String proceed = (String) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                // Unlike the other composable kinds, a fixed 24577 goes through
                // updateChangedFlags, and the stored flags follow as a separate trailing argument;
                // this constructor stored its i10 there.
                com.bumptech.glide.e_2.k(modifier22,items,TAG,getTimestamp,getIds,str1,proceed,current$runtime_release,ComposeHelpers.updateChangedFlags(24577),flags);
                return Unit.INSTANCE;
            }
            case 6:
            {
                Modifier modifier2 = (Modifier) this.second;
                String string = (String) this.third;
                String str2 = (String) this.fourth;
                Function0 function0 = (Function0) this.first;
                Function2 function2 = (Function2) this.fifth;
                String continue_to_library = (String) this.sixth;
                ComposableLambda detail = (ComposableLambda) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                CaldeLixScreenKt.TodaySection(modifier2, string, str2,function0,function2,continue_to_library,detail,current$runtime_release,ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7:
            {
                ComposableLambda content = (ComposableLambda) this.first;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                // Here the 1 is ORed in after updateChangedFlags rather than before it as in the
                // other branches.
                int i2 = ComposeHelpers.updateChangedFlags(this.flags) | 1;
                content.n(this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, current$runtime_release, i2);
                return Unit.INSTANCE;
            }
            default:
            {
                // Serves kind 8 and any kind without its own case; the casts follow the PackItem
                // constructor, which puts the Modifier in second and the Function0 in first.
                Modifier modifier2 = (Modifier) this.second;
                Function0 function0 = (Function0) this.first;
                Function1 function12 = (Function1) this.third;
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.fifth;
                Function1 function15 = (Function1) this.sixth;
                PackItem tabLabels = (PackItem) this.seventh;
                Composer current$runtime_release = (Composer) first;
                ((Integer) second).intValue();
                int i2 = ComposeHelpers.updateChangedFlags( (this.flags) | 1);
                ContentScreensKt.ItemTopBar(modifier2,function0,function12,function13,function14,function15,tabLabels,current$runtime_release,i2);
                return Unit.INSTANCE;
            }
        }
    }
}
