/*
 * Reduces the insets handed to a container by the gap between its content and its outer edges, so
 * only the part that overlaps the content stays. The kind field picks the container type. Kind 0
 * measures a layout node's window position and size against the root size. Any other kind measures
 * the first child view against the layout's own width and height. Both methods return the input
 * unchanged when every gap is zero.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.j_2;

import java.util.List;

import app.compat.InsetsScrollLayout;
import geometry.PackedFloats;
import app.ui.compose7.Insets2;
import layout.LayoutUtils;
import node.LayoutCoordinator;
import app.support3.Wrapper;
import windowinsets.InsetsAnimation;
import windowinsets.WindowInsetsState;

public final class InsetsAdapter extends j_2 {
  public final ViewGroup container;
  /**
   * 0 selects the host-view path. Every other value selects the scroll-layout path, and the
   * container cast then fails with ClassCastException if the types do not match.
   */
  public final int kind;

  public InsetsAdapter(ViewGroup container, int kind) {
    super(1);
    this.kind = kind;
    this.container = container;
  }

  @Override
  public Wrapper r0(InsetsAnimation insetsTarget, Wrapper wrapper) {
    switch (kind) {
      case 0: {
        InsetsHostView host = (InsetsHostView) container;
        LayoutCoordinator stage = (LayoutCoordinator) host.layoutNode.nodes.outerCoordinator;
        // A node that is not attached is not mapped to the window, so the insets pass through
        // unchanged.
        if (!stage.node.isAttached) return wrapper;

        // The rounded pair packs x in the high 32 bits and y in the low 32 bits. Negative
        // positions are clamped to 0.
        long location = PackedFloats.roundPackedFloatPair(stage.localToWindow(0));
        int left = Math.max(0, (int) (location >> 32));
        int top = Math.max(0, (int) (location & 0xFFFFFFFFL));
        long windowSize = LayoutUtils.findRoot(stage).getSize();
        long editorSize = stage.measuredSize;
        Number windowHeight = (int) (windowSize & 0xFFFFFFFFL);
        // Bottom-right corner of the node in window coordinates, passed as a packed float offset
        location = PackedFloats.roundPackedFloatPair(stage.localToWindow((long) Float.floatToRawIntBits((int) (editorSize >> 32)) << 32 | (Float.floatToRawIntBits((int) (editorSize & 0xFFFFFFFFL)) & 0xFFFFFFFFL)));
        // The right gap is the window width minus the x of the node's bottom-right corner. For
        // example, a width of 1080 and a corner x of 1000 give 80.
        int right = Math.max(0, (int) (windowSize >> 32) - (int) (location >> 32));
        int bottom = Math.max(0, windowHeight.intValue() - (int) (location & 0xFFFFFFFFL));

        if (left == 0 && top == 0 && right == 0 && bottom == 0) return wrapper;

        return new Wrapper(19,
                InsetsMath.shrink((Insets2) wrapper.primary, left, top, right, bottom),
                InsetsMath.shrink((Insets2) wrapper.secondary, left, top, right, bottom));
      }
      default: {
        InsetsScrollLayout layout = (InsetsScrollLayout) container;
        // This flag turns off the adjustment entirely.
        if (layout.skipChildInsets) return wrapper;

        // The layout needs a child at index 0. For example, a child bottom of 1800 in a 1920-high
        // layout gives bottom 120.
        View content = layout.getChildAt(0);
        int left = Math.max(0, content.getLeft());
        int top = Math.max(0, content.getTop());
        int right = Math.max(0, layout.getWidth() - content.getRight());
        int bottom = Math.max(0, layout.getHeight() - content.getBottom());

        if (left == 0 && top == 0 && right == 0 && bottom == 0) return wrapper;

        Insets2 insets = Insets2.of(left, top, right, bottom);

        return new Wrapper(19,
                WindowInsetsState.insetInsets((Insets2) wrapper.primary, insets.left, insets.top, insets.right, insets.bottom),
                WindowInsetsState.insetInsets((Insets2) wrapper.secondary, insets.left, insets.top, insets.right, insets.bottom));
      }
    }
  }

  @Override
  public WindowInsetsState q0(WindowInsetsState wrapper, List windowInsetsCompat) {
    switch (kind) {
      case 0: {
        InsetsHostView host = (InsetsHostView) container;
        // Kind 0 leaves this computation to the host view.
        return host.dispatchInsets(wrapper);
      }
      default: {
        InsetsScrollLayout layout = (InsetsScrollLayout) container;
        if (layout.skipChildInsets) return wrapper;

        View content = layout.getChildAt(0);
        int left = Math.max(0, content.getLeft());
        int top = Math.max(0, content.getTop());
        int right = Math.max(0, layout.getWidth() - content.getRight());
        int bottom = Math.max(0, layout.getHeight() - content.getBottom());

        if (left == 0 && top == 0 && right == 0 && bottom == 0) return wrapper;

        // The gaps are measured the same way as in r0.
        return wrapper.impl.inset(left, top, right, bottom);
      }
    }
  }
}
