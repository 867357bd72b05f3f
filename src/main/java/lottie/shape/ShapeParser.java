/*
 * Parses one shape from JSON into a ShapeData holding a start point, a closed flag and a list of
 * cubic curves. parse reads the closed flag and the vertex, in-tangent and out-tangent lists. It
 * then turns each adjacent vertex pair into one CubicCurve and adds a closing curve when the shape
 * is closed.
 */
package lottie.shape;

import layout.ContentScale;

import android.graphics.PointF;

import app.textlayout.CubicCurve;
import app.ui.helpers.PointUtils;
import json.JsonReader;
import model.ShapeData;
import webbridge.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeParser implements ContentScale {
    public static final ShapeParser INSTANCE = new ShapeParser();
    /**
     * The switch relies on this order: index 0 is the closed flag, 1 the vertices, 2 the
     * in-tangents and 3 the out-tangents.
     */
    public static final MultiTypeHolder NAMES = MultiTypeHolder.quoteStrings(
            "c", "v", "i", "o"
    );

    @Override public Object parse(JsonReader reader, float scale) {
        boolean closed = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        // Token 1: the shape is wrapped in an array
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: closed = reader.nextBoolean(); break;
                case 1: vertices = ComposerHolder.readPoints(reader, scale); break;
                case 2: inTangents = ComposerHolder.readPoints(reader, scale); break;
                case 3: outTangents = ComposerHolder.readPoints(reader, scale); break;
                // Unmatched keys are skipped together with their values, so parsing moves on to
                // the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Token 2: end of the wrapping array
        if (reader.peek() == 2) {
            reader.endArray();
        }
        // All three lists are required even when they are empty; a missing one throws instead of
        // producing a partial shape.
        if (vertices == null || inTangents == null || outTangents == null) throw new IllegalArgumentException("Shape data was missing information.");
        if (vertices.isEmpty()) return new ShapeData(new PointF(), false, Collections.emptyList());
        PointF initialPoint = vertices.get(0);

        int size = vertices.size();
        List<CubicCurve> curves = new ArrayList<>(size);

        // Curve i ends at vertex i. Its control points come from the previous vertex combined with
        // its out-tangent, and from vertex i combined with its in-tangent. Tangent lists shorter
        // than the vertex list make get throw.
        for (int i = 1; i < size; i++) {
            PointF v = vertices.get(i);
            PointF v_prev = vertices.get(i - 1);
            PointF o_prev = outTangents.get(i - 1);
            PointF i_v = inTangents.get(i);
            PointF cp1 = PointUtils.add(v_prev, o_prev);
            PointF cp2 = PointUtils.add(v, i_v);
            curves.add(new CubicCurve(cp1, cp2, v));
        }
        // Adds the curve from the last vertex back to the first, so three vertices give three
        // curves when closed and two when open.
        if (closed) {
            PointF v = vertices.get(0);
            PointF v_prev = vertices.get(size - 1);
            PointF o_prev = outTangents.get(size - 1);
            PointF i_v = inTangents.get(0);
            PointF cp1 = PointUtils.add(v_prev, o_prev);
            PointF cp2 = PointUtils.add(v, i_v);
            curves.add(new CubicCurve(cp1, cp2, v));
        }
        return new ShapeData(initialPoint, closed, curves);
    }
}
