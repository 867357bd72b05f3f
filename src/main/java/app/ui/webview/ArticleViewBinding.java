/*
 * View binding for the article_view layout. inflate builds the layout, optionally attaches it to a
 * parent and hands the root to bind. bind casts the root to CoordinatorLayout and looks up the
 * image, text and web views by id, holding the four references for callers.
 */
package app.ui.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import org.quasania.android.R;

public final class ArticleViewBinding implements ViewBinding {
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

    public static ArticleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, while the parent still supplies layout parameters. The view is added by hand
        // afterwards only when requested.
        View root = inflater.inflate(R.layout.article_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleViewBinding bind(View view) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. findViewById
        // returns null for an id not found, and no check is made here.
        return new ArticleViewBinding((CoordinatorLayout) view, view.findViewById(R.id.image), view.findViewById(R.id.textView), view.findViewById(R.id.web));
    }
}
