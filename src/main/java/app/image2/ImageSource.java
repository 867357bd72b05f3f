/*
 * Interface pairing a PlayerContext accessor with a RenderableElement accessor for implementers.
 */
package app.image2;

import content.RenderableElement;

public interface ImageSource {

    PlayerContext getImageSource( );

    RenderableElement getDecodeOptions( );
}
