/*
 * Listens for focus moves inside an AndroidComposeView and reports them to the platform autofill
 * service, but only for nodes whose semantics carry a content type or content data type. Leaving
 * such a node is reported at once through the AutofillManager held by the Filter. Entering one
 * first asks the BoundsManager registry for the node's bounds and hands the report to an
 * AutofillViewEnteredAction. The constructor marks the view important for autofill and captures
 * its autofill id, which must be non-null.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.platform.AndroidComposeView;

import focus.FocusListener;
import focus.FocusTargetNode;

import semantics.SemanticsConfig;
import semantics.SemanticsKeys;
import semantics.SemanticsTree;

import bounds.BoundsManager;

import collection.PropertyMap;
import collection.ValueSet;

import holder.Filter;

import ui.layout.MediaRequest;
import ui.layout.NodeLookup;

public final class AutofillFocusTracker extends AutofillBase implements FocusListener {
    /**
     * A single Rect, allocated once per tracker.
     */
    public final Rect boundsRect;
    public final AutofillId autofillId;
    public final AndroidComposeView view;
    public final BoundsManager focusHandler;
    public boolean autofillAttached;
    public final String viewKey;
    /**
     * Created only after the autofill id check passes.
     */
    public final ValueSet trackedValues;
    public final Filter autofillOwner;
    public final SemanticsTree semantics;

    public AutofillFocusTracker(Filter filter, SemanticsTree semanticsTree, AndroidComposeView androidComposeView, BoundsManager boundsManager, String str) {
        this.autofillOwner = filter;
        this.semantics = semanticsTree;
        this.view = androidComposeView;
        this.focusHandler = boundsManager;
        this.viewKey = str;
        this.boundsRect = new Rect();
        androidComposeView.setImportantForAutofill(1);
        AutofillId autofillId2 = androidComposeView.getAutofillId();
        if (autofillId2 != null) {
            this.autofillId = autofillId2;
            this.trackedValues = new ValueSet();
            return;
        }
        throw app.compat3.HashCombiner.createException("Required value was null.");
    }

    // Notifies the autofill manager when focus leaves or enters a node that carries autofill semantics
    @Override
    public final void onFocusChanged(FocusTargetNode previous, FocusTargetNode current) {
        // The semantics id serves as the virtual child id in notifyViewExited. Nodes with no
        // lookup result or no semantics config are skipped.
        if (previous != null) {
            MediaRequest mediaRequest = NodeLookup.requestFor(previous);
            if (mediaRequest != null) {
                SemanticsConfig config = mediaRequest.semanticsConfig();
                if (config != null) {
                    PropertyMap elements = config.properties;
                    // Either key alone qualifies a node; a node with neither gets no notification.
                    if (elements.containsKey(SemanticsKeys.contentType) || elements.containsKey(SemanticsKeys.contentDataType)) {
                        int id = mediaRequest.semanticsId;
                        ((AutofillManager) this.autofillOwner.manager).notifyViewExited(this.view, id);
                    }
                }
            }
        }
        if (current != null) {
            MediaRequest mediaRequest2 = NodeLookup.requestFor(current);
            if (mediaRequest2 != null) {
                SemanticsConfig config2 = mediaRequest2.semanticsConfig();
                if (config2 != null) {
                    PropertyMap elements2 = config2.properties;
                    if (elements2.containsKey(SemanticsKeys.contentType) || elements2.containsKey(SemanticsKeys.contentDataType)) {
                        int i = mediaRequest2.semanticsId;
                        // No enter notification is sent here. Instead, an action holding this
                        // tracker and the id is passed to requestBounds for that id.
                        this.focusHandler.registry.requestBounds(i, new AutofillViewEnteredAction(this, i));
                    }
                }
            }
        }
    }
}
