/*
 * Always builds a StreamImageDecoder from the result's source, the platform, the shared pool and
 * the ComposerHolder options; unlike BitmapDecoderFactory, it never returns null and checks no
 * bitmap config.
 */
package app.media3;

import app.concurrent.LordaLio;
import app.fetch.CompletionScreenItem;
import app.image.Platform;

public final class SourceDecoderFactory implements DecoderFactory {
    public final LordaLio pool;
    public final ComposerHolder options;


    public SourceDecoderFactory(LordaLio pool, ComposerHolder options) {
        this.pool = pool;
        this.options = options;
    }

    @Override
    public final DecodeSource create(CompletionScreenItem result, Platform context) {
        return new StreamImageDecoder(result.source, context, this.pool, this.options);
    }
}
