/*
 * Re-invokes one of three composables with the arguments captured when the instance was built,
 * acting as the (Composer, Integer) -> Unit body for that call. Each constructor fixes kind at 0,
 * 1 or 2, and invoke casts the untyped slots back per branch. Each branch only unboxes the
 * incoming Integer. It derives the callee's change mask from one stored int ORed with 1 and passes
 * the other stored int straight through.
 */
package app.callbacks;

import app.authors.AuthorDomainMapper;
import app.authors.DomainMapper;
import app.entries.EntryMapper;
import app.factories.Factory3;
import app.favorites.SheetState;
import app.routes.EntrySerializer;
import app.quavevia.continuation.Schedule;
import app.sorting.SortRenderer;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.common.models.reminders.ReminderViewItem;

public final class ComposeLambda2 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    /**
     * For kinds 0 and 2 this seeds the change mask; for kind 1 it is a plain argument to the
     * render call.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object fifth;
    /**
     * The only Function0 kept in a typed field; every branch passes it directly.
     */
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ Object sixth;
    public final /* synthetic */ Object seventh;
    /**
     * Trailing mask for kinds 0 and 2, and the change-mask seed for kind 1.
     */
    public final /* synthetic */ int extraFlags;

    /**
     * Kind 1: flags here is a value for the sort renderer, and extraFlags seeds its change mask.
     */
    public ComposeLambda2(EntrySerializer first, EntryMapper second, int flags, Schedule third, Function1 fourth, Function1 fifth, Function0 action, Function1 sixth, Function0 seventh, int extraFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.action = action;
        this.sixth = sixth;
        this.seventh = seventh;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 0: parameters arrive in a different order than the slots are read, so sixth and seventh
     * go before third in the modal sheet call.
     */
    public ComposeLambda2(ReminderViewItem first, SheetState second, Function0 action, Function2 sixth, Function0 seventh, Function0 third, Function1 fourth,
            Function1 fifth, int flags, int extraFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.action = action;
        this.sixth = sixth;
        this.seventh = seventh;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 2 stores three String values in seventh, third and fourth, and invoke passes seventh
     * before third when calling bindContent.
     */
    public ComposeLambda2(Modifier first, Modifier second, String seventh, String third, Function0 action, AuthorDomainMapper sixth, String fourth, Factory3 fifth, int flags, int extraFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.seventh = seventh;
        this.third = third;
        this.action = action;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                ReminderViewItem reminderViewItem = (ReminderViewItem) this.first;
                SheetState sheetState = (SheetState) this.second;
                Function2 sixth = (Function2) this.sixth;
                Function0 seventh = (Function0) this.seventh;
                Function0 third = (Function0) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // The OR sets bit 0 of the mask before it goes to updateChangedFlags; for example
                // flags 0 becomes 1 and flags 4 becomes 5.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ReminderComposablesKt.ReminderModalSheet(reminderViewItem, sheetState, this.action, sixth, seventh, third, fourth, fifth, composer, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                EntrySerializer entrySerializer = (EntrySerializer) this.first;
                EntryMapper entryMapper = (EntryMapper) this.second;
                Schedule schedule = (Schedule) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                Function0 seventh = (Function0) this.seventh;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Here extraFlags, not flags, seeds the mask, because flags is the renderer's own
                // argument.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.extraFlags | 1);
                SortRenderer.render(entrySerializer, entryMapper, this.flags, schedule, fourth, fifth, this.action, sixth, seventh, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached only by kind 2, since no constructor sets any value other than 0, 1 or 2.
            default: {
                Modifier modifier = (Modifier) this.first;
                Modifier modifier2 = (Modifier) this.second;
                String seventh = (String) this.seventh;
                String third = (String) this.third;
                AuthorDomainMapper authorDomainMapper = (AuthorDomainMapper) this.sixth;
                String fourth = (String) this.fourth;
                Factory3 factory3 = (Factory3) this.fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                DomainMapper.bindContent(modifier, modifier2, seventh, third, this.action, authorDomainMapper, fourth, factory3, composer, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
