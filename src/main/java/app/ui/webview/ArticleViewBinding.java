package app.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds views of an article screen; getRoot returns the CoordinatorLayout.
 */
public final class ArticleViewBinding implements ViewBinding {
    /**
     * Root view handed to callers via getRoot.
     */
    public final CoordinatorLayout rootView;
    public final ImageView image;
    public final TextView textView;
    public final WebView web;

    public ArticleViewBinding(CoordinatorLayout rootView, ImageView image, TextView textView, WebView web) {
        this.rootView = rootView;
        this.image = image;
        this.textView = textView;
        this.web = web;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
