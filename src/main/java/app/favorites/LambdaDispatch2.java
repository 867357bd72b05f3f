/*
 * Packs the arguments of eight different deferred composable calls into one Function2 class. Each
 * constructor stores its values in six untyped slots plus an int and fixes mode. invoke uses mode
 * to cast the slots back and forwards them, with the Composer, to one layout, row, screen, chart,
 * editor or stored lambda. Slot placement differs between constructors, yet in every case the
 * callee receives the arguments in the order the constructor took them. A constructor and its
 * switch case share this implicit layout, so a change to one needs the same change to the other,
 * or the casts in invoke fail.
 */
package app.favorites;

import app.collection.ui.CollectionScreenKt;
import app.common.ComposeFunctions;
import androidx.compose.runtime.internal.ComposableLambda;
import app.divider.DividerData;
import app.layout.WindowInsets;
import app.measure.MeasurePolicy;
import app.playlist.ui.PlaylistEditorKt;
import app.practice.settings.TimeScrubItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.subtitle.SubtitleType;
import app.switches.SwitchContent;
import app.teachers.chart.ChartTeachersViewItem;
import app.teachers.chart.TeacherChartsKt;
import app.ui.Modifier;
import talmerex.TalmeRexViewItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import playlist.dialog.NewPlaylistViewItem;

public final class LambdaDispatch2 implements Function2 {
    /**
     * Selects the switch case in invoke: 0 to 6 have their own cases, and every other value,
     * including the 7 set for the playlist editor, takes the default branch.
     */
    public final int mode;
    /**
     * Changed flags for the replayed call in every mode except 0, where it is an ordinary leading
     * argument of ExpiringContentStore.layout.
     */
    public final int flags;
    /**
     * The six slots are typed Object because each mode stores different values in them; their
     * meaning comes only from the constructor that filled them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Mode 0 constructor: the leading int becomes flags, and the remaining values fill the slots
     * in order from first to sixth.
     */
    public LambdaDispatch2(int i7, Function2 function2, ComposableLambda composableLambda, Function2 function22, Function2 function23, WindowInsets windowInsets, Function2 function24, int i9) {
        this.mode = 0;
        this.flags = i7;
        this.first = function2;
        this.second = composableLambda;
        this.third = function22;
        this.fourth = function23;
        this.fifth = windowInsets;
        this.sixth = function24;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function2 function2 = (Function2) this.first;
                ComposableLambda content = (ComposableLambda) this.second;
                Function2 function22 = (Function2) this.third;
                Function2 function23 = (Function2) this.fourth;
                WindowInsets windowInsets = (WindowInsets) this.fifth;
                Function2 function24 = (Function2) this.sixth;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other cases, the changed value here comes from the constant 1 alone,
                // and flags is passed as data.
                ExpiringContentStore.layout(this.flags, function2, content, function22, function23, windowInsets, function24, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                PageState pageState = (PageState) this.third;
                ScrollableState scrollableState = (ScrollableState) this.fourth;
                MeasurePolicy measurePolicy = (MeasurePolicy) this.sixth;
                DividerData dividerData = (DividerData) this.second;
                DividerData dividerData2 = (DividerData) this.fifth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 1, 2, 4 and 5 read the slot layout of the Modifier-first constructor, so
                // their callees get the arguments back in constructor order; each case sets bit 0
                // of flags before ComposeHelpers.updateChangedFlags.
                ScrollableContent.content(modifier, pageState, scrollableState, measurePolicy, dividerData, dividerData2, composer2, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.first;
                Function0 function0 = (Function0) this.third;
                String str = (String) this.fourth;
                String str2 = (String) this.sixth;
                String str3 = (String) this.second;
                SubtitleType subtitleType = (SubtitleType) this.fifth;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeFunctions.row(modifier2, function0, str, str2, str3, subtitleType, composer3, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here bit 0 is set after ComposeHelpers.updateChangedFlags rather than before,
                // and the stored lambda's own invoke receives the five slot values plus the
                // Composer.
                int changed = ComposeHelpers.updateChangedFlags(this.flags) | 1;
                // Slots are read first, third, fourth, sixth, fifth, which matches the order in
                // which the mode 3 constructor received them.
                composableLambda.invoke(this.first, this.third, this.fourth, this.sixth, this.fifth, composer4, changed);
                return Unit.INSTANCE;
            case 4:
                Modifier modifier3 = (Modifier) this.first;
                TimeScrubItem timeScrubItem = (TimeScrubItem) this.third;
                List list = (List) this.fourth;
                String str4 = (String) this.sixth;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.fifth;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                SwitchContent.content(modifier3, timeScrubItem, list, str4, function1, function12, composer5, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Modifier modifier4 = (Modifier) this.first;
                Function0 function02 = (Function0) this.third;
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.sixth;
                Function1 function15 = (Function1) this.second;
                TalmeRexViewItem talmeRexViewItem = (TalmeRexViewItem) this.fifth;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                CollectionScreenKt.screen(modifier4, function02, function13, function14, function15, talmeRexViewItem, composer6, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                ChartTeachersViewItem chartTeachersViewItem = (ChartTeachersViewItem) this.first;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                Function0 function05 = (Function0) this.sixth;
                Function1 function16 = (Function1) this.second;
                Function1 function17 = (Function1) this.fifth;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Mode 6 comes from the chart constructor, whose slot layout matches the
                // Modifier-first one with the view item in first.
                TeacherChartsKt.chart(chartTeachersViewItem, function03, function04, function05, function16, function17, composer7, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier5 = (Modifier) this.third;
                Function0 function06 = (Function0) this.fourth;
                Function2 function25 = (Function2) this.first;
                Function1 function18 = (Function1) this.sixth;
                Function1 function19 = (Function1) this.second;
                NewPlaylistViewItem newPlaylistViewItem = (NewPlaylistViewItem) this.fifth;
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Every mode without its own case lands here and is read with the playlist-editor
                // layout, where the Modifier sits in third and a Function2 in first.
                PlaylistEditorKt.editor(modifier5, function06, function25, function18, function19, newPlaylistViewItem, composer8, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 3 constructor: the lambda to call goes in second, and the five values fill first,
     * third, fourth, sixth and fifth in that order.
     */
    public LambdaDispatch2(ComposableLambda composableLambda, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i7) {
        this.mode = 3;
        this.second = composableLambda;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.sixth = obj4;
        this.fifth = obj5;
        this.flags = i7;
    }

    /**
     * Takes the mode from its last parameter. Values go to first, then third, fourth, sixth,
     * second and fifth, the layout that cases 1, 2, 4 and 5 expect.
     */
    public LambdaDispatch2(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i7, int i9) {
        this.mode = i9;
        this.first = modifier;
        this.third = obj;
        this.fourth = obj2;
        this.sixth = obj3;
        this.second = obj4;
        this.fifth = obj5;
        this.flags = i7;
    }

    /**
     * Sets mode 7, served by the default branch; the Modifier is stored in third and the Function2
     * in first.
     */
    public LambdaDispatch2(Modifier modifier, Function0 function0, Function2 function2, Function1 function1, Function1 function12, NewPlaylistViewItem newPlaylistViewItem, int i7) {
        this.mode = 7;
        this.third = modifier;
        this.fourth = function0;
        this.first = function2;
        this.sixth = function1;
        this.second = function12;
        this.fifth = newPlaylistViewItem;
        this.flags = i7;
    }

    /**
     * Sets mode 6 for TeacherChartsKt.chart, storing the view item in first and the remaining
     * values with the same slot layout as the Modifier-first constructor.
     */
    public LambdaDispatch2(ChartTeachersViewItem chartTeachersViewItem, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, int i7) {
        this.mode = 6;
        this.first = chartTeachersViewItem;
        this.third = function0;
        this.fourth = function02;
        this.sixth = function03;
        this.second = function1;
        this.fifth = function12;
        this.flags = i7;
    }
}
