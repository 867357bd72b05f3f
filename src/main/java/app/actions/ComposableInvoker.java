/*
 * Stores the arguments of one of thirteen composable calls so that call can be replayed later with
 * a new Composer. A constructor fixes kind and packs up to two objects, a boolean and an int into
 * the fields. invoke then switches on kind, casts the fields back to the types that branch expects
 * and calls the matching composable, passing its own first argument as the Composer. The kind
 * given to a generic constructor must match the field types its branch casts to, or invoke fails
 * with ClassCastException.
 */
package app.actions;

import app.di5.HitsData;

import app.async.CourseChartKt;
import app.chart4.ChartContentKt;
import app.chart4.ChartViewItem;
import app.favorites.ListAdapter;
import app.favorites.ScrollableContent;
import app.onboarding6.PageList;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.task2.UiHelpers;
import app.teachers.chart.TeacherChartsKt;
import app.ui.actions2.ActionButtons;
import app.ui.checkbox.CheckboxKt;
import app.ui.compose7.ComposeScreens;
import app.ui.compose7.QualifierFactory;
import app.ui.text.ContentProgressDomainMapper;
import layout.Padding;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;
import utils.ComposeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 11 each have their own case, and every other value,
     * including the 12 set by the two-Function0 constructor, runs the default case.
     */
    public final int kind;
    /**
     * Usually the caller's changed mask, adjusted again on each invoke; for kinds 3 and 4 it is
     * passed on as a plain int argument instead.
     */
    public final int changed;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ComposableInvoker(Padding padding, Padding padding2, boolean z, int i, int i2) {
        this.kind = 6;
        this.first = padding;
        this.second = padding2;
        this.flag = z;
        this.changed = i2;
    }

    /**
     * kind comes from the last parameter and changed from the one before it. The branches that
     * read second as a Function1 through this shape are 2, 9 and 11.
     */
    public ComposableInvoker(Object obj, boolean z, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.second = function1;
        this.changed = i;
    }

    /**
     * Fits branches whose two objects are cast only inside invoke; for example, kind 7 expects a
     * Modifier in first and a String in second.
     */
    public ComposableInvoker(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
    }

    public ComposableInvoker(Padding padding, boolean z, Function0 function0, int i) {
        this.kind = 10;
        this.first = padding;
        this.flag = z;
        this.second = function0;
        this.changed = i;
    }

    /**
     * The first Function0 goes to second and the second to first. The default branch passes second
     * before first, so constructing with (z, a, b, n) calls HideChartPopup with a and then b, in
     * the original order.
     */
    public ComposableInvoker(boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 12;
        this.flag = z;
        this.second = function0;
        this.first = function02;
        this.changed = i;
    }

    /**
     * Here i is an ordinary argument of SwitchContent.render, not a changed mask.
     */
    public ComposableInvoker(List list, boolean z, int i, Function1 function1, int i2) {
        this.kind = 4;
        this.first = list;
        this.flag = z;
        this.changed = i;
        this.second = function1;
    }

    public ComposableInvoker(ContentProgressDomainMapper mapper, Function0 function0, boolean z, int i) {
        this.kind = 5;
        this.first = mapper;
        this.second = function0;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Here i is an ordinary argument of ScrollableContent.render, not a changed mask.
     */
    public ComposableInvoker(Modifier modifier2, ListAdapter listAdapter, int i, boolean z, int i2) {
        this.kind = 3;
        this.first = modifier2;
        this.second = listAdapter;
        this.changed = i;
        this.flag = z;
    }

    public ComposableInvoker(boolean z, Brush brush, HitsData hitsData, int i) {
        this.kind = 1;
        this.flag = z;
        this.first = brush;
        this.second = hitsData;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Each branch ORs 1 into the stored mask before ComposeHelpers.updateChangedFlags
                // converts it, so the callee always gets a mask with its lowest bit set.
                androidx.glance.appwidget.protobuf.a1_2.u(ComposeHelpers.updateChangedFlags(this.changed | 1), (Composer) obj, (Function0) this.second, (Modifier) this.first, this.flag);
                return Unit.INSTANCE;
            case 1:
                UiHelpers.TextStyledContent(this.flag, (Brush) this.first, (HitsData) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CheckboxKt.rememberedCheckbox((Modifier) this.first, this.flag, (Function1<? super Boolean, Unit>) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.first;
                ListAdapter listAdapter = (ListAdapter) this.second;
                // changed is an ordinary argument of render here, so the flags are built from 1
                // alone.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ScrollableContent.render(modifier2, listAdapter, this.changed, this.flag, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            case 4:
                app.onboarding6.SwitchContent.render((List) this.first, this.flag, this.changed, (Function1) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ActionButtons.ClearFilterButton((ContentProgressDomainMapper) this.first, (Function0<Unit>) this.second, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Padding padding = (Padding) this.first;
                Padding padding2 = (Padding) this.second;
                // Uses a fixed mask instead of the stored one, passes Modifier.Companion as the
                // modifier and hands changed over as the final argument.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(3073);
                ComposeUtils.SettingsDialogEntry(Modifier.Companion, padding, padding2, this.flag, (Composer) obj, updateChangedFlags, this.changed);
                return Unit.INSTANCE;
            case 7:
                ComposeScreens.SpeakerNameRow(ComposeHelpers.updateChangedFlags(this.changed | 1), (Composer) obj, (String) this.second, (Modifier) this.first, this.flag);
                return Unit.INSTANCE;
            case 8:
                ChartContentKt.PieChartWithLegend((ChartViewItem) this.first, (ArrayList) this.second, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                PageList pageList = (PageList) this.first;
                content.SwitchContent.render(pageList, this.flag, (Function1) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Padding padding3 = (Padding) this.first;
                QualifierFactory.render(padding3, this.flag, (Function0<Unit>) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                TeacherChartsKt.TeacherCircles((ArrayList) this.first, this.flag, (Function1<? super Long, Unit>) this.second, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Reached for kind 12 and for any other value not listed above.
                CourseChartKt.HideChartPopup(ComposeHelpers.updateChangedFlags(this.changed | 1), (Composer) obj, (Function0<Unit>) this.second, (Function0<Unit>) this.first, this.flag);
                return Unit.INSTANCE;
        }
    }
}
