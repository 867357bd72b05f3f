/*
 * Holds three callbacks over one shared HitsData selection state, picked by caseId. Case 0 takes a
 * layout's coordinates and returns a rectangle spanning both selection handles, built in root
 * space from the handle positions and cursor tops and then moved into those coordinates. Case 1
 * wraps the state in a new DispatchEvent built with 9, and any other case refreshes the state and
 * returns Unit.INSTANCE.
 */
package app.actions;

import app.di5.HitsData;

import actions.DispatchEvent;

import geometry.Bounds;

import layout.Coordinates;
import layout.CoordinatesUtils;

import rects.RectFactory;

import di.factories.TextRange;

import textfield.FieldState;
import textfield.LayoutProxy;

import textinput.OffsetMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionMeasurer implements Function1 {
    public final int caseId;
    public final HitsData selectionState;

    public SelectionMeasurer(HitsData hitsData, int n) {
        this.caseId = n;
        this.selectionState = hitsData;
    }

    @Override
    public final Object invoke(Object object) {
        int caseId = this.caseId;
        HitsData state = this.selectionState;
        switch (caseId) {
            case 0: {
                Coordinates coordinates = (Coordinates) object;
                FieldState fieldState = state.textFieldState;
                // Stays EMPTY unless the attachment check further down converts the computed
                // bounds.
                Bounds visibleBounds = Bounds.EMPTY;
                Bounds bounds;
                if (fieldState != null) {
                    // A detached state gives EMPTY handle bounds, but textFieldState is re-read
                    // further down, so a detached yet non-null state still reaches the conversion
                    // step.
                    if (fieldState.detached) {
                        fieldState = null;
                    }
                    if (fieldState != null) {
                        OffsetMapper mapping = state.offsetMapping;
                        long selection = state.value().selection;
                        int rangeMarker = TextRange.NONE;
                        // Selection packs start in the high 32 bits and end in the low 32; both go
                        // through offsetMapping before use as layout offsets.
                        int startOffset = mapping.map((int) (selection >> 32));
                        int endOffset = state.offsetMapping.map((int) (state.value().selection & 0xffffffffL));
                        FieldState startState = state.textFieldState;
                        long endHandle = 0L;
                        Coordinates startCoordinates;
                        long startHandle;
                        // Positions are packed float bits with x high and y low; without
                        // coordinates a handle counts as 0L, the point (0, 0).
                        if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                            startHandle = startCoordinates.toRoot(state.handlePosition(true));
                        } else {
                            startHandle = 0L;
                        }
                        FieldState endState = state.textFieldState;
                        if (endState != null) {
                            Coordinates endCoordinates = endState.coordinates();
                            if (endCoordinates != null) {
                                endHandle = endCoordinates.toRoot(state.handlePosition(false));
                            }
                        }
                        FieldState startTopState = state.textFieldState;
                        float endTop = 0.0F;
                        Coordinates startTopCoordinates;
                        float startTop;
                        if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                            LayoutProxy proxy = fieldState.layoutProxy();
                            float cursorTop = proxy != null ? proxy.result.cursorRect(startOffset).top : 0.0F;
                            // The cursor top goes in the low half and zero in the high half, so
                            // reading the low half after toRoot gives the root-space y of the
                            // cursor top.
                            int zeroBits = Float.floatToRawIntBits(0.0F);
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.toRoot(Float.floatToRawIntBits(cursorTop)
                                    & 0xffffffffL | (long) zeroBits << 32) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        FieldState endTopState = state.textFieldState;
                        if (endTopState != null) {
                            Coordinates endTopCoordinates = endTopState.coordinates();
                            if (endTopCoordinates != null) {
                                LayoutProxy proxy = fieldState.layoutProxy();
                                float cursorTop = proxy != null ? proxy.result.cursorRect(endOffset).top : 0.0F;
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.toRoot((long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(cursorTop) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // Left and right take the smaller and larger handle x, so the rectangle is
                        // the same whichever handle comes first.
                        int startXBits = (int) (startHandle >> 32);
                        float startX = Float.intBitsToFloat(startXBits);
                        int endXBits = (int) (endHandle >> 32);
                        float left = Math.min(startX, Float.intBitsToFloat(endXBits));
                        float right = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                        float top = Math.min(startTop, endTop);
                        // For example, handle y values 100 and 140 with density 2 give maxY 140
                        // and bottom 140 + 50 = 190.
                        float maxY = Math.max(Float.intBitsToFloat((int) (startHandle & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endHandle & 0xffffffffL)));
                        // extend below the lower handle by 25 density-scaled units
                        float bottom = fieldState.delegate.density.getDensity() * 25 + maxY;
                        bounds = new Bounds(left, top, right, bottom);
                    } else {
                        bounds = visibleBounds;
                    }
                } else {
                    bounds = visibleBounds;
                }
                FieldState currentState = state.textFieldState;
                if (currentState != null) {
                    Coordinates fieldCoordinates = currentState.coordinates();
                    if (fieldCoordinates != null) {
                        // Both layouts must be attached; otherwise the method returns EMPTY even
                        // though bounds were computed.
                        if (fieldCoordinates.isAttached() && coordinates.isAttached()) {
                            // Only the origin is moved into the given coordinates; the width and
                            // height come across unchanged through extent().
                            long origin = bounds.origin();
                            visibleBounds = RectFactory.fromOriginAndExtent(
                                    coordinates.positionOf(CoordinatesUtils.rootOf(fieldCoordinates), origin), bounds.extent());
                        }
                        return visibleBounds;
                    }
                }
                // Null, not EMPTY, means the field state or its coordinates are absent.
                return null;
            }
            case 1:
                return new DispatchEvent(9, state);
            default:
                // Any caseId other than 0 and 1 refreshes the shared state.
                state.refresh();
                return Unit.INSTANCE;
        }
    }
}
