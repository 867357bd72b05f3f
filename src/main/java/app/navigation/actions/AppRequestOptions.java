/*
 * Extends Glide RequestOptions so that chained option calls give back this subclass, mostly by
 * delegating to the parent and casting the result. optionalTransform is the exception and always
 * fails, while dontTransition sets its flag in place. AppRequestManager relies on applyOptions to
 * turn plain RequestOptions into this type.
 */
package app.navigation.actions;

import android.content.res.Resources;

import app.imaging.Key;
import app.imaging.Option;
import app.imaging.PreferredBitmapConfig;
import app.imaging.Transformation;
import decoding.DownsampleStrategy;
import request.BaseRequestOptions;
import request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

	// Always fails: these options do not support an optional transformation.
	@Override
	public BaseRequestOptions optionalTransform(
			final Transformation transformation
	) {
		// throw null raises a NullPointerException, so callers see that exception type.
		throw null;
	}

	@Override
	public BaseRequestOptions decode(
			final Class resourceClass
	) {
		// Decoding setup is left to the parent, and the result is cast to this subclass.
		return (AppRequestOptions) super.decode(resourceClass);
	}

	@Override
	public BaseRequestOptions format(
			final PreferredBitmapConfig signature
	) {
		return (AppRequestOptions) super.format(signature);
	}

	@Override
	public BaseRequestOptions dontTransition() {
		// The flag is set on this instance and the same object is returned, without going through
		// the parent.
		this.transitionDisabled = true;
		return this;
	}

	@Override
	public BaseRequestOptions set(
			final Option option,
			final Object value
	) {
		return (AppRequestOptions) super.set(option, value);
	}

	@Override
	public BaseRequestOptions apply(
			final BaseRequestOptions options
	) {
		return (AppRequestOptions) super.apply(options);
	}

	/**
	 * Takes the narrower RequestOptions type and returns AppRequestOptions, so AppRequestManager
	 * can merge plain options into a new instance of this class in one call.
	 */
	public AppRequestOptions applyOptions(
			final RequestOptions options
	) {
		return (AppRequestOptions) super.apply(options);
	}

	@Override
	public Object clone() {
		// clone goes through copy, so both produce the same kind of copy.
		return (AppRequestOptions) super.copy();
	}

	@Override
	public BaseRequestOptions copy() {
		return (AppRequestOptions) super.copy();
	}

	@Override
	public BaseRequestOptions autoClone() {
		// autoClone is left to the parent and the result is cast back to this subclass.
		return (AppRequestOptions) super.autoClone();
	}

	@Override
	public BaseRequestOptions lock() {
		return (AppRequestOptions) super.lock();
	}

	@Override
	public BaseRequestOptions downsample(final DownsampleStrategy downsampleStrategy) {
		return (AppRequestOptions) super.downsample(downsampleStrategy);
	}

	@Override
	public BaseRequestOptions applyTheme(final Resources.Theme theme) {
		return (AppRequestOptions) super.applyTheme(theme);
	}

	@Override
	public BaseRequestOptions override(final int width, final int height) {
		return (AppRequestOptions) super.override(width, height);
	}

	@Override
	public BaseRequestOptions dontAnimate() {
		return (AppRequestOptions) super.dontAnimate();
	}

	@Override
	public BaseRequestOptions centerCrop() {
		return (AppRequestOptions) super.centerCrop();
	}

	@Override
	public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public BaseRequestOptions skipMemoryCache() {
		return (AppRequestOptions) super.skipMemoryCache();
	}

	@Override
	public BaseRequestOptions transform(final Key key) {
		// Key-based transforms are handled entirely by the parent.
		return (AppRequestOptions) super.transform(key);
	}
}
