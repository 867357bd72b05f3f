/*
 * Element with an id, a size and a visibility flag, which a kind-0 ContainerDrawable paints
 * through render.
 */
package content;

import android.graphics.Canvas;

public interface RenderableElement {
    long getId();

    int getWidth();

    int getHeight();

    boolean isVisible();

    void render(Canvas canvas);
}
