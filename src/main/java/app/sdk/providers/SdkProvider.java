/*
 * Returns an object chosen by a fixed index each time invoke() runs: results of static accessors
 * on com.braze in-app message, feature flag, banner and content card classes, com.appsflyer
 * internal accessors, a main-looper Handler, Unit, or the object stored in g30.a.b or a field
 * reached from it. Reading g30.a.b throws when it has not been set, so indexes 0 and 1 work only
 * after that setup.
 */
package app.sdk.providers;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFc1aSDK;
import com.appsflyer.internal.AFc1jSDK;
import com.appsflyer.internal.AFg1oSDK;
import com.appsflyer.internal.AFj1eSDK;
import com.braze.jetpackcompose.contentcards.ContentCardsListKt;
import com.braze.jetpackcompose.contentcards.cards.ContentCardKt;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SdkProvider implements Function0 {
    /**
     * Any value outside 0 to 28 falls to the default branch and gets InAppMessageControl.o().
     */
    public final int index;

    public SdkProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                return InAppMessageControl.o();
            }
            case 28: {
                // Indexes 20 through 28 each call a different static method on InAppMessageBase.
                return InAppMessageBase.b();
            }
            case 27: {
                return InAppMessageBase.i();
            }
            case 26: {
                return InAppMessageBase.k();
            }
            case 25: {
                return InAppMessageBase.f();
            }
            case 24: {
                return InAppMessageBase.h();
            }
            case 23: {
                return InAppMessageBase.g();
            }
            case 22: {
                return InAppMessageBase.c();
            }
            case 21: {
                return InAppMessageBase.e();
            }
            case 20: {
                return InAppMessageBase.l();
            }
            case 19: {
                return FeatureFlag.d();
            }
            case 18: {
                return Banner.c();
            }
            case 17: {
                return ContentCardKt.c();
            }
            case 16: {
                return ContentCardsListKt.o();
            }
            case 15: {
                return ContentCardsListKt.j();
            }
            case 14: {
                return ContentCardsListKt.f();
            }
            case 13: {
                return ContentCardsListKt.c();
            }
            case 12: {
                return ContentCardsListKt.i();
            }
            case 11: {
                return ContentCardsListKt.x();
            }
            case 10: {
                return ContentCardsListKt.e();
            }
            case 9: {
                return AFj1eSDK.a();
            }
            case 8: {
                return AFg1oSDK.a();
            }
            case 7: {
                return AFc1jSDK.a();
            }
            case 6: {
                return AFc1aSDK.f();
            }
            case 5: {
                return AFLogger.a();
            }
            case 4: {
                return AFLogger.f();
            }
            case 3: {
                // A new Handler is created on every call, bound to the main Looper so anything
                // posted to it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            }
            case 2: {
                return Unit.a;
            }
            case 1: {
                // g30.a.b is read on each call, not cached here; when it is null an
                // IllegalStateException is thrown instead of returning null.
                e30.a application = g30.a.b;
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return application;
            }
            case 0: {
                e30.a application = g30.a.b;
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Returns application.c.d, two field reads past the checked object, so the same
                // not-started check applies.
                return application.c.d;
            }
        }
    }
}
