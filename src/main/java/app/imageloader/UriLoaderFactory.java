/*
 * Builds a MediaStoreUriLoader for one data class, pulling from the registry the loaders that turn
 * a File and a Uri into that class. The context and class are fixed at construction, so each
 * factory serves a single data type.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.imaging.loader.DataLoader;
import app.imaging.loader.DataLoaderFactory;
import app.imaging.loader.LoaderRegistry;

public final class UriLoaderFactory implements DataLoaderFactory {
  public final Context context;

  public final Class dataClass;

  public UriLoaderFactory(Context context, Class dataClass) {
    this.context = context;
    this.dataClass = dataClass;
  }

  @Override
  public final DataLoader build(LoaderRegistry multiClassFactory) {
    Class cls = this.dataClass;
    // The File loader fills the fileLoader slot and the Uri loader the uriLoader slot; the order
    // of the arguments decides which loader the fetcher gets for each role.
    return new MediaStoreUriLoader(this.context, multiClassFactory.loaderFor(File.class, cls), multiClassFactory.loaderFor(Uri.class, cls), cls);
  }
}
