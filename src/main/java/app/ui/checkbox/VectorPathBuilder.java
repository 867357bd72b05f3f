/*
 * Serves two roles chosen by kind. With kind 1 it is a path builder: nodes collects the line
 * segments that drawTo replays, segments collects line and rotation arcs, and currentX, currentY
 * and rotation track the pen position and heading. In that role reset must come before lineTo, and
 * lineTo relies on arcTo to add the turn between headings. With any other kind the constructor
 * fills the same fields with constants, and the ElevationSpec getters read them back as paddings,
 * shape and border width.
 */
package app.ui.checkbox;

import android.graphics.Matrix;
import android.graphics.Path;

import app.controls.ControlDefaults;

import app.layout.Padding;
import androidx.compose.foundation.layout.PaddingValues;

import app.media.ArcParams;
import app.media.ArcRotation;
import app.media.ArcSegment;
import app.media.LineSegment;
import app.media.PathSegment;

import app.notification.internal.FeatureProvider;
import app.notification.local.ContentTypeConverter;

import app.dispatch7.SwitchableProvider;

import app.shapes.ShapeStyle;

import app.ui.actions2.ElevationSpec;
import app.ui.actions2.IconTextButton;
import app.ui.actions2.LinkText;
import app.ui.actions2.ShapeSpec;

import java.util.ArrayList;

public final class VectorPathBuilder implements ElevationSpec {

    /**
     * Fixed at construction. The constructor and getShape branch on it, while every other getter
     * returns the same field in each of its branches.
     */
    public final /* synthetic */ int kind;
    /**
     * The float fields are shared between the two roles. In the ElevationSpec role pivotX is start
     * padding, currentX top, currentY end, rotation bottom and trimEnd border width. In the
     * builder role they hold the value given to reset, the pen position, the heading and the end
     * angle.
     */
    public float pivotX;
    public final /* synthetic */ Object segments;
    public final /* synthetic */ Object nodes;
    public float currentX;
    public float currentY;
    public float rotation;
    public float trimEnd;

    public VectorPathBuilder(int i) {
        this.kind = i;
        int i1 = 0;
        switch (this.kind){
            case 1:

                // The lists must exist before reset, because reset clears both. Starting at
                // heading 270 with a sweep of 0 sets both rotation and trimEnd to 270.
                this.nodes = new ArrayList();
                this.segments = new ArrayList();
                reset(0.0f, 270.0f, 0);
                return;
            case 2:

                this.pivotX = 32.0f;

                this.nodes = ControlDefaults.defaults;

                // Kinds 2, 3 and 4 use padding values of 16 or 12 in the first and third slots and
                // 0 in the other two. The default branch uses 1 in all four slots.
                this.segments = new PaddingValues((float) 16, i1, (float) 16, i1);
                this.currentX = 8;

                this.currentY = 64;
                this.rotation = i1;
                this.trimEnd = 54;
                return;
            case 3:

                this.pivotX = 16.0f;

                this.nodes = IconTextButton.TextSlot;
                this.segments = new PaddingValues((float) 12, i1, (float) 12, i1);
                this.currentX = 8;
                this.currentY = i1;
                this.rotation = i1;
                this.trimEnd = 40;
                return;
            case 4:

                this.pivotX = 16.0f;

                this.nodes = LinkText.LinkTextSlot;
                this.segments = new PaddingValues((float) 12, i1, (float) 12, i1);
                this.currentX = 4;
                this.currentY = i1;
                this.rotation = i1;
                this.trimEnd = 24;
                return;
            default:

                this.pivotX = 15.0f;

                // The default branch covers kind 0 and every kind other than 1 to 4.
                this.nodes = CheckboxKt.defaultColorsHolder;

                this.segments = new PaddingValues((float) 1, (float) 1, (float) 1, (float) 1);

                this.currentX = 0;
                this.currentY = 24;
                this.rotation = 0;
                this.trimEnd = 24;
                return;
        }
    }


    @Override
    public float getTopPadding() {
        float f;
        switch (this.kind){

            case 3:

                f = this.currentX;
                return f;



            default:

                f = this.currentX;
                return f;


        }
    }


    @Override
    public Padding getContentPadding() {
        PaddingValues paddingValues;
        switch (this.kind){

            case 3:

                paddingValues = (PaddingValues) this.segments;
                return paddingValues;



            default:

                paddingValues = (PaddingValues) this.segments;
                return paddingValues;


        }
    }


    @Override
    public float getBottomPadding() {
        float f;
        switch (this.kind){

            case 3:

                f = this.rotation;
                return f;



            default:

                f = this.rotation;
                return f;


        }
    }


    @Override
    public float getEndPadding() {
        float f;
        switch (this.kind){

            case 3:

                f = this.currentY;
                return f;



            default:

                f = this.currentY;
                return f;


        }
    }


    @Override
    public float getStartPadding() {
        float f;
        switch (this.kind){

            case 3:

                f = this.pivotX;
                return f;



            default:

                f = this.pivotX;
                return f;


        }
    }


    @Override
    public ShapeSpec getShape() {
        ShapeSpec shapeSpec;
        switch (this.kind){

            case 0:
                // The shape is the nodes object cast according to kind. Kinds 0, 2 and 3 expect
                // the type named in their case, and all other kinds expect a FeatureProvider.
                shapeSpec = (ContentTypeConverter) this.nodes;
                return shapeSpec;


            case 2:
                shapeSpec = (ShapeStyle) this.nodes;
                return shapeSpec;


            case 3:
                shapeSpec = (SwitchableProvider) this.nodes;
                return shapeSpec;



            default:
                shapeSpec = (FeatureProvider) this.nodes;
                return shapeSpec;


        }
    }


    @Override
    public float getBorderWidth() {
        float f;
        switch (this.kind){

            case 3:

                f = this.trimEnd;
                return f;



            default:

                f = this.trimEnd;
                return f;


        }
    }

    /**
     * Starts a new path with the pen at (0, pivotX), heading startAngle, and the end heading
     * stored modulo 360. For reset(0, 270, 180), trimEnd is 450 % 360 = 90. Both lists are
     * emptied.
     */
    public void reset(float pivotX, float startAngle, float sweepAngle) {
        this.pivotX = pivotX;
        this.currentX = 0;
        this.currentY = pivotX;
        this.rotation = startAngle;
        this.trimEnd = (startAngle + sweepAngle) % 360.0f;
        ((ArrayList) this.nodes).clear();
        ((ArrayList) this.segments).clear();
    }

    public void lineTo(float x, float y) {
        LineSegment point = new LineSegment();
        point.x = x;
        point.y = y;
        ((ArrayList) this.nodes).add(point);
        // The ArcSegment describes the line from the previous pen position to the new point. Its
        // angle plus 270 becomes the heading the path turns to before the line is recorded.
        ArcSegment arcSegment = new ArcSegment(point, this.currentX, this.currentY);
        float nextAngle = arcSegment.getAngle() + 270.0f;
        float sweep = arcSegment.getAngle() + 270.0f;
        // arcTo runs before the segment is added so that any rotation arc comes ahead of the line
        // in segments. arcTo may decline the turn, but rotation is still set to the new heading
        // below.
        arcTo(nextAngle);
        ((ArrayList) this.segments).add(arcSegment);
        this.rotation = sweep;
        // The pen moves to the line's end only after both segments are stored, because ArcSegment
        // and arcTo read the previous position.
        this.currentX = x;
        this.currentY = y;
    }

    public void drawTo(Matrix matrix, Path path) {
        ArrayList nodes = (ArrayList) this.nodes;
        // Replays only nodes, the line segments, onto the given Path with the given Matrix; the
        // arcs in segments are not drawn here. The size is read once, before the loop.
        int count = nodes.size();

        for (int index = 0; index < count; ++index) {
            PathSegment descriptor = (PathSegment) nodes.get(index);
            descriptor.draw(matrix, path);
        }
    }

    public void arcTo(float nextAngle) {
        if (this.rotation != nextAngle) {
            // Sweep from the current rotation to the new angle, within [0, 360)
            float sweepAngle = (nextAngle - this.rotation + 360.0f) % 360.0f;

            // Example: turning from 270 to 300 gives a sweep of 30, and an arc is added. Turning
            // from 90 to 0 gives (0 - 90 + 360) % 360 = 270, which is above 180, so no arc is
            // added and rotation stays at 90.
            if (sweepAngle > 180.0f) {
                return; // Sweeps above 180 degrees are skipped
            }

            // The arc uses the current pen position for both corners and takes its start and sweep
            // from the heading values.
            ArcParams arc = new ArcParams(this.currentX, this.currentY, this.currentX, this.currentY);
            arc.startAngle = this.rotation;
            arc.sweepAngle = sweepAngle;
            ((ArrayList) this.segments).add(new ArcRotation(arc));

            // The heading changes only when an arc has been recorded.
            this.rotation = nextAngle;
        }
    }

}
