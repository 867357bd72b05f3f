/*
 * Holds a kind number and up to five captured values. When Compose invokes it with a Composer and
 * an Integer of changed flags, it casts those values to the types one screen or widget needs and
 * calls that renderer. Each constructor fills the five slots in the order its case later reads
 * them, so a constructor and its case must agree on which slot holds what. Some cases pass a fixed
 * flag value from ComposeHelpers.updateChangedFlags; others test the incoming flags, may skip via
 * skipToGroupEnd, and remember callbacks in the composer's slot table between compositions.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

import app.functions.CommonUtils;

import android.content.Context;
import android.net.Uri;

import app.functions2.ThresholdObserver;

import app.confirmationcode.NavigationEffectHandler;
import app.confirmationcode.ConfirmationCodeViewModel;

import app.network.plugins.PlayerOverlayViewItem;

import brilanex.BrilaNexViewItem;

import app.task2.UiHelpers;

import app.favorites.FavoriteItem;

import app.widget.tab.WidgetTabViewModel;

import app.source.RenameContentViewModel;
import app.source.ContentSource;

import g0.ModifierHelper;
import g0.BoxLayouts;
import g0.LayoutHelper;

import quavevia.WidgetPinnedViewItem;

import app.di4.SubscriptionDetailsViewItem;

import app.caldelix.postplay.PostDayEventHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.quote.dialog.QuoteDialogViewModel;

import org.quasania.presentation.analytics.NavigationSource;
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior;
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource;
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource;

import kotlinx.coroutines.CoroutineScope;

import app.pack.PackViewModel;
import app.pack.NavigationEventHandler;

import app.dorlenix.CaldeLixViewModel;

import x2.LayoutUtils;
import androidx.compose.ui.layout.MeasurePolicy;

import xr.ListFactory;

import app.graphics.AnimationSpeed;



import app.navigation.mapper.NavigationEventMapper;

import app.navigation2.NavigationCallback;

import app.flow3.Navigator;

import app.screenshot.ScreenshotRequest;

import app.ui.compose7.ScreenRenderers;

import app.ui.compose8.PlayerScreens;

import app.ui.text.IconSource;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import app.ui.helpers.UiUtils;

import app.ui.actions2.TintProvider;
import app.ui.actions2.ComposeButtonsKt;

import app.content.ui.ContentScreensKt;

import app.rename.ui.RenameContentScreenKt;

import app.sync.TabBarWidget;

import app.playlist.ui.PlaylistEditorKt;

import ui.iconbutton.IconButtonKt;

import author.viewmodel.AuthorDetailsScreenViewItem;

import playlist.dialog.NewPlaylistViewItem;

import app.dalrozo.DalroZoViewItem;

import app.practice.settings.Session;

import app.interlude.NorvoNexViewItem;

import player.interlude.InterludePresenter;

import app.onboarding6.PageList;

import androidx.compose.foundation.pager.PagerState;

import app.feedback.ProfileSyncCallback;

import rc.NavigationHelpers;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import u20.ResolveHelper;

import l20.QuaveViaScreens;

import runtime.state.RetainedStateHolder;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.ComposedModifierKt;


import androidx.compose.ui.node.ComposeUiNode;


import app.events2.ScreenLabel;

import dv0.PlaylistEvent;

import pb.ModalBottomSheet;

import ps0.FavoritesScreen;

import ik.ContinueClickAction;

/**
 * Composable lambda holder: {@code kind} selects which screen is rendered with the five captured values.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the switch branch in invoke. Because it is final, one instance always renders the
     * same screen; a value without its own case, such as 22, reaches the default branch.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind: captured1, for example, is a String label in cases
     * 9, 12, 14 and 18 but the first callback in case 1, so the casts in invoke define the
     * expected runtime types.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * The leading int is not stored; kind comes second and the five values keep the order given.
     * Values whose runtime types do not match the casts in the matching case make invoke throw
     * ClassCastException.
     */
    public ComposeLambdaDispatcher(int ignored, int kind, Object value1, Object value2, Object value3, Object value4, Object value5) {
        this.kind = kind;
        captured1 = value1;
        captured2 = value2;
        captured3 = value3;
        captured4 = value4;
        captured5 = value5;
    }

    /**
     * Entry point that Compose calls with the Composer and the changed-flags Integer. The fields
     * are copied to locals once, one case casts and renders them, and every branch returns
     * Unit.INSTANCE to satisfy the Function2 contract seen from Kotlin.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // This is the sentinel that rememberedValue returns for a slot never written; case 8, case
        // 17, case 21 and the default branch compare against it to detect their first composition
        // at this position.
        Object emptyKey = Composer.Companion.getEmpty();
        // Stays false throughout, so each "? true : fallback" test below reduces to the plain
        // comparison in front of it.
        boolean fallback = false;
        Object captured5 = this.captured5;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (kind) {
            case 0:
                {
                    String text = (String) captured1;
                    String secondText = (String) captured2;
                    ConfirmationCodeSource source = (ConfirmationCodeSource) captured3;
                    ConfirmationCodeViewModel viewModel = (ConfirmationCodeViewModel) captured4;
                    NavigationEffectHandler handler = (NavigationEffectHandler) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming flags are not forwarded. The getClass call above only forces
                    // the cast, throwing if the argument is null or not an Integer; the renderer
                    // instead receives updateChangedFlags(1).
                    ListFactory.renderConfirmationCode(text, secondText, source, viewModel, handler, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onFirst = (Function0) captured1;
                    Function0 onSecond = (Function0) captured2;
                    Function0 onThird = (Function0) captured3;
                    Function0 onFourth = (Function0) captured4;
                    PlayerOverlayViewItem item = (PlayerOverlayViewItem) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    NavigationHelpers.renderPlayerOverlay(onFirst, onSecond, onThird, onFourth, item, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Renders a slider whose two float inputs are read live from the captured State
            // objects.
            case 2:
                {
                    BrilaNexViewItem viewItem = (BrilaNexViewItem) captured1;
                    Function0 onFirst = (Function0) captured2;
                    Function0 onSecond = (Function0) captured3;
                    State firstState = (State) captured4;
                    State secondState = (State) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    // With changedValue 2, 2 & 3 equals 2, so condition is false and shouldExecute
                    // may let the composer skip. With 3 or 0 the masked value is not 2, so
                    // condition is true. Bit 0 goes separately as flag.
                    boolean condition = (changedValue & 3) != 2 ? true : fallback;
                    int flag = 1 & changedValue;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(condition, flag)) {
                        // Calling getValue on both State objects inside composition registers
                        // snapshot reads, so a change to either state invalidates and reruns this
                        // scope. The Number cast accepts any boxed numeric type before floatValue.
                        ResolveHelper.renderSlider(viewItem, onFirst, onSecond, ((Number) firstState.getValue()).floatValue(), ((Number) secondState.getValue()).floatValue(), composer, 0);
                    } else {
                        // Leaves the previously emitted group untouched when shouldExecute reports
                        // nothing to recompose.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BrilaNexViewItem viewItem = (BrilaNexViewItem) captured1;
                    Function0 onFirst = (Function0) captured2;
                    Function0 onSecond = (Function0) captured3;
                    Function0 onThird = (Function0) captured4;
                    Function0 onFourth = (Function0) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ResolveHelper.renderActions(viewItem, onFirst, onSecond, onThird, onFourth, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String label = (String) captured1;
                    WidgetTabViewModel tabViewModel = (WidgetTabViewModel) captured2;
                    NavigationEventMapper eventMapper = (NavigationEventMapper) captured3;
                    ComposableLambda content = (ComposableLambda) captured4;
                    Function1 onSelected = (Function1) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The ComposableLambda is passed through as content for the tab bar. The flag
                    // value here is fixed and not derived from changedArg, like the other cases
                    // that call updateChangedFlags.
                    TabBarWidget.tabBar(label, tabViewModel, eventMapper, content, onSelected, composer, ComposeHelpers.updateChangedFlags(3073));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Reads the view model from captured2 and the name from captured1, which is
                    // where the dedicated rename constructor stores them, crossing the order of
                    // its parameters.
                    RenameContentViewModel viewModel = (RenameContentViewModel) captured2;
                    String name = (String) captured1;
                    ContentSource source = (ContentSource) captured3;
                    RenameContentFinishBehavior behavior = (RenameContentFinishBehavior) captured4;
                    ScreenLabel screenLabel = (ScreenLabel) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    RenameContentScreenKt.RenameContent(viewModel, name, source, behavior, screenLabel, composer, ComposeHelpers.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Function0 onFirst = (Function0) captured1;
                    Function0 onSecond = (Function0) captured2;
                    Function1 onThird = (Function1) captured3;
                    Function1 onFourth = (Function1) captured4;
                    WidgetPinnedViewItem item = (WidgetPinnedViewItem) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Two Function0 and two Function1 callbacks are forwarded in slot order,
                    // together with the pinned item.
                    QuaveViaScreens.renderQuaveVia(onFirst, onSecond, onThird, onFourth, item, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Function0 onFirst = (Function0) captured1;
                    Function0 onSecond = (Function0) captured2;
                    Function0 onThird = (Function0) captured3;
                    Function0 onFourth = (Function0) captured4;
                    SubscriptionDetailsViewItem item = (SubscriptionDetailsViewItem) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // This call is qualified as app.support2.UiHelpers because the imported
                    // UiHelpers from app.task2 is a different class, used in case 10.
                    app.support2.UiHelpers.subscriptionScreen(onFirst, onSecond, onThird, onFourth, item, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Session session = (Session) captured1;
                    Function0 onFirst = (Function0) captured2;
                    Function0 onSecond = (Function0) captured3;
                    Function0 onThird = (Function0) captured4;
                    Function0 onFourth = (Function0) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    boolean condition = (changedValue & 3) != 2 ? true : fallback;
                    int flag = 1 & changedValue;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(condition, flag)) {
                        // The bitwise | makes all three changed calls run on every pass. Each call
                        // records its value in the next slot, so a short-circuit || would skip
                        // slot updates and misalign the rememberedValue read that follows.
                        boolean changedAny = composerImpl.changed(onFirst) | composerImpl.changed(onSecond) | composerImpl.changed(onThird);
                        // Reads the slot after the three changed records, so these calls must keep
                        // the same order on every composition.
                        Object callback = composerImpl.rememberedValue();
                        if (changedAny || callback == emptyKey) {
                            // Rebuilt whenever any of the first three handlers is a new instance,
                            // so the sheet never holds a stale lambda. onFourth is not captured in
                            // the callback; it is passed straight to show.
                            callback = new NavigationCallback(onFirst, onSecond, onThird, 26);
                            composerImpl.updateRememberedValue(callback);
                        }
                        // Only session, the remembered callback and onFourth come from the
                        // captures. The callback is cast to Function1 here, so NavigationCallback
                        // must implement it or this cast throws.
                        ModalBottomSheet.show(null, session, (Function1) callback, null, null, null, null, onFourth, false, true, composer, 905969664, 121);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The String in captured1 becomes the fourth argument of renderLabel, while
                    // captured2 holds the enum; the constructor that takes a text parameter stores
                    // the String in that slot.
                    Enum enumValue = (Enum) captured2;
                    Modifier modifier = (Modifier) captured3;
                    AnimationSpeed speed = (AnimationSpeed) captured4;
                    String text = (String) captured1;
                    ComposableLambda content = (ComposableLambda) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ResolveHelper.renderLabel(enumValue, modifier, speed, text, content, composer, ComposeHelpers.updateChangedFlags(27649));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Modifier modifier = (Modifier) captured1;
                    Function0 onFirst = (Function0) captured2;
                    Function0 onSecond = (Function0) captured3;
                    Function1 onThird = (Function1) captured4;
                    DalroZoViewItem item = (DalroZoViewItem) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    UiHelpers.SavedSessionsEditor(modifier, onFirst, onSecond, onThird, item, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Case 11 (a snack bar in its host's theme) is ComposeThemeHost's ThemedSnackBar.
            case 12:
                {
                    // Same slot layout as the favorites constructor: the label read from captured1
                    // is passed last to FavoritesScreen.render.
                    Modifier modifier = (Modifier) captured2;
                    FavoriteItem favorite = (FavoriteItem) captured3;
                    ComposableLambda leading = (ComposableLambda) captured4;
                    ComposableLambda trailing = (ComposableLambda) captured5;
                    String label = (String) captured1;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    FavoritesScreen.render(modifier, favorite, leading, trailing, label, composer, ComposeHelpers.updateChangedFlags(3457));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // The fully qualified cast names the same NorvoNexViewItem type as the import.
                    NorvoNexViewItem item = (app.interlude.NorvoNexViewItem) captured1;
                    Function1 onFirst = (Function1) captured2;
                    Function1 onSecond = (Function1) captured3;
                    Function1 onThird = (Function1) captured4;
                    Function0 onFourth = (Function0) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PlayerScreens.renderNorvoNex(item, onFirst, onSecond, onThird, onFourth, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // The String in captured1 is the fourth argument of renderQuoteDialog; the
                    // view model, handler and screenshot request come from captured2 through
                    // captured4.
                    QuoteDialogViewModel viewModel = (QuoteDialogViewModel) captured2;
                    PostDayEventHandler handler = (PostDayEventHandler) captured3;
                    ScreenshotRequest request = (ScreenshotRequest) captured4;
                    String text = (String) captured1;
                    QuoteAnalyticsSource source = (QuoteAnalyticsSource) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ScreenRenderers.renderQuoteDialog(viewModel, handler, request, text, source, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    String text = (String) captured1;
                    String secondText = (String) captured2;
                    NavigationSource source = (NavigationSource) captured3;
                    PackViewModel viewModel = (PackViewModel) captured4;
                    NavigationEventHandler handler = (NavigationEventHandler) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Same argument shape as case 0 and case 20: two strings, a navigation source,
                    // a view model and a handler.
                    ContentScreensKt.PackScreen(text, secondText, source, viewModel, handler, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Function0 onFirst = (Function0) captured1;
                    Function1 onSecond = (Function1) captured2;
                    Function1 onThird = (Function1) captured3;
                    Function1 onFourth = (Function1) captured4;
                    AuthorDetailsScreenViewItem item = (AuthorDetailsScreenViewItem) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    UiUtils.ViewItemDetails(onFirst, onSecond, onThird, onFourth, item, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Modifier modifier = (Modifier) captured1;
                    MutableState state = (MutableState) captured2;
                    ComposableLambda content = (ComposableLambda) captured3;
                    RetainedStateHolder retainedState = (RetainedStateHolder) captured4;
                    Function0 onClick = (Function0) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    // Written without the ternary, but it gives the same result: false only when
                    // the low two bits equal 2.
                    boolean condition = (changedValue & 3) != 2;
                    int flag = changedValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(condition, flag)) {
                        // The observer is created only when the slot is empty and is never
                        // replaced. No changed check guards it, so if a later composition passes a
                        // different MutableState, the remembered ThresholdObserver still holds the
                        // first one.
                        Object observer = composerImpl.rememberedValue();
                        if (observer == emptyKey) {
                            observer = new ThresholdObserver(state, 22);
                            composerImpl.updateRememberedValue(observer);
                        }
                        // Attaches the remembered observer to the caller's modifier before
                        // materialize, so it becomes part of the node's modifier chain.
                        Modifier observedModifier = LayoutUtils.observeLayout(modifier, (Function1) observer);
                        // Children emitted inside this node are measured by the policy from
                        // BoxLayouts.boxMeasurePolicy with Alignment.defaultAlignment.
                        MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.defaultAlignment, true);
                        // Long.hashCode narrows the composite key hash by XOR-ing its high and low
                        // 32 bits. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                        int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        CompositionLocalMap compositionContext = composerImpl.currentCompositionContext();
                        // Resolves composed modifiers against this composer before the node is
                        // opened, so the node receives a plain modifier chain.
                        Modifier materialized = ComposedModifierKt.materialize(composer, observedModifier);
                        ComposeUiNode.Companion.companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Opens the node group. On first composition at this position (inserting)
                        // a node is built from the factory; otherwise the existing node is reused.
                        // The group must be closed by endNode after the children.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // These setters run after the node is created or reused and before any
                        // child composes, so the node has its measure policy, composition locals,
                        // key hash and modifier when the content runs. The modifier is set after
                        // initialize.
                        ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeHelpers.set(composer, compositionContext, ComposeUiNode.Companion.setCompositionContext);
                        ComposeHelpers.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeHelpers.initialize(composer, ComposeUiNode.Companion.initBlock);
                        ComposeHelpers.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Both children are emitted inside this node in this order: first the
                        // captured content lambda, then the retained holder's content with the
                        // click handler, each with a fixed flag value.
                        content.invoke(composer, Integer.valueOf(0));
                        retainedState.renderContent(onClick, composer, 6);
                        // Closes the node opened by startNode; without it the node group would
                        // stay unbalanced for every later slot read.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Modifier modifier = (Modifier) captured2;
                    IconSource icon = (IconSource) captured3;
                    String label = (String) captured1;
                    Function0 onClick = (Function0) captured4;
                    TintProvider tintProvider = (TintProvider) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    boolean condition = (changedValue & 3) != 2 ? true : fallback;
                    int flag = 1 & changedValue;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(condition, flag)) {
                        // The label from captured1 is the second argument of IconButton; the
                        // modifier is tagged through ModifierHelper before it is passed in.
                        IconButtonKt.IconButton(icon, label, onClick, tintProvider, ModifierHelper.withTag(modifier, 52), composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    InterludePresenter presenter = (InterludePresenter) captured1;
                    Uri uri = (Uri) captured2;
                    Function0 onFirst = (Function0) captured3;
                    Function0 onSecond = (Function0) captured4;
                    Navigator navigator = (Navigator) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The presenter, the Uri, two callbacks and the navigator are forwarded in
                    // slot order.
                    PlayerScreens.renderPlayerScreen(presenter, uri, onFirst, onSecond, navigator, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    String text = (String) captured1;
                    String secondText = (String) captured2;
                    NavigationSource source = (NavigationSource) captured3;
                    CaldeLixViewModel viewModel = (CaldeLixViewModel) captured4;
                    // Qualified with onboarding.flow because the imported NavigationEventHandler
                    // from app.pack is a different type, used in case 15.
                    onboarding.flow.NavigationEventHandler handler = (onboarding.flow.NavigationEventHandler) captured5;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ScreenRenderers.renderCaldeLix(text, secondText, source, viewModel, handler, composer, ComposeHelpers.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    CoroutineScope scope = (CoroutineScope) captured1;
                    PagerState pagerState = (PagerState) captured2;
                    PageList pageList = (PageList) captured3;
                    Function1 onSelect = (Function1) captured4;
                    MutableState state = (MutableState) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    boolean condition = (changedValue & 3) != 2 ? true : fallback;
                    int flag = changedValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(condition, flag)) {
                        // The button label is loaded from the btn_continue string resource during
                        // composition, so it follows the current configuration.
                        String label = com.bumptech.glide.StringResources.loadString(composer, org.quasania.android.R.string.btn_continue);
                        Modifier modifier = ModifierHelper.fillFraction(Modifier.Companion, 1.0F);
                        CompositionLocal shapesLocal = ShapeDefaults.defaultShapes;
                        Composer composerImpl1 = (Composer) composer;
                        // The lgSize value is read twice, for the first and third padding
                        // arguments, with 0 in the second and fourth. Consuming the composition
                        // local ties this scope to it, so a newly provided value recomposes the
                        // button.
                        Modifier paddedModifier = LayoutHelper.padding(modifier, ((CustomDimensions) composerImpl1.consume(shapesLocal)).lgSize, 0.0F, ((CustomDimensions) composerImpl1.consume(shapesLocal)).lgSize, 0.0F, 10);
                        // changedInstance is used for the scope and changed for the other three.
                        // All four run because of the bitwise |, which keeps their slot records
                        // aligned.
                        boolean changedAny = composerImpl.changedInstance(scope) | composerImpl.changed(pagerState) | composerImpl.changed(pageList) | composerImpl.changed(onSelect);
                        Object callback = composerImpl.rememberedValue();
                        if (changedAny || callback == emptyKey) {
                            // The action captures state along with the four checked inputs. state
                            // is not part of the check above, so a new state object alone does not
                            // rebuild the action.
                            ContinueClickAction action = new ContinueClickAction(state, scope, pagerState, pageList, onSelect, 2);
                            composerImpl.updateRememberedValue(action);
                            callback = action;
                        }
                        // Only the padded modifier, the label and the remembered action come from
                        // this scope; the remaining parameters get nulls, false and fixed numbers.
                        ComposeButtonsKt.PrimaryButton(paddedModifier, label, (Function0) callback, null, null, null, false, null, null, composer, 0, 1016);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Covers kind 22, which the playlist constructor sets. Any other kind without a case
            // also lands here, and its captures are cast as shown.
            default:
                {
                    Function0 onConfirm = (Function0) captured1;
                    Function2 onChange = (Function2) captured2;
                    NewPlaylistViewItem item = (NewPlaylistViewItem) captured3;
                    MutableState titleState = (MutableState) captured4;
                    MutableState descriptionState = (MutableState) captured5;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    boolean notSkipped = (changedValue & 3) != 2;
                    int flag = changedValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(notSkipped, flag)) {
                        // Only onChange is checked. titleState and descriptionState are captured
                        // in the callback, but a new instance of either does not rebuild it.
                        boolean changedOnChange = composerImpl.changed(onChange);
                        Object callback = composerImpl.rememberedValue();
                        if (changedOnChange || callback == emptyKey) {
                            callback = new ProfileSyncCallback(onChange, titleState, descriptionState, 1);
                            composerImpl.updateRememberedValue(callback);
                        }
                        // Save availability comes from item.isSaveEnabled, read on each
                        // composition. Note the argument order: the flag value and the composer
                        // come before the two callbacks.
                        PlaylistEditorKt.ActionButtons(0, composer, onConfirm, (Function0) callback, item.isSaveEnabled);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind to 5 and crosses the first two slots, putting the view model in captured2 and the
     * name in captured1, which is where case 5 reads them. The trailing int is not stored.
     */
    public ComposeLambdaDispatcher(RenameContentViewModel viewModel, String name, ContentSource source, RenameContentFinishBehavior behavior, ScreenLabel screenLabel, int ignored) {
        kind = 5;
        captured2 = viewModel;
        captured1 = name;
        captured3 = source;
        captured4 = behavior;
        captured5 = screenLabel;
    }

    /**
     * Keeps the values in order and takes kind from its last argument. It differs from the first
     * constructor only in where kind appears and in having no ignored int.
     */
    public ComposeLambdaDispatcher(Object value1, Object value2, Object value3, Object value4, Object value5, int kind) {
        this.kind = kind;
        captured1 = value1;
        captured2 = value2;
        captured3 = value3;
        captured4 = value4;
        captured5 = value5;
    }

    /**
     * Stores the text, the fourth parameter, in captured1, matching the cases that read a String
     * from that slot. The first int is discarded and the last one is kind.
     */
    public ComposeLambdaDispatcher(Object value2, Object value3, Object value4, String text, Object value5, int ignored, int kind) {
        this.kind = kind;
        captured2 = value2;
        captured3 = value3;
        captured4 = value4;
        captured1 = text;
        captured5 = value5;
    }

    /**
     * Kind 22 has no case of its own, so invoke sends it to the default branch, which draws the
     * playlist editor's action buttons.
     */
    public ComposeLambdaDispatcher(Function0 onConfirm, Function2 onChange, NewPlaylistViewItem item, MutableState titleState, MutableState descriptionState) {
        kind = 22;
        captured1 = onConfirm;
        captured2 = onChange;
        captured3 = item;
        captured4 = titleState;
        captured5 = descriptionState;
    }

    /**
     * Kind 12, with the label stored in captured1, where the favorites case reads it.
     */
    public ComposeLambdaDispatcher(Modifier modifier, FavoriteItem favorite, ComposableLambda leading, ComposableLambda trailing, String label, int ignored) {
        kind = 12;
        captured2 = modifier;
        captured3 = favorite;
        captured4 = leading;
        captured5 = trailing;
        captured1 = label;
    }

    /**
     * Kind 18: the label goes to captured1 and the modifier to captured2, as the icon button case
     * reads them.
     */
    public ComposeLambdaDispatcher(Modifier modifier, IconSource icon, String label, Function0 onClick, TintProvider tintProvider) {
        kind = 18;
        captured2 = modifier;
        captured3 = icon;
        captured1 = label;
        captured4 = onClick;
        captured5 = tintProvider;
    }
}
