/*
 * Adapts captured arguments into a composable body of the form (Composer, Integer) -> Unit. The
 * int kind, fixed at construction, picks which reminder, user, bottom-sheet menu or
 * playlist-editor composable gets called. Six untyped Object slots and one Function1 hold the
 * captured values, and each branch casts them back to the types its constructor stored, so what a
 * slot means depends on kind. Kinds 0, 1, 2 and 4 ignore the incoming mask and pass one derived
 * from 1. Kind 3 and the default branch act as content lambdas that may skip themselves when the
 * composer allows it.
 */
package app.callbacks;

import app.async.CourseChartKt;
import app.bottomsheet.BottomSheetComposablesKt;
import app.bottomsheet.BottomSheetDialogViewItem;
import app.focus.FocusRequester;
import app.functions.ModifierOps;
import app.handlers.ValueChangeHandler;
import app.insets.InsetsHelper;
import app.layout.LayoutHelper;
import app.layout.ModifierHelper;
import app.navigation9.FragmentHost;
import app.playlist.ui.PlaylistEditorKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.store.State;
import app.text.TextFieldValue;
import app.ui.Modifier;
import app.ui.compose6.KeyboardState;
import app.ui.compose7.QualifierFactory;
import playlist.dialog.NewPlaylistViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.common.models.reminders.ReminderViewItem;
import org.quasania.presentation.common.models.user.UserViewItem;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. The typed constructors hard-code 0, 1, 2 or 4, and only the
     * general constructor takes it from the caller.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object fifth;
    public final /* synthetic */ Object sixth;
    /**
     * The one Function1 passed under its own name in every branch; in the default branch it is the
     * consumer wrapped by the title change handler.
     */
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    /**
     * Builds a kind 2 instance for the user content, and the trailing int is not stored. The
     * UserViewItem lands in the slot named third, so slot names do not follow parameter order.
     */
    public ComposeLambda(Function0 fourth, Function0 fifth, Function0 sixth, Function1 callback, Function1 first, Function1 second, UserViewItem third, int i) {
        this.kind = 2;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * General constructor whose kind comes from the caller. Branch 3 and the default branch read
     * their slots in the layout this constructor fills, including a State holder in sixth for the
     * menu.
     */
    public ComposeLambda(Function1 callback, Function1 first, Object second, Object third, Object fourth, Object fifth, MutableState sixth, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds a kind 4 instance storing the KeyboardState itself in sixth rather than a holder, so
     * branch 4 needs no getValue call; the trailing int is ignored.
     */
    public ComposeLambda(Function1 callback, Function1 first, Function1 second, Function1 third, Function1 fourth, BottomSheetDialogViewItem fifth, KeyboardState sixth, int i) {
        this.kind = 4;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds a kind 1 instance for the reminder navigation host; the ReminderViewItem goes to
     * second and the FragmentHost to first.
     */
    public ComposeLambda(ReminderViewItem second, FragmentHost first, Function2 third, Function0 fourth, Function0 fifth, Function1 callback, Function1 sixth, int i) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.sixth = sixth;
    }

    /**
     * Builds a kind 0 instance for the reminder sheet content, with the Modifier in first and the
     * ReminderViewItem in second.
     */
    public ComposeLambda(Modifier first, ReminderViewItem second, Function2 third, Function0 fourth, Function0 fifth, Function0 sixth, Function1 callback, int i) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.callback = callback;
    }

    /**
     * Called by the composer with itself and an Integer change mask, and always returns Unit. Each
     * branch casts the Object slots back to the types the constructor for that kind stored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                ReminderViewItem reminderViewItem = (ReminderViewItem) this.second;
                Function2 third = (Function2) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // The incoming mask is only unboxed, which still throws on null. The callee
                // receives a mask derived from the constant 1 instead of the caller's bits.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ReminderComposablesKt.ReminderSheetContent(modifier, reminderViewItem, third, fourth, fifth, sixth, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Same pattern as kind 0, except that the sixth slot is a Function1 and is passed
            // after the callback.
            case 1: {
                ReminderViewItem reminderViewItem = (ReminderViewItem) this.second;
                FragmentHost fragmentHost = (FragmentHost) this.first;
                Function2 third = (Function2) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                ReminderComposablesKt.ReminderNavHost(reminderViewItem, fragmentHost, third, fourth, fifth, this.callback, sixth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Slots are passed in the order fourth, fifth, sixth, callback, first, second, third,
            // matching the kind 2 constructor's parameter order.
            case 2: {
                Function0 fourth = (Function0) this.fourth;
                Function0 fifth = (Function0) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Function1 first = (Function1) this.first;
                Function1 second = (Function1) this.second;
                UserViewItem userViewItem = (UserViewItem) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                QualifierFactory.userContent(fourth, fifth, sixth, this.callback, first, second, userViewItem, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Content lambda for the bottom-sheet menu. It reads the keyboard state from its
            // holder at composition time, so the menu sees the current value rather than a value
            // fixed at construction.
            case 3: {
                Function1 first = (Function1) this.first;
                Function1 second = (Function1) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                BottomSheetDialogViewItem bottomSheetDialogViewItem = (BottomSheetDialogViewItem) this.fifth;
                State keyboardStateHolder = (State) this.sixth;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) flagsObject).intValue();
                // Bits 0 and 1 of the mask decide skipping. With 2, 2 & 3 == 2 gives false, so a
                // composer that is not forced may skip; with 3 or 0 the result is true and the
                // body runs.
                boolean shouldRun = (changed & 3) != 2;
                // Bit 0 forces execution even when the composer would otherwise skip.
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, force)) {
                    KeyboardState keyboardState = (KeyboardState) keyboardStateHolder.getValue();
                    BottomSheetComposablesKt.MenuContent(this.callback, first, second, third, fourth, bottomSheetDialogViewItem, keyboardState, composer, 0);
                } else {
                    // Skipping still has to close the current group so the composer's slot table
                    // stays aligned with the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 first = (Function1) this.first;
                Function1 second = (Function1) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                BottomSheetDialogViewItem bottomSheetDialogViewItem = (BottomSheetDialogViewItem) this.fifth;
                KeyboardState keyboardState = (KeyboardState) this.sixth;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                BottomSheetComposablesKt.MenuContent(this.callback, first, second, third, fourth, bottomSheetDialogViewItem, keyboardState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Playlist creation fields: the title and description text come from two MutableState
            // holders and the keyboard state from a State holder, all read during composition.
            default: {
                Function1 first = (Function1) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                NewPlaylistViewItem newPlaylistViewItem = (NewPlaylistViewItem) this.third;
                State keyboardStateHolder = (State) this.fourth;
                MutableState titleState = (MutableState) this.fifth;
                MutableState descriptionState = (MutableState) this.sixth;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) flagsObject).intValue();
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, force)) {
                    // Full-width modifier with window insets applied and bottom padding equal to
                    // the navigation-bar inset for the current keyboard state; the other three
                    // sides get 0.
                    Modifier modifierPadding = LayoutHelper.padding(LayoutHelper.fillMaxWidth(ModifierOps.insetsModifier(ModifierHelper.Default, ModifierOps.currentInsets(composer), true)), 0.0f, 0.0f, 0.0f,
                            InsetsHelper.getNavigationBarInset((KeyboardState) keyboardStateHolder.getValue(), composer), 7);
                    TextFieldValue textFieldValue = (TextFieldValue) titleState.getValue();
                    Function1 callback = this.callback;
                    // The title handler is cached in the composer's slot and rebuilt only when the
                    // callback differs from the last composition or the slot is still empty.
                    // Unchanged recompositions therefore reuse the same Function1 instance.
                    boolean callbackChanged = composerImpl.changed(callback);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object composeEmptyKey = Composer.Companion.getEmpty();
                    if (callbackChanged || rememberedValue == composeEmptyKey) {
                        rememberedValue = new ValueChangeHandler(19, titleState, callback);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onTitleChange = (Function1) rememberedValue;
                    TextFieldValue textFieldValue2 = (TextFieldValue) descriptionState.getValue();
                    // Second remembered slot, keyed on first. The two rememberedValue reads are
                    // positional, so their order must stay the same between compositions or each
                    // handler would receive the other's cached value.
                    boolean firstChanged = composerImpl.changed(first);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (firstChanged || rememberedValue2 == composeEmptyKey) {
                        rememberedValue2 = new ValueChangeHandler(20, descriptionState, first);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // The hint texts come from the view item's title and description, and both
                    // fields share the focus requester.
                    PlaylistEditorKt.NameAndDescriptionFields(modifierPadding, textFieldValue, onTitleChange, textFieldValue2, (Function1) rememberedValue2, focusRequester, newPlaylistViewItem.title.getText(), newPlaylistViewItem.description.getText(), composer, 196608);
                    // Focus is requested through the same focusRequester handed to the fields
                    // above.
                    CourseChartKt.RequestFocusOnStart(focusRequester, 0L, composer, 6, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
