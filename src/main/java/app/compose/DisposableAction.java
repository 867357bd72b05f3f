/*
 * Undoes one earlier registration when disposed, choosing the step by kind. target is the object
 * that was registered with, and handle is what was registered or, for some kinds, the data needed
 * to find it. Most kinds remove handle from a list, set or registry held by target. A few do more:
 * kind 5 keeps a reference count on a PageLoader, and kind 8 hands a pending ItemModel to a
 * Collector before clearing its state. Both target and handle are read through casts, so they must
 * have the types the chosen kind expects.
 */
package app.compose;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.q_2;

import app.animstate.AnimationListener;
import app.animstate.AnimationStateHolder;
import app.animstate.ContentJob;
import app.animstate.ContentJobKey;
import app.animstate.ContentJobRef;
import app.animstate.ContentJobValue;
import app.back.BackHandler;
import app.backevents.OnBackCallback;
import app.backevents.OnBackListener;
import app.interaction.Collector;
import app.interaction.ItemModel;
import app.interaction.ItemWrapper;
import app.lambdas.Holder;
import app.lifecycle3.LifecycleCallbacks;
import app.navigation9.Screen;
import app.observers.ObserverCallback;
import app.pages.PageLoader;
import app.registry.CallbackRegistry;
import app.savedstate.SavedStateObserver;
import app.store.Disposable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.ui.compose6.KeyboardLayoutListener;
import app.view2.TagAdapter;
import app.view2.ViewTags;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DisposableAction implements Disposable {
    public final int kind;
    public final Object target;
    public final Object handle;

    /**
     * The creator must pair kind with matching target and handle types; a mismatch only fails, as
     * a ClassCastException, when dispose runs.
     */
    public DisposableAction(int kind, Object target, Object handle) {
        this.kind = kind;
        this.target = target;
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((Screen) target).host.observers.remove((LifecycleObserverAdapter) handle);
                return;
            case 1:
                // Removes every Screen currently in the state's list from the collection that
                // handle.create() returns, calling create() once per element.
                Iterator iterator = ((List) ((State) target).getValue()).iterator();
                while (iterator.hasNext()) {
                    Screen key = (Screen) iterator.next();
                    ((CollectionItem) handle).create().remove(key);
                }
                return;
            case 2:
                ((q_2) target).c((SavedStateObserver) handle);
                return;
            case 3:
                ((BackHandler) target).remove((OnBackCallback) handle);
                return;
            case 4:
                ((BackHandler) target).remove((OnBackListener) handle);
                return;
            case 5: {
                PageLoader pageLoader = (PageLoader) target;
                View view = (View) handle;
                // Decrements the shared count and tears down only when it reaches zero. With
                // refCount 2, one dispose leaves 1 and keeps the view bound. A second dispose
                // reaches 0, unbinds the tag and handler, and removes the attach-state listener.
                int count = pageLoader.refCount - 1;
                pageLoader.refCount = count;
                if (count == 0) {
                    WeakHashMap viewMap = ViewTags.viewMap;
                    TagAdapter.bind(view, null);
                    ViewTags.setHandler(view, null);
                    view.removeOnAttachStateChangeListener(pageLoader.listener);
                }
                return;
            }
            case 6:
                ((Holder) target).entries.remove(handle);
                return;
            case 7:
                ((View) target).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardLayoutListener) handle);
                return;
            case 8: {
                MutableState mutableState = (MutableState) target;
                ItemModel itemModel = (ItemModel) mutableState.getValue();
                // Nothing happens when the state is already null, so a repeated dispose after the
                // value was cleared does no work.
                if (itemModel != null) {
                    ItemWrapper wrapper = new ItemWrapper(itemModel);
                    Collector collector = (Collector) handle;
                    if (collector != null) {
                        collector.accept(wrapper);
                    }
                    // The state is cleared even when collector is null, so the model is then
                    // dropped without being delivered.
                    mutableState.setValue(null);
                }
                return;
            }
            case 9: {
                ((CallbackRegistry) target).callbacks.remove((Function1) handle);
                return;
            }
            case 10:
                ((f0_2) target).i((ObserverCallback) handle);
                return;
            case 11:
                ((LifecycleOwner) target).getLifecycle().c((LifecycleCallbacks) handle);
                return;
            case 12: {
                Object item = target;
                AnimationStateHolder holder = (AnimationStateHolder) item;
                Object item2 = handle;
                holder.listeners.remove((AnimationListener) item2);
                return;
            }
            case 13: {
                Object item = target;
                ContentJob first = (ContentJob) item;
                Object item2 = handle;
                ContentJob second = (ContentJob) item2;
                first.jobs.remove(second);
                return;
            }
            case 14: {
                ContentJob contentJob = (ContentJob) target;
                ContentJobRef jobRef = (ContentJobRef) handle;
                ContentJobValue jobValue = (ContentJobValue) jobRef.state.getValue();
                // The pending key is read from the job reference's state at dispose time; if that
                // state holds null, pending is left as it is.
                if (jobValue != null) {
                    ContentJobKey jobKey = jobValue.key;
                    contentJob.pending.remove(jobKey);
                }
                return;
            }
            // Covers kind 15 and every other value not matched above, removing handle directly as
            // a pending key.
            default: {
                ContentJob contentJob = (ContentJob) target;
                ContentJobKey jobKey = (ContentJobKey) handle;
                contentJob.pending.remove(jobKey);
                return;
            }
        }
    }
}
