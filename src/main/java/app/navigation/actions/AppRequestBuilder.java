/*
 * Extends the Glide RequestBuilder so that chained request-building calls give back this subclass.
 * Almost every override delegates to the parent and casts the result to AppRequestBuilder. It also
 * adds a fixed thumbnail size and a transition switch that changes the current instance in place.
 * AppRequestManager creates these builders, so every chain it starts runs through these overrides.
 */
package app.navigation.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import app.imaging.Key;
import app.imaging.Option;
import app.imaging.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import decoding.DownsampleStrategy;
import model.Model;
import request.BaseRequestOptions;
import request.RequestListener;
import transition.TransitionOptions;

public final class AppRequestBuilder extends RequestBuilder {

	public AppRequestBuilder(
			final Glide glide,
			final RequestManager requestManager,
			final Context context
	) {
		super(glide, requestManager, context);
	}

	@Override
	public RequestBuilder load(
			final Bitmap bitmap
	) {
		return (AppRequestBuilder) super.load(bitmap);
	}

	@Override
	public RequestBuilder load(
			final String string
	) {
		// String and Model inputs go through loadGeneric rather than the parent's typed load,
		// while Bitmap and Uri use super.load.
		return (AppRequestBuilder) loadGeneric(string);
	}

	@Override
	public RequestBuilder load(
			final Model model
	) {
		return (AppRequestBuilder) loadGeneric(model);
	}

	@Override
	public RequestBuilder load(
			final Uri uri
	) {
		return (AppRequestBuilder) super.load(uri);
	}

	@Override
	public RequestBuilder builder() {
		return (AppRequestBuilder) super.builder();
	}

	@Override
	public RequestBuilder listener(
			final RequestListener listener
	) {
		return (AppRequestBuilder) super.listener(listener);
	}

	@Override
	public RequestBuilder applyOptions(
			final BaseRequestOptions options
	) {
		return (AppRequestBuilder) super.applyOptions(options);
	}

	@Override
	public RequestBuilder copyBuilder() {
		return (AppRequestBuilder) super.copyBuilder();
	}

	@Override
	public Object clone() {
		// Cloning reuses copyBuilder, so clone and copyBuilder produce the same kind of copy.
		return (AppRequestBuilder) super.copyBuilder();
	}

	@Override
	public BaseRequestOptions overrideThumbnailSize() {
		// Thumbnails are always requested at 400 by 400 pixels, for example a 1200 by 800 source
		// is sized against a 400 by 400 target.
		return (AppRequestBuilder) super.override(400, 400);
	}

	@Override
	public RequestBuilder transition(final TransitionOptions transitionOptions) {
		return (AppRequestBuilder) super.transition(transitionOptions);
	}

	@Override
	public BaseRequestOptions optionalTransform(
			final Transformation transformation
	) {
		return (AppRequestBuilder) transformInternal(transformation);
	}

	@Override
	public BaseRequestOptions decode(
			final Class resourceClass
	) {
		return (AppRequestBuilder) super.decode(resourceClass);
	}

	@Override
	public BaseRequestOptions dontTransition() {
		// The flag is set on this instance and the same object is returned, with no copy made and
		// nothing passed to the parent.
		this.transitionDisabled = true;
		return this;
	}

	@Override
	public BaseRequestOptions set(
			final Option option,
			final Object value
	) {
		return (AppRequestBuilder) super.set(option, value);
	}

	@Override
	public BaseRequestOptions apply(
			final BaseRequestOptions options
	) {
		// apply is routed to applyOptions, so both names behave the same on this builder.
		return (AppRequestBuilder) super.applyOptions(options);
	}

	@Override
	public BaseRequestOptions copy() {
		// copy shares copyBuilder's behaviour, as clone does.
		return (AppRequestBuilder) super.copyBuilder();
	}

	@Override
	public BaseRequestOptions lock() {
		return (AppRequestBuilder) super.lock();
	}

	@Override
	public BaseRequestOptions transform(final Key key) {
		// The key-based transform goes straight to the parent.
		return (AppRequestBuilder) super.transform(key);
	}

	@Override
	public BaseRequestOptions downsample(final DownsampleStrategy downsampleStrategy) {
		return (AppRequestBuilder) super.downsample(downsampleStrategy);
	}

	@Override
	public BaseRequestOptions applyTheme(final Resources.Theme theme) {
		return (AppRequestBuilder) super.applyTheme(theme);
	}

	@Override
	public BaseRequestOptions override(final int width, final int height) {
		return (AppRequestBuilder) super.override(width, height);
	}

	@Override
	public BaseRequestOptions dontAnimate() {
		return (AppRequestBuilder) super.dontAnimate();
	}

	@Override
	public BaseRequestOptions centerCrop() {
		return (AppRequestBuilder) super.centerCrop();
	}

	@Override
	public BaseRequestOptions sizeMultiplier(
			float sizeMultiplier
	) {
		return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public BaseRequestOptions skipMemoryCache() {
		return (AppRequestBuilder) super.skipMemoryCache();
	}
}
