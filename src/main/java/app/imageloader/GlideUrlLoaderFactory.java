/*
 * Builds a DataLoader by asking the registry for its ImageUrl-to-InputStream loader and wrapping
 * it in a WrappedLoader, so it uses whichever loader is registered when build runs.
 */
package app.imageloader;

import java.io.InputStream;

import app.imaging.loader.DataLoader;
import app.imaging.loader.DataLoaderFactory;
import app.imaging.loader.ImageUrl;
import app.imaging.loader.LoaderRegistry;
import app.imaging.loader.WrappedLoader;

public final class GlideUrlLoaderFactory implements DataLoaderFactory {
  @Override
  public final DataLoader build(LoaderRegistry multiClassFactory) {
    return new WrappedLoader(multiClassFactory.loaderFor(ImageUrl.class, InputStream.class), 1);
  }
}
