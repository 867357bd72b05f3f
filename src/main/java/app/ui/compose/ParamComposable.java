/*
 * Packs up to four arguments, an action lambda and two int values into one Function2, so that a
 * chosen composable can be called later with only a Composer. Each constructor either fixes kind
 * or takes it from its last parameter, and spreads its arguments over firstArg to fourthArg in its
 * own order. invoke casts the slots back for the selected kind and calls the matching screen, row,
 * sheet, dialog, selector or panel composable, placing onAction in that callee's action position.
 * Most kinds OR 1 into changedFlags, pass the result through updateChangedFlags and hand
 * defaultFlags on last; kinds 2 and 4 swap the roles of the two ints.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import arguments.ComposableArgument;

import codec.CollectionItem;

import collection.CollectionItemsKt;

import collectionmodel.JCollectionItem;

import controls.ControlState;
import controls.ControlsKt;

import dialogs.DialogsKt;

import g0.u1_2;

import androidx.compose.runtime.Composer;

import items.ItemState;

import itemsui.ItemsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import media.MediaScreenKt;

import options.ItemOptions;

import overlay.BottomSheetArgs;

import panels.PanelKt;

import playbackspeed.PlaybackSpeedKt;
import playbackspeed.PlaybackSpeedState;

import sheet.CollectionSheetKt;


public final class ParamComposable implements Function2 {
    /**
     * Values 0 to 7 each have a case; any other value leaves the switch and reaches the Panel call
     * after it.
     */
    public final int kind;

    /**
     * The trailing argument of most callees; in kinds 2 and 4 it is the value turned into the flag
     * argument instead.
     */
    public final int defaultFlags;
    public final Object firstArg;
    /**
     * Usually ORed with 1 and passed through updateChangedFlags; kinds 2 and 4 pass it as an
     * ordinary int argument.
     */
    public final int changedFlags;
    public final Function0 onAction;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Generic form with kind taken from i11: obj, function0, argument, obj2 and obj3 go to
     * secondArg, onAction, fourthArg, firstArg and thirdArg respectively, and the casts in invoke
     * decide what each must hold.
     */
    public ParamComposable(Object obj, Function0 function0, ComposableArgument argument, Object obj2, Object obj3, int i2, int i10, int i11) {
        this.kind = i11;

        this.secondArg = obj;
        this.onAction = function0;
        this.fourthArg = argument;
        this.firstArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = i2;
        this.defaultFlags = i10;
    }


    /**
     * Second generic form: the Modifier lands in secondArg, which kinds 1 and 7 and the Panel
     * fallthrough cast to Modifier; obj goes to fourthArg and function02 to firstArg.
     */
    public ParamComposable(Modifier modifier2, Object obj, Function0 function0, Function0 function02, Object obj2, int i2, int i10, int i11) {
        this.kind = i11;

        this.secondArg = modifier2;
        this.onAction = function0;
        this.firstArg = function02;
        this.thirdArg = obj2;
        this.fourthArg = obj;
        this.changedFlags = i2;
        this.defaultFlags = i10;
    }
    /**
     * Kind 4: i2 is stored in changedFlags but reaches PlaybackSpeedSelector as a plain int, while
     * i10 becomes the flag value.
     */
    public ParamComposable(Modifier modifier2, Function1 function1, int i2, List list, PlaybackSpeedState h_2Var, Function0 function0, int i10) {
        this.kind = 4;

        this.secondArg = modifier2;
        this.fourthArg = function1;
        this.changedFlags = i2;
        this.firstArg = list;
        this.thirdArg = h_2Var;
        this.onAction = function0;
        this.defaultFlags = i10;
    }

    public ParamComposable(String str, String str2, Function2 function2, Function0 function0, m2.f_2 f_2Var, int i2, int i10) {
        this.kind = 0;

        this.secondArg = str;
        this.fourthArg = str2;
        this.firstArg = function2;
        this.onAction = function0;
        this.thirdArg = f_2Var;
        this.changedFlags = i2;
        this.defaultFlags = i10;
    }
    public ParamComposable(String str, Function0 function0, ControlState h_2Var, Modifier modifier2, String str2, int i2, int i10) {
        this.kind = 5;

        this.secondArg = str;
        this.onAction = function0;
        this.firstArg = h_2Var;
        this.thirdArg = modifier2;
        this.fourthArg = str2;
        this.changedFlags = i2;
        this.defaultFlags = i10;
    }

    /**
     * Kind 2: i2 is an ordinary int for CollectionItemRow, and i10 is the value turned into flags.
     */
    public ParamComposable(CollectionItem j_2Var, int i2, String str, ItemOptions h_2Var, Function0 function0, String str2, int i10) {
        this.kind = 2;

        this.firstArg = j_2Var;
        this.changedFlags = i2;
        this.secondArg = str;
        this.thirdArg = h_2Var;
        this.onAction = function0;
        this.fourthArg = str2;
        this.defaultFlags = i10;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind)
        {
            case 0:
            {
                String title = (String) this.secondArg;
                String artistName = (String) this.fourthArg;
                Function2 albumArt1 = (Function2) this.firstArg;
                m2.f_2 onOpenWithClick1 = (m2.f_2) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function0 = this.onAction;
                // This is the flag pattern most kinds share; for example, changedFlags 6 becomes 7
                // before updateChangedFlags, and defaultFlags is passed unchanged as the last
                // argument.
                int t22 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.i_2.k(title, artistName, albumArt1, function0, onOpenWithClick1, current$runtime_release, t22, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Modifier modifier2 = (Modifier) this.secondArg;
                // Follows the second generic constructor's layout: fourthArg as a Function1,
                // firstArg as a Function0 and thirdArg as the ItemState, with onAction placed
                // before function0 in the call.
                Function1 onAlbumArtClick = (Function1) this.fourthArg;
                Function0 function0 = (Function0) this.firstArg;
                ItemState state = (ItemState) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ItemsScreenKt.ItemsScreen(modifier2, onAlbumArtClick, this.onAction, function0, state, current$runtime_release, t2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2:
            {
                CollectionItem itemName = (CollectionItem) this.firstArg;
                String modifier2 = (String) this.secondArg;
                ItemOptions function0 = (ItemOptions) this.thirdArg;
                String onRemove = (String) this.fourthArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function02 = this.onAction;
                // Kind 2 reverses the pattern: defaultFlags | 1 becomes the flag value,
                // changedFlags travels as CollectionItemRow's second argument, and no trailing int
                // follows.
                int t2 = ComposeHelpers.updateChangedFlags(this.defaultFlags | 1);
                CollectionItemsKt.CollectionItemRow(itemName, this.changedFlags, modifier2, function0, function02, onRemove, current$runtime_release, t2);
                return Unit.INSTANCE;
            }
            case 3:
            {
                JCollectionItem collectionItemModel = (JCollectionItem) this.secondArg;
                Function0 function0 = (Function0) this.fourthArg;
                BottomSheetArgs bottomSheetArgs = (BottomSheetArgs) this.firstArg;
                Function0 function02 = (Function0) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 isCompilationNoteVisible = this.onAction;
                int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                // onAction is the second argument here, ahead of the fourthArg Function0 and the
                // BottomSheetArgs.
                CollectionSheetKt.CollectionSheet(collectionItemModel, isCompilationNoteVisible, function0, bottomSheetArgs , function02,
                        current$runtime_release, t2,this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 4:
            {
                Modifier modifier2 = (Modifier) this.secondArg;
                Function1 onSelectionChange = (Function1) this.fourthArg;
                List displayValues = (List) this.firstArg;
                PlaybackSpeedState currentIndex = (PlaybackSpeedState) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = this.changedFlags;
                Function0 function0 = this.onAction;
                // Same reversal as kind 2: changedFlags is PlaybackSpeedSelector's third argument,
                // and defaultFlags feeds the flag value.
                int t2 = ComposeHelpers.updateChangedFlags(this.defaultFlags | 1);
                PlaybackSpeedKt.PlaybackSpeedSelector(modifier2, onSelectionChange, i2, displayValues, currentIndex, function0, current$runtime_release, t2);
                return Unit.INSTANCE;
            }
            case 5:
            {
                String startIcon = (String) this.secondArg;
                ControlState function0 = (ControlState) this.firstArg;
                Modifier endIcon = (Modifier) this.thirdArg;
                String modifier2 = (String) this.fourthArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 startText = this.onAction;
                int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ControlsKt.ControlRow(startIcon, startText, function0, endIcon, modifier2, current$runtime_release, t2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 6:
            {
                Function0 function0 = (Function0) this.fourthArg;
                Function0 function02 = (Function0) this.firstArg;
                Function0 function03 = (Function0) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                // secondArg is passed without a cast, as an Object, while the three Function0
                // slots are cast in the order fourthArg, firstArg, thirdArg.
                DialogsKt.ActionDialog(this.secondArg, this.onAction, function0, function02, function03, current$runtime_release, t2, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 7:
            {
                Modifier modifier2 = (Modifier) this.secondArg;
                p4.e_2 fourthValue = (p4.e_2) this.fourthArg;
                Function0 function0 = (Function0) this.firstArg;
                u1_2 scaffoldPadding = (u1_2) this.thirdArg;
                Composer current$runtime_release = (Composer) obj;
                ((Integer) obj2).intValue();
                int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                MediaScreenKt.MediaScreen(modifier2, fourthValue, this.onAction, function0, scaffoldPadding, current$runtime_release, t2, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind outside 0 to 7; the slots are read as the second generic
        // constructor stores them, with onAction passed before the Function1 in the Panel call.
        Modifier modifier2 = (Modifier) this.secondArg;
        Function1 startText = (Function1) this.fourthArg;
        Function0 endText = (Function0) this.firstArg;
        p4.e_2 thirdValue = (p4.e_2) this.thirdArg;
        Composer current$runtime_release = (Composer) obj;
        ((Integer) obj2).intValue();
        int t2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        PanelKt.Panel(modifier2, this.onAction, startText, endText, thirdValue, current$runtime_release, t2, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
