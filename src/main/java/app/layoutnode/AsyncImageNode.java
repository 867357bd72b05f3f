/*
 * Layout, draw and semantics node for an image painter. From the painter's intrinsic size and
 * contentScale it derives both the measurement constraints and the scaled draw size, then draws at
 * the offset that alignment gives. Sizes are packed as two floats in one long, with width in the
 * high 32 bits and height in the low 32. Each measure pass first hands its constraints to
 * painterConfig, and contentDescription becomes semantics when it is set.
 */
package app.layoutnode;

import app.functions.d0_2;
import app.functions.e2_2;

import app.ranges.p_2;

import h3.a0_2;
import h3.x_2;

import he.o_2;

import x2.i1_2;
import x2.i_2;
import x2.o0_2;
import x2.q0_2;
import x2.r0_2;
import x2.z_2;

import y1.q_2;

import z2.h0_2;
import z2.n0_2;
import z2.n_2;
import z2.w_2;
import z2.y1_2;

public final class AsyncImageNode extends q_2 implements n_2, w_2, y1_2 {

    /**
     * Places the scaled image inside the full draw size in c.
     */
    public y1.d_2 alignment;

    /**
     * Given source and destination sizes, returns a packed scale factor used by computeScaledSize.
     */
    public i_2 contentScale;

    /**
     * Opacity handed to the painter on each draw; it starts at 1.
     */
    public float alpha;

    /**
     * When true, c calls transform.F with the parent context's full size before translating.
     */
    public boolean sizeToIntrinsics;

    public String contentDescription;

    /**
     * May be null. When set, every measurement first passes its constraints to l.
     */
    public o_2 painterConfig;

    /**
     * Supplies the intrinsic size through h() and draws the image; O0, P0 and Q0 also call into
     * it.
     */
    public final he.i_2 painterState;

    public AsyncImageNode(he.i_2 painterState, y1.d_2 alignment, i_2 contentScale, String str, o_2 painterConfig) {
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = 1.0f;
        this.sizeToIntrinsics = true;
        this.contentDescription = str;
        this.painterConfig = painterConfig;
        this.painterState = painterState;
    }

    @Override
    public final boolean L0() {
        return false;
    }

    @Override
    public final void O0() {
        // K0() is stored on the painter before d() runs, so d() sees the current value.
        this.painterState.l = K0();
        this.painterState.d();
    }

    @Override
    public final void P0() {
        this.painterState.c();
    }

    @Override
    public final void Q0() {
        this.painterState.n(null);
    }

    public final long computeScaledSize(long dstSize) {
        // When e2.e_2.f holds for dstSize, the result is 0, which packs width 0 and height 0.
        if (e2.e_2.f(dstSize)) {
            return 0L;
        }
        long intrinsicSize = this.painterState.h();
        // Both halves NaN: the painter has no intrinsic size.
        if (intrinsicSize == 9205357640488583168L) {
            return dstSize;
        }
        float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
        // A width that is infinite or NaN falls back to the destination width, and the same holds
        // for height below. For example, intrinsic (Inf, 50) with destination (200, 100) gives
        // source (200, 50).
        float srcWidth = !(Math.abs(intrinsicWidth) <= Float.MAX_VALUE) ? Float.intBitsToFloat((int) (dstSize >> 32)) : intrinsicWidth;
        float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
        float srcHeight = !(Math.abs(intrinsicHeight) <= Float.MAX_VALUE) ? Float.intBitsToFloat((int) (dstSize & 4294967295L)) : intrinsicHeight;
        long packedWidth = Float.floatToRawIntBits(srcWidth);
        // Masking the height bits stops a negative height's sign extension from overwriting the
        // width half.
        long srcSize = Float.floatToRawIntBits(srcHeight) & 4294967295L | packedWidth << 32;
        long scaleFactor = this.contentScale.a(srcSize, dstSize);
        // The factor is applied through z_2.p only when both its halves are finite; otherwise the
        // destination size comes back unchanged.
        return (Math.abs(Float.intBitsToFloat((int) (scaleFactor >> 32))) <= Float.MAX_VALUE && Math.abs(Float.intBitsToFloat((int) (4294967295L & scaleFactor))) <= Float.MAX_VALUE) ? z_2.p(srcSize, scaleFactor) : dstSize;
    }

    public final long computeConstraints(long constraints) {
        boolean fixedWidth = x3.a.f(constraints);
        boolean fixedHeight = x3.a.e(constraints);
        // When both x3.a.f and x3.a.e hold, the constraints are returned untouched and the painter
        // is not consulted.
        if (fixedWidth && fixedHeight) {
            return constraints;
        }
        boolean bounded = x3.a.d(constraints) && x3.a.c(constraints);
        he.i_2 painter = this.painterState;
        long intrinsicSize = painter.h();
        // Without an intrinsic size the constraints are rebuilt from x3.a.h and x3.a.g, but only
        // when they are bounded and the painter state's a() is non-null; otherwise they pass
        // through.
        if (intrinsicSize == 9205357640488583168L) {
            if (bounded && (((he.h_2) painter.u.a_2.getValue()).a() != null)) {
                return x3.a.a(constraints, x3.a.h(constraints), 0, x3.a.g(constraints), 0, 10);
            }
            return constraints;
        }
        float width;
        float height;
        // With bounded constraints and only one fixed axis, the x3.a.h and x3.a.g values replace
        // the intrinsic size on both axes.
        if (bounded && (fixedWidth || fixedHeight)) {
            width = x3.a.h(constraints);
            height = x3.a.g(constraints);
        } else {
            float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
            float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
            // A finite intrinsic width goes through p_2.c with x3.a.j and x3.a.h; a non-finite one
            // takes x3.a.j. Height does the same with i and g.
            if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                int i = h_2.b;
                width = p_2.c(intrinsicWidth, x3.a.j(constraints), x3.a.h(constraints));
            } else {
                width = x3.a.j(constraints);
            }
            if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                int i2 = h_2.b;
                height = p_2.c(intrinsicHeight, x3.a.i(constraints), x3.a.g(constraints));
            } else {
                height = x3.a.i(constraints);
            }
        }
        long packedWidth = Float.floatToRawIntBits(width);
        // The chosen size runs through computeScaledSize, so contentScale shapes measurement as
        // well as drawing.
        long scaledSize = computeScaledSize(Float.floatToRawIntBits(height) & 4294967295L | packedWidth << 32);
        float scaledWidth = Float.intBitsToFloat((int) (scaledSize >> 32));
        float scaledHeight = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
        // Each scaled float goes through yx.c_2.b and then x3.b_2.g or x3.b_2.f against the
        // original constraints before x3.a.a builds the result.
        return x3.a.a(constraints, x3.b_2.g(yx.c_2.b(scaledWidth), constraints), 0, x3.b_2.f(yx.c_2.b(scaledHeight), constraints), 0, 10);
    }

    @Override
    public final int b(n0_2 scope, o0_2 measurable, int width) {
        long constraints = x3.b_2.b(0, width, 0, 0, 13);
        o_2 painterConfig = this.painterConfig;
        if (painterConfig != null) {
            painterConfig.l(constraints);
        }
        // With an intrinsic size, the result is the larger of x3.a.i of the adjusted constraints
        // and the child's b(width). For example, 40 and 30 give 40.
        if (this.painterState.h() != 9205357640488583168L) {
            long adjusted = computeConstraints(constraints);
            return Math.max(x3.a.i(adjusted), measurable.b(width));
        }
        return measurable.b(width);
    }

    @Override
    public final void c(h0_2 contentDrawScope) {
        h2.b_2 drawScope = contentDrawScope.a_2;
        // The scaled size is computed as in measurement, and alignment then places it within the
        // full draw size for the layout direction.
        long scaledSize = computeScaledSize(drawScope.g());
        long offset = this.alignment.a(h_2.b(scaledSize), h_2.b(drawScope.g()), contentDrawScope.getLayoutDirection());
        // The offset packs two ints, with x in the high 32 bits and y in the low.
        int dx = (int) (offset >> 32);
        int dy = (int) (offset & 4294967295L);
        ei.b_2 drawContext = drawScope.b;
        // The context size is saved so it can be restored after drawing, both on success and when
        // drawing throws.
        long previousSize = drawContext.z();
        drawContext.s().e();
        try {
            e00.b_2 transform = (e00.b_2) drawContext.b;
            ei.b_2 parentContext = (ei.b_2) transform.b;
            if (this.sizeToIntrinsics) {
                transform.F(0.0f, 0.0f, Float.intBitsToFloat((int) (parentContext.z() >> 32)), Float.intBitsToFloat((int) (parentContext.z() & 4294967295L)), 1);
            }
            transform.N(dx, dy);
            this.painterState.g(contentDrawScope, scaledSize, this.alpha, null);
        } catch (Throwable e) {
            d0_2.y(drawContext, previousSize);
            throw e;
        }
        drawContext.s().p();
        drawContext.R(previousSize);
        // Runs only after the painter has drawn and the size is restored, so anything it draws
        // comes after the image.
        contentDrawScope.a();
    }

    @Override
    public final int f(n0_2 scope, o0_2 measurable, int width) {
        long constraints = x3.b_2.b(0, width, 0, 0, 13);
        o_2 painterConfig = this.painterConfig;
        if (painterConfig != null) {
            painterConfig.l(constraints);
        }
        // Same as b, but the child's answer comes from S(width).
        if (this.painterState.h() != 9205357640488583168L) {
            long adjusted = computeConstraints(constraints);
            return Math.max(x3.a.i(adjusted), measurable.S(width));
        }
        return measurable.S(width);
    }

    @Override
    public final int e(n0_2 scope, o0_2 measurable, int height) {
        long constraints = x3.b_2.b(0, 0, 0, height, 7);
        o_2 painterConfig = this.painterConfig;
        if (painterConfig != null) {
            painterConfig.l(constraints);
        }
        // Height-driven variant: constraints come from the given height, and the node's answer
        // uses x3.a.j of the adjusted constraints against the child's q(height).
        if (this.painterState.h() != 9205357640488583168L) {
            long adjusted = computeConstraints(constraints);
            return Math.max(x3.a.j(adjusted), measurable.q(height));
        }
        return measurable.q(height);
    }

    @Override
    public final int h(n0_2 scope, o0_2 measurable, int height) {
        long constraints = x3.b_2.b(0, 0, 0, height, 7);
        o_2 painterConfig = this.painterConfig;
        if (painterConfig != null) {
            painterConfig.l(constraints);
        }
        // Same as e, but the child's answer comes from y(height).
        if (this.painterState.h() != 9205357640488583168L) {
            long adjusted = computeConstraints(constraints);
            return Math.max(x3.a.j(adjusted), measurable.y(height));
        }
        return measurable.y(height);
    }

    @Override
    public final q0_2 i(r0_2 measureScope, o0_2 measurable, long constraints) {
        o_2 painterConfig = this.painterConfig;
        if (painterConfig != null) {
            painterConfig.l(constraints);
        }
        // The child is measured with the adjusted constraints, and its a_2 and b become this
        // node's reported size; the placeable is passed to e2_2 for placement.
        i1_2 placeable = measurable.A(computeConstraints(constraints));
        return r0_2.Q(measureScope, placeable.a_2, placeable.b, new e2_2(placeable, 12));
    }

    @Override
    public final void q(a0_2 semanticsScope) {
        String str = this.contentDescription;
        // Semantics are added only when contentDescription is non-null: the text goes to x_2.e,
        // and x_2.j receives 5.
        if (str != null) {
            x_2.e(semanticsScope, str);
            x_2.j(semanticsScope, 5);
        }
    }
}
