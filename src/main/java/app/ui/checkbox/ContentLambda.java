/*
 * Adapts one of four composable calls to the two-argument Function2 form Compose uses for content,
 * with caseId choosing which call runs when invoke receives a Composer and a changed-flags
 * Integer. Cases 0 and 1 and the default branch forward the two stored objects and the two
 * booleans to another composable: CheckboxKt.boolCheckmarkIcon, ComposeUtils.communityCheckboxRow
 * or CarouselCardKt.CarouselPlayOverlay. Case 2 builds a layout inline instead. It emits an outer
 * box filled with the background colour, a middle column holding an optional logo header, and an
 * inner column into which the stored ComposableLambda is emitted.
 */
package app.ui.checkbox;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.glance.appwidget.protobuf.a1_2;

import app.carousel2.CarouselCardKt;
import app.carousel.CarouselOverlayState;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;

import app.functions.CommonUtils;
import app.functions.ModifierOps;

import app.graphics.ContentAlignment;
import app.graphics.CourseRepository;

import app.lambdas.ShapeGroup;

import app.layout.Arrangements;
import app.layout.BoxLayouts;
import app.layout.BoxMeasurePolicyFactory;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.ColumnMeasurePolicy;
import app.layout.LayoutHelper;
import app.layout.ModifierHelper;
import app.layout.VerticalArrangement;

import app.lists.ListFactory;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import app.modifier.ComposedModifier;
import app.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeUpdater;

import app.resources.ComposeFunctions;

import app.ui.compose5.ComposeUtils;



import androidx.compose.runtime.Applier;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;

import app.theme.ColorLocals;
import app.theme.ThemeColors;

import ui.wrappers2.ResultBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    /**
     * Selects the branch in invoke. The two typed constructors fix it at 0 or 2, and the general
     * constructor takes it from its last argument, so case 1 and the default branch can only be
     * reached through that constructor.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean selected;
    /**
     * primary and secondary are untyped so that each case can cast them to what it needs. The
     * pairs are a Modifier and a String in case 0, a Function1 and a Function0 in case 1, a
     * Modifier and a ComposableLambda in case 2, and an overlay state and a result in the default
     * branch. A mismatched pair fails with ClassCastException in invoke.
     */
    public final /* synthetic */ Object primary;
    public final /* synthetic */ Object secondary;

    /**
     * General constructor that serves every case; the int passed before the case id is not stored.
     */
    public /* synthetic */ ContentLambda(Object obj, Object obj2, boolean z, boolean z2, int i, int i2) {
        this.caseId = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.enabled = z;
        this.selected = z2;
    }

    public ContentLambda(Modifier primary, boolean enabled, boolean selected, String secondary, int i) {
        this.caseId = 0;
        this.primary = primary;
        this.enabled = enabled;
        this.selected = selected;
        this.secondary = secondary;
    }

    public ContentLambda(boolean enabled, Modifier primary, boolean selected, ComposableLambda secondary) {
        this.caseId = 2;
        this.enabled = enabled;
        this.primary = primary;
        this.selected = selected;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseId) {
            case 0: {
                final Modifier p02 = (Modifier) this.primary;
                String str2 = (String) this.secondary;
                ((Integer) p1).intValue();
                // The incoming Integer is only unboxed, so a null would throw. The callee gets a
                // fresh value from updateChangedFlags(1) instead, as in case 1.
                int $dirty = ComposeHelpers.updateChangedFlags(1);

                CheckboxKt.boolCheckmarkIcon(p02, this.enabled, this.selected, str2, (Composer) p0, $dirty);

                return Unit.INSTANCE;
            }

            case 1: {
                Function1 function1 = (Function1) this.primary;
                Function0 function0 = (Function0) this.secondary;
                ((Integer) p1).intValue();
                int i = ComposeHelpers.updateChangedFlags(1);
                ComposeUtils.communityCheckboxRow(function1, function0, this.enabled, this.selected, (Composer) p0, i);
                return Unit.INSTANCE;
            }

            case 2: {
                Modifier p3 = (Modifier) this.primary;
                ComposableLambda composableLambda = (ComposableLambda) this.secondary;
                int $changed = ((Integer) p1).intValue();

                // The low two bits of $changed decide whether the body may be skipped. For
                // $changed = 6 they are 2, so shouldCompose is false and the composer may skip.
                // For 7 they are 3, so the body must run. forceFlag keeps only the lowest bit.
                boolean shouldCompose = ($changed & 3) != 2;
                int forceFlag = $changed & 1;
                Composer $composer = (Composer) p0;
                Applier applier = $composer.applier;

                // When the composer reports there is nothing to do, the else branch calls
                // skipToGroupEnd, which keeps the nodes emitted last time.
                if ($composer.changed(forceFlag, shouldCompose)) {
                    long backgroundColor = ((ThemeColors) $composer.consume(ColorLocals.colors)).backgroundColor();
                    CourseRepository shapes = ContentAlignment.defaultShape;
                    Modifier.Companion companion = Modifier.Companion;
                    // The outer box is painted with the theme background in the default shape.
                    // That modifier then goes with enabled and ShapeGroup(12) through
                    // ListFactory.createModifier and is finally combined with the fill modifier.
                    Modifier $this$fillShape = ModifierOps.fillShape(companion, backgroundColor, shapes);
                    ShapeGroup function12 = new ShapeGroup(12);
                    Modifier f = ListFactory.createModifier($this$fillShape, this.enabled, function12, $composer, 0)
                            .then(ModifierHelper.fillModifier);
                    MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxStart, false);
                    // The compound key hash and the current local map are captured before
                    // startNode. This lets the new node record its position in the composition and
                    // the locals it sees.
                    int hash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier it2 = ComposedModifier.materialize($composer, f);
                    NodeFactory constructor = ComposeUiNode.Companion.getConstructor();
                    // Each of the three nodes follows the same order: startNode, then createNode
                    // on first insertion or useNode on recomposition to reuse the existing node,
                    // then the setters for measure policy, locals, key hash, update listener and
                    // modifier. Skipping createNode while inserting would leave the setters with
                    // no node to write to.
                    $composer.startNode();

                    if ($composer.inserting) {
                        $composer.createNode(constructor);

                    } else {
                        $composer.useNode();
                    }

                    // The setter and listener objects fetched here are reused for the two nested
                    // nodes below.
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeHelpers.set($composer, measurePolicy, setMeasurePolicy);
                    NodeSetter setCompositionContext = ComposeUiNode.Companion.setCompositionContext;
                    ComposeHelpers.set($composer, compositionLocalMap, setCompositionContext);
                    NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeHelpers.set($composer, Integer.valueOf(hash), setCompositeKeyHash);
                    NodeUpdater setUpdateListener = ComposeUiNode.Companion.setUpdateListener;
                    ComposeHelpers.setUpdate($composer, setUpdateListener);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeHelpers.set($composer, it2, setModifier);

                    HorizontalAlignment logoAlignment = Alignments.logoColumn;
                    VerticalArrangement arrangement = Arrangements.column;
                    // The middle column stacks the header above the content using
                    // Arrangements.column and Alignments.logoColumn, and receives 48 as its
                    // changed flags. It gets a bare Modifier.Companion, so it adds no styling of
                    // its own.
                    ColumnMeasurePolicy columnPolicy = BoxMeasurePolicyFactory.create(arrangement, logoAlignment, $composer, 48);
                    int i4 = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                    Modifier f2 = ComposedModifier.materialize($composer, companion);
                    $composer.startNode();

                    if ($composer.inserting) {
                        $composer.createNode(constructor);

                    } else {
                        $composer.useNode();
                    }

                    ComposeHelpers.set($composer, columnPolicy, setMeasurePolicy);
                    ComposeHelpers.set($composer, compositionLocalMap2, setCompositionContext);
                    CommonUtils.applyTwoDescriptors(i4, $composer, setCompositeKeyHash, $composer, setUpdateListener);
                    ComposeHelpers.set($composer, f2, setModifier);

                    // When a1_2.K0 returns true for this composer, a header is emitted. It
                    // consists of a spacer sized md3Size, the logo drawable at size 60 with no
                    // content description, and a spacer padded by mdSize. Otherwise no header is
                    // emitted.
                    if (a1_2.K0($composer)) {
                        // The two branches open replace groups with different keys so the composer
                        // can tell the header from its absence. Both groups are closed by the
                        // single endReplaceGroup that follows the if.
                        $composer.startReplaceGroup(-2017432575);

                        CompositionLocal dimensionsLocal = ShapeDefaults.defaultShapes;
                        LayoutHelper.Spacer(
                                $composer,
                                ModifierHelper.size(companion, ((CustomDimensions) $composer.consume(dimensionsLocal)).md3Size)
                        );

                        // Logo
                        Modifier iconModifier = ModifierHelper.size(companion, 60);

                        ModifierOps.image(
                                ComposeFunctions.painterResource(org.quasania.android.R.drawable.ic_wakingup_logo, $composer, 0),
                                null,
                                iconModifier,
                                null,
                                null,
                                0.0f,
                                null,
                                $composer,
                                440,
                                120
                        );

                        CustomDimensions appDimensions = (CustomDimensions) $composer.consume(dimensionsLocal);
                        Modifier $this$toolbar = LayoutHelper.paddingAll(companion, appDimensions.mdSize);

                        LayoutHelper.Spacer($composer, $this$toolbar);

                    } else {
                        $composer.startReplaceGroup(-2019428851);
                    }

                    $composer.endReplaceGroup();
                    // This group wraps the choice of content modifier and is closed only after
                    // whichever inner branch ran has closed its own group.
                    $composer.startReplaceGroup(-896345931);

                    Modifier contentModifier;
                    // The same condition is checked again. When it is true, the content is capped
                    // at width 560 and padded in two steps, first lgSize and then 1200, both
                    // passed as the fourth padding value. When it is false, the content takes
                    // weight 1.
                    if (a1_2.K0($composer)) {
                        $composer.startReplaceGroup(1526396335);
                        contentModifier = ModifierHelper.paddingFromEdges(
                                LayoutHelper.paddingEdges(
                                        ModifierHelper.widthIn(p3, 560),
                                        0.0f,
                                        0.0f,
                                        0.0f,
                                        ((CustomDimensions) $composer.consume(ShapeDefaults.defaultShapes)).lgSize,
                                        7
                                ),
                                0.0f,
                                0.0f,
                                0.0f,
                                1200,
                                7
                        );

                        $composer.endReplaceGroup();

                    } else {
                        $composer.startReplaceGroup(1526619039);
                        $composer.endReplaceGroup();
                        contentModifier = ModifierHelper.weight(p3, 1.0f);
                    }

                    $composer.endReplaceGroup();
                    ShapeGroup function13 = new ShapeGroup(13);

                    // The inner column passes selected with ShapeGroup(13) to createModifier, just
                    // as the outer box passes enabled with ShapeGroup(12).
                    Modifier f3 = ListFactory.createModifier(contentModifier, this.selected, function13, $composer, 0);
                    ColumnMeasurePolicy columnPolicy2 = BoxMeasurePolicyFactory.create(arrangement, Alignments.contentColumn, $composer, 0);
                    int i6 = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
                    Modifier it4 = ComposedModifier.materialize($composer, f3);

                    $composer.startNode();

                    if ($composer.inserting) {
                        $composer.createNode(constructor);

                    } else {
                        $composer.useNode();
                    }

                    ComposeHelpers.set($composer, columnPolicy2, setMeasurePolicy);
                    ComposeHelpers.set($composer, compositionLocalMap3, setCompositionContext);
                    CommonUtils.applyTwoDescriptors(i6, $composer, setCompositeKeyHash, $composer, setUpdateListener);
                    ComposeHelpers.set($composer, it4, setModifier);

                    Integer i7 = 6;
                    // The stored content is emitted inside the innermost column, with
                    // BoxScope.instance as its receiver and 6 as its changed flags.
                    composableLambda.invoke(BoxScope.instance, $composer, i7);
                    // The three endNode calls close the inner column, the middle column and the
                    // outer box in that order, innermost first. They match the three startNode
                    // calls, and leaving one out would keep a node open.
                    $composer.endNode();
                    $composer.endNode();
                    $composer.endNode();

                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                CarouselOverlayState overlayState = (CarouselOverlayState) this.primary;
                ResultBase result = (ResultBase) this.secondary;
                ((Integer) p1).intValue();
                // The overlay receives updateChangedFlags(3073) rather than the value 1 that cases
                // 0 and 1 pass.
                int $composer1 = ComposeHelpers.updateChangedFlags(3073);

                CarouselCardKt.CarouselPlayOverlay(overlayState, result, this.enabled, this.selected, (Composer) p0, $composer1);
                return Unit.INSTANCE;
            }
        }
    }
}
