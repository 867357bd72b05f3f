/*
 * Defers one int-parameterised call until invoke: a constructor stores a case number, an int and a
 * target object, and invoke casts the target to the type that case expects. Cases 2 and 3 update
 * state on the target and return Unit.INSTANCE; the other cases return a value computed from the
 * int and the target.
 */
package app.actions;

import app.di.factories.ContentLists;

import android.app.Activity;

import app.core2.ld_2;
import app.core2.w2_2;

import com.braze.enums.inappmessage.Orientation;
import com.braze.images.ImageDownloadRetryPolicy;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.support.ViewUtils;

import app.library2.MultiFeatureEffectHandler;

import app.favorites.PageState;

import androidx.compose.foundation.pager.PagerState;

import app.course.details.PlayerModeManager;
import app.course.details.PlayerModeManager2;

import text.TextMeasureContext;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValueSupplier implements Function0 {
    /**
     * Values 0 to 8 have their own branch; any other value uses the default, which expects an
     * Orientation target.
     */
    public final int caseId;
    public final int intArg;
    /**
     * Its runtime type must match the cast in the chosen case, for example an Integer in case 6,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the int first; the other constructor takes the target first, and both put caseId last.
     */
    public DeferredValueSupplier(int n, Object target2, int caseId) {
        this.caseId = caseId;
        this.intArg = n;
        this.target = target2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Returns the index of the line containing offset intArg, read from the layout
                // result at invoke time rather than at construction.
                return ((TextMeasureContext) ((ContentLists) this.target).layoutResult).paragraphs.lineOf(this.intArg);
            case 1: {
                URL uRL = (URL) this.target;
                return BrazeImageUtils.k(this.intArg, uRL);
            }
            case 2: {
                PageState pageState = (PageState) this.target;
                int mode = pageState.getMode();
                int requested = this.intArg;
                // Writes the mode only when it differs, so invoking with the current mode leaves
                // the state untouched.
                if (requested != mode) {
                    pageState.setMode(requested);
                }
                return Unit.INSTANCE;
            }
            // The handler's player manager must be a PlayerModeManager2 for the playlist index to
            // be set; any other type fails the cast.
            case 3:
                ((PlayerModeManager2) (PlayerModeManager) ((MultiFeatureEffectHandler) this.target).playerManager).setPlaylistIndex(this.intArg);
                return Unit.INSTANCE;
            case 4: {
                Function0 provider = (Function0) this.target;
                // A new PagerState is built on each invoke, so a caller that needs one shared
                // instance must keep the result.
                return new PagerState(0.0f, this.intArg, provider);
            }
            case 5: {
                ImageDownloadRetryPolicy policy = (ImageDownloadRetryPolicy) this.target;
                return ImageDownloadRetryPolicy.h(this.intArg, policy);
            }
            case 6:
                return ld_2.a((Integer) this.target, this.intArg);
            case 7: {
                w2_2 source = (w2_2) this.target;
                return w2_2.a(this.intArg, source);
            }
            case 8: {
                Activity activity = (Activity) this.target;
                return ViewUtils.c(this.intArg, activity);
            }
            default: {
                Orientation orientation = (Orientation) this.target;
                return ViewUtils.e(this.intArg, orientation);
            }
        }
    }

    public DeferredValueSupplier(Object target2, int n, int caseId) {
        this.caseId = caseId;
        this.target = target2;
        this.intArg = n;
    }
}
