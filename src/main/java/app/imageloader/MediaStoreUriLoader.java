/*
 * Loads data of a chosen class for content Uris that point into the media store, only on API level
 * 29 and above. The handles method decides which Uris are accepted. buildLoadRequest pairs a
 * ModelKey for the Uri with a MediaStoreFetcher that receives the File loader, the Uri loader, the
 * requested size, the options and the data class.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.imaging.Options;

import app.imaging.loader.DataLoader;
import app.imaging.loader.LoadRequest;

import compat.CompatHelpers;

import app.imaging.key.ModelKey;

public final class MediaStoreUriLoader implements DataLoader {
  public final Context appContext;
  public final DataLoader fileLoader;
  public final DataLoader uriLoader;
  public final Class dataClass;

  public MediaStoreUriLoader(Context context, DataLoader fileLoader, DataLoader uriLoader, Class dataClass) {
    // Keeps the application context instead of the one passed in, so the loader never holds onto a
    // shorter-lived context such as an activity.
    this.appContext = context.getApplicationContext();
    this.fileLoader = fileLoader;
    this.uriLoader = uriLoader;
    this.dataClass = dataClass;
  }

  @Override
  public final LoadRequest buildLoadRequest(Object model, int width, int height, Options options) {
    // The model is cast without a check, so callers must pass a Uri; handles uses the same cast.
    Uri uri = (Uri) model;
    ModelKey key = new ModelKey(uri);
    // Static read that makes sure MediaStoreFetcher is initialized.
    Object none = MediaStoreFetcher.NONE;
    return new LoadRequest(key, new MediaStoreFetcher(this.appContext, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
  }

  @Override
  public final boolean handles(Object model) {
    Uri uri = (Uri) model;
    // Both checks must pass; below API level 29 every Uri is refused, whatever its form.
    return Build.VERSION.SDK_INT >= 29 && CompatHelpers.isMediaStoreUri(uri);
  }
}
