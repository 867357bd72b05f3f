/*
 * Extends the Glide RequestManager so that the builders it hands out are AppRequestBuilder
 * instances. newBuilder wires each builder to the shared Glide instance, this manager and its
 * context. setRequestOptions makes sure the stored options are always AppRequestOptions.
 */
package app.navigation.actions;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import manager.Lifecycle;
import manager.RequestManagerTreeNode;
import request.RequestOptions;

public final class AppRequestManager extends RequestManager {

	public AppRequestManager(
			final Glide glide,
			final Lifecycle lifecycle,
			final RequestManagerTreeNode treeNode,
			final Context context
	) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public RequestBuilder asDefaultBuilder() {
		return (AppRequestBuilder) super.asDefaultBuilder();
	}

	@Override
	public RequestBuilder newBuilder() {
		// Passing this manager lets each builder refer back to the manager that made it.
		return new AppRequestBuilder(this.glide, this, this.context);
	}

	@Override
	public void setRequestOptions(
			final RequestOptions options
	) {
		// Options that are already AppRequestOptions are passed through as they are; any others
		// are copied onto a new AppRequestOptions through applyOptions before being stored.
		if (options instanceof AppRequestOptions) {
			super.setRequestOptions(options);
		} else {
			super.setRequestOptions(new AppRequestOptions().applyOptions(options));
		}
	}
}
