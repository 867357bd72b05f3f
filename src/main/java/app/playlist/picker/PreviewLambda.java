/*
 * Renders one of thirteen Compose bodies from a single (composer, flags) lambda: variant picks the
 * body, and the untyped slots first, second and third carry its inputs. Each constructor either
 * fixes variant or takes it as an argument, and fills the slots in the order that variant's case
 * casts them back. A slot of the wrong type therefore fails with ClassCastException only when
 * invoke runs. Cases 0, 5, 6 and 9 test the flags and may skip to the group end. The rest unbox
 * the flags only to null-check them, then delegate to one composable with fixed changed flags.
 */
package app.playlist.picker;

import android.net.Uri;

import androidx.compose.ui.tooling.PreviewActivity;
import androidx.glance.appwidget.protobuf.a1_2;

import app.dispatch2.ClientOptions;
import app.dalrozo.PlaylistSheetStore;
import app.explore.ExploreViewItem;
import app.feed.items.ButtonBarItem;
import app.flow3.Navigator;
import app.home.components.HomeComponents;
import app.meditation.screen.TalvoVioScreen;
import app.meditation.settings.TalvoVioViewItem;
import app.navigation4.BottomSheetNavigationViewModel;
import app.navigation9.FragmentHost;
import app.pack.MultiLambda;
import app.pack.PackItem;
import app.profile.ProfileEventNavigator;
import app.search3.SearchItem;
import app.ui.lazy.OnPositionedSetter;
import app.ui.motion.ThumbnailHeader;

import composehost.BottomSheetHost;
import composehost.PreviewInvoker;

import dimens.Dimensions;
import dimens.LocalDimensions;

import divider.HorizontalDivider;

import effects.ScrollEffect;

import exploreui.ExploreSection;

import graphics.ColorValue;

import images.ImageHeader;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.BoxLayouts;
import layout.PaddingModifiers;
import layout.SizeModifiers;

import lists.ListFactory;

import measure.LayoutUtils;
import androidx.compose.ui.layout.MeasurePolicy;

import navhost.NavHostController;

import navigation.NavControllerHelper;


import androidx.compose.ui.node.ComposeUiNode;


import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams;

import picker.PickerModel;

import player.interlude.PlayerInterludeViewItem;

import presentation.PresentationUtils;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import runtime.EmptyMarker;
import runtime.IntState;

import screens.ScreenContent;

import sheet.SheetContent;

import ui.Alignment;
import ui.ComposedModifier;
import androidx.compose.ui.Modifier;

// Composable lambda whose body is chosen by the variant passed at construction.
public final class PreviewLambda implements Function2 {
    /**
     * Chooses the case in invoke; 0 to 11 have their own cases, and any other value, negative ones
     * included, takes the default search-row body.
     */
    public final int variant;
    /**
     * Meaning depends on variant: for example a Function0 in case 0, a String title in cases 2 and
     * 3, and a Modifier in case 11 and the default.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Variant 0, with the slots in the order case 0 casts them: the Function0 in first, the
     * PickerModel in second and the Function2 in third.
     */
    public PreviewLambda(Function0 function0, Function2 function2, PickerModel model) {
        this.variant = 0;
        this.first = function0;
        this.second = model;
        this.third = function2;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int variant = this.variant;
        // Sentinel that rememberedValue returns when nothing has yet been stored at this position
        // in the composition.
        EmptyMarker empty = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        boolean falseValue = false;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    Function0 function = (Function0) first;
                    PickerModel model = (PickerModel) second;
                    Function2 function1 = (Function2) third;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) flagsObj;
                    // Parameters count as changed unless the low two bits of the flags equal 2:
                    // flags 2 gives false, while 0, 1 or 3 give true; bit 0 goes to shouldExecute
                    // separately.
                    boolean changed = (intValue & 3) != 2 ? true : falseValue;
                    int forced = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    // When it declines, skipToGroupEnd keeps the earlier output instead of running
                    // the body again.
                    if (composerImpl.shouldExecute(changed, forced)) {
                        HorizontalDivider.render(null, 0L, 0.0F, null, composer, 0, 15);
                        // Uses | rather than || so every changed check runs and records its input
                        // in the composer, instead of stopping at the first change.
                        boolean invalid = composerImpl.changed(modifier) | composerImpl.changed(function) | composerImpl.changedInstance(model) | composerImpl.changed(function1);
                        Object remembered = composerImpl.rememberedValue();
                        // Built on first composition or after any input change, then stored, so
                        // later recompositions with the same inputs reuse the same MultiLambda.
                        if (invalid || remembered == empty) {
                            remembered = new MultiLambda(function, function1, model);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // Only the remembered content lambda is supplied; every other list
                        // argument is null or false.
                        ListFactory.lazyList(null, null, null, false, null, null, null, false, null, (Function1) remembered, composer, 0, 511);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Keeps no state of its own. The flags are unboxed only to reject null, and
                    // changedFlags(1) is passed in their place, so the host gets the same flags
                    // whatever the caller sent.
                    BottomSheetNavigationViewModel viewModel = (BottomSheetNavigationViewModel) first;
                    ClientOptions options = (ClientOptions) second;
                    BottomSheetNavigationParams params = (BottomSheetNavigationParams) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    BottomSheetHost.content(viewModel, options, params, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Needs a store object in second, so this variant can't come from the
                    // constructor whose second parameter is a String.
                    String title = (String) first;
                    PlaylistSheetStore store = (PlaylistSheetStore) second;
                    ProfileEventNavigator navigator = (ProfileEventNavigator) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    SheetContent.render(title, store, navigator, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Second must be an Integer, so this variant is built with the general
                    // five-argument constructor.
                    String title = (String) first;
                    Integer icon = (Integer) second;
                    ColorValue color = (ColorValue) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    HomeComponents.iconTitleRow(title, icon, color, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // The Uri constructor puts the Uri in second, between the two Function0
                    // callbacks in first and third.
                    Uri uri = (Uri) second;
                    Function0 function = (Function0) first;
                    Function0 function1 = (Function0) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    PresentationUtils.ShowCloseableOverlay(uri, function, function1, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Filled by the three-argument constructor that fixes variant 5.
                    PlayerInterludeViewItem item = (PlayerInterludeViewItem) second;
                    Function1 function = (Function1) third;
                    Function0 function1 = (Function0) first;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) flagsObj;
                    // Same skip test as case 0: changed is false only when the low two bits of the
                    // flags are 2.
                    boolean changed = (intValue & 3) != 2;
                    int forced = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, forced)) {
                        Modifier fillModifier = SizeModifiers.fillMax(modifier, 1.0F);
                        MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.CENTER, false);
                        // The compound key hash is folded to an int so that it can be written onto
                        // the node opened below.
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, fillModifier);
                        ComposeUiNode.Companion.COMPANION.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Opens a reusable node: it is created from the ComposeUiNode constructor
                        // while inserting and reused otherwise, and every setter below writes into
                        // it before endNode closes it.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Each set writes one value to the current node through the matching
                        // ComposeUiNode setter, so these calls must stay between the node start
                        // and endNode.
                        ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeHelpers.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeHelpers.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeHelpers.applyDefault(composer, ComposeUiNode.Companion.DEFAULT_SETTER);
                        ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // The inner row is made scrollable, then padded horizontally by the
                        // horizontalPadding from LocalDimensions, with no vertical padding.
                        Modifier scrollModifier = ListFactory.scrollable(modifier, a1_2.K0(composer), new ScrollEffect(23), composer, 6);
                        CompositionLocal dimensionsLocal = LocalDimensions.LOCAL;
                        ScreenContent.interludeRow(PaddingModifiers.paddingSymmetric(scrollModifier, ((Dimensions) ((Composer) composer).consume(dimensionsLocal)).horizontalPadding, 0.0F, 2), item, function, function1, composer, 0);
                        // Closes the node opened by startReusableNode; the two calls must stay
                        // balanced.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // first and second name the class and the method handed to PreviewInvoker,
                    // with the argument array in third; a null array fails at args.length.
                    String className = (String) first;
                    String methodName = (String) second;
                    Object[] args = (Object[]) third;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) flagsObj;
                    int previewFlag = PreviewActivity.b;
                    boolean changed = (intValue & 3) != 2;
                    int forced = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    // Same skip test as case 0, using the low two bits of the flags.
                    if (composerImpl.shouldExecute(changed, forced)) {
                        // Copying every element passes the supplied arguments to the preview
                        // target.
                        PreviewInvoker.invokeComposable(className, methodName, composer, Arrays.copyOf(args, args.length));
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    TalvoVioViewItem item = (TalvoVioViewItem) first;
                    Function1 function = (Function1) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    TalvoVioScreen.render(item, function, function1, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    FragmentHost host = (FragmentHost) first;
                    Navigator navigator = (Navigator) second;
                    NavHostController controller = (NavHostController) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    NavControllerHelper.navigate(host, navigator, controller, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The String in second lets this variant come from the constructor whose
                    // second parameter is a String.
                    PackItem packItem = (PackItem) first;
                    String title = (String) second;
                    IntState state = (IntState) third;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) flagsObj;
                    boolean changed = (intValue & 3) != 2 ? true : falseValue;
                    int forced = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, forced)) {
                        // Vertical padding is read from the LocalDimensions composition local, so
                        // it follows whatever Dimensions the enclosing tree provides.
                        Modifier paddedModifier = PaddingModifiers.padding(modifier, ((Dimensions) composerImpl.consume(LocalDimensions.LOCAL)).verticalPadding);
                        Object remembered = composerImpl.rememberedValue();
                        // Remembered with no keys: the OnPositionedSetter is built on first
                        // composition only, so a different IntState passed later still reaches the
                        // setter made for the first one.
                        if (remembered == empty) {
                            remembered = new OnPositionedSetter(state, 10);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // Title and description come from the pack metadata, with the title from
                        // second passed beside them; the two string literals reach ThumbnailHeader
                        // unchanged.
                        ThumbnailHeader.render(LayoutUtils.onPositioned(paddedModifier, (Function1) remembered), packItem.getMetadata().title, packItem.getMetadata().description, title, "introductoryCourseTitle",
                                "pack.metadata", composerImpl, 221184);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Filled by the constructor that fixes variant 10, which puts the Function0 in
                    // first.
                    ExploreViewItem item = (ExploreViewItem) second;
                    ButtonBarItem buttonBar = (ButtonBarItem) third;
                    Function0 function = (Function0) first;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ExploreSection.render(item, buttonBar, function, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Fits the constructor whose second parameter is a String, since the title
                    // sits in second.
                    Modifier itemModifier = (Modifier) first;
                    String title = (String) second;
                    Uri uri = (Uri) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    ImageHeader.render(itemModifier, title, uri, composer, ComposeHelpers.changedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for 12 and for any other value outside 0 to 11.
                    Modifier itemModifier = (Modifier) first;
                    Function1 function = (Function1) second;
                    SearchItem searchItem = (SearchItem) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) flagsObj).getClass();
                    // Unlike the other delegating cases, this one passes changedFlags(7).
                    ScreenContent.searchRow(itemModifier, function, searchItem, composer, ComposeHelpers.changedFlags(7));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes variant 4; the trailing int is not read.
     */
    public PreviewLambda(Uri uri, Function0 function0, Function0 function02, int i) {
        this.variant = 4;
        this.second = uri;
        this.first = function0;
        this.third = function02;
    }

    /**
     * Takes variant from the caller; suits cases whose second slot holds a String, such as 6, 9
     * and 11.
     */
    public PreviewLambda(Object first, String str, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = str;
        this.third = third;
    }

    /**
     * Fixes variant 5, placing the item, the Function1 and the Function0 where case 5 casts them.
     */
    public PreviewLambda(PlayerInterludeViewItem playerInterludeViewItem, Function1 function1, Function0 function0) {
        this.variant = 5;
        this.second = playerInterludeViewItem;
        this.third = function1;
        this.first = function0;
    }

    /**
     * Fixes variant 10; the trailing int is not read.
     */
    public PreviewLambda(ExploreViewItem exploreViewItem, ButtonBarItem buttonBarItem, Function0 function0, int i) {
        this.variant = 10;
        this.second = exploreViewItem;
        this.third = buttonBarItem;
        this.first = function0;
    }

    /**
     * General form: variant picks the case and the int after first is not read, so the caller must
     * put each slot's type where that case casts it.
     */
    public PreviewLambda(Object first, int i, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
