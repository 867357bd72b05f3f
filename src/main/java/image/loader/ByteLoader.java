/*
 * Serves image models to a loader pipeline. handles reports whether a model fits this kind, and
 * buildLoadData pairs a cache key with a fetcher built from the model and the shared data object.
 * The type of that data object also depends on kind.
 */
package image.loader;

import app.dispatch2.DomainKeySource;
import app.imaging.Options;

import compat.LoadFetcher;

import image.key.ModelKey;
import image.model.DataOpener;
import image.model.KeyedModel;
import image.model.LoadData;
import image.model.ModelFetcher;
import image.model.ModelLoader;

import java.io.File;

/**
 * Model loader whose kind picks the model type: 0 keyed models, 1 byte arrays,
 * 2 "data:image" strings, any other kind files.
 */
public final class ByteLoader implements ModelLoader {
  public final Object data; public final int kind;

  @Override
  public boolean handles(Object model) {
    switch (this.kind) {
      case 0:
        KeyedModel key = (KeyedModel) model;
        return true;
      case 1:
        byte[] bytes = (byte[]) model;
        return true;
      case 2:
        // Only kind 2 inspects the model. The other kinds accept any model that casts, and a model
        // of the wrong type throws ClassCastException rather than returning false. A null model
        // makes toString throw here.
        return model.toString().startsWith("data:image");
      default:
        File file = (File) model;
        return true;
    }
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    switch (this.kind) {
      case 0:
        KeyedModel key = (KeyedModel) model;
        return new LoadData(key, new DomainMapper((DomainKeySource) data, key));
      case 1:
        byte[] bytes = (byte[]) model;
        return new LoadData(new ModelKey(bytes), new ModelFetcher(1, bytes, (DataOpener) data));
      case 2:
        return new LoadData(new ModelKey(model), new LoadFetcher(model.toString(), (DataOpener) data, 1));
      default:
        File file = (File) model;
        return new LoadData(new ModelKey(file), new LoadFetcher(file, (DataOpener) data, 2));
    }
  }

  public ByteLoader(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }
}
