/*
 * Builds a RequestManager from Glide, a lifecycle registry, a ComposerHolder node and a Context.
 */
package app.media4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public interface RequestManagerFactory {
   RequestManager buildRequestManager(Glide glide, LifecycleListenerRegistry lifecycle, ComposerHolder treeNode, Context context);
}
