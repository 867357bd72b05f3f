/*
 * Builds a model loader according to kind and passes it the loader object held since construction.
 * Kind 0 yields a ByteLoader over keyed models, kind 1 a ByteLoader of kind 2 for "data:image"
 * strings, and anything else a ModelCacheStreamLoader.
 */
package image.loader;

import app.billing.DelegatingCallback;
import app.dispatch2.DispatchClient;
import app.dispatch2.DomainKeySource;
import app.imageloader.ModelCacheStreamLoader;

import image.model.DataOpener;
import image.model.ModelLoader;
import image.model.ModelLoaderFactory;
import image.model.MultiModelLoaderFactory;

/** Creates the loader for its kind: a {@link ByteLoader} for kinds 0 and 1, a {@link ModelCacheStreamLoader} otherwise. */
public final class LoaderFactory implements ModelLoaderFactory {

  public static volatile DispatchClient instance;

  public final Object loader; public final int kind;

  @Override
  public final ModelLoader create(MultiModelLoaderFactory multiFactory) {
    switch (this.kind) {
      case 0:
        // This case casts loader to DomainKeySource, which only the DomainKeySource constructor
        // supplies. The int constructor stores a DataOpener or a DelegatingCallback instead.
        return new ByteLoader(0, (DomainKeySource) loader);
      case 1:
        return new ByteLoader(2, (DataOpener) loader);
      default:
        return new ModelCacheStreamLoader((DelegatingCallback) loader);
    }
  }

  public LoaderFactory(int kind) {
    this.kind = kind;
    switch (kind) {
      case 2:
        this.loader = new DelegatingCallback(18);
        return;
      default:
        this.loader = new DataOpener(3);
        return;
    }
  }

  public LoaderFactory(DomainKeySource forHealthKit) {
    this.kind = 0;
    loader = forHealthKit;
  }
}
