/*
 * Callback for a pair made of a play flag and an optional course item, working in one of two modes
 * chosen by which constructor ran. Mode 0 always hands both values to the controller's
 * playCourseContent and passes the flag through. Mode 1 logs the item, then either plays it with
 * the flag forced to true or, when the flag is false, calls the controller's dispose2 with the
 * navigator. Both modes end by disposing the controller's stored subscription, if there is one,
 * and clearing that field.
 */
package app.deeplink;

import app.home.navigation.DeepLinkNavigator;

import app.log.Logger2;

import app.util.optional.Optional2;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int mode;
    public final GarraFenPlaybackController controller;
    public final DeepLinkPlaybackParameters parameters;
    public final DeepLinkNavigator navigator;

    /**
     * Sets mode 0. It differs from the other constructor only in the order of its last two
     * arguments.
     */
    public ResultHandler(GarraFenPlaybackController garraFenPlaybackController, DeepLinkPlaybackParameters deepLinkPlaybackParameters, DeepLinkNavigator deepLinkNavigator) {
        this.mode = 0;
        this.controller = garraFenPlaybackController;
        this.parameters = deepLinkPlaybackParameters;
        this.navigator = deepLinkNavigator;
    }

    /**
     * Sets mode 1. Putting the navigator before the parameters is what selects this mode.
     */
    public ResultHandler(GarraFenPlaybackController garraFenPlaybackController, DeepLinkNavigator deepLinkNavigator, DeepLinkPlaybackParameters deepLinkPlaybackParameters) {
        this.mode = 1;
        this.controller = garraFenPlaybackController;
        this.navigator = deepLinkNavigator;
        this.parameters = deepLinkPlaybackParameters;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.mode;
        Pair pair = (Pair) obj;
        switch (i2) {
            case 0: {
                // Unboxing throws if the first element is null, so the producer must supply a
                // non-null Boolean.
                boolean shouldPlay = (Boolean) pair.getFirst();
                Optional2 optional2 = (Optional2) pair.getSecond();
                GarraFenPlaybackController garraFenPlaybackController = this.controller;
                garraFenPlaybackController.playCourseContent(optional2, this.parameters, this.navigator, shouldPlay);
                // Cleanup runs only after playCourseContent returns; if that call throws, the
                // stored subscription stays in place.
                AtomicReference atomicReference = garraFenPlaybackController.garraFenDisposable;
                if (atomicReference != null) {
                    ((Disposable) atomicReference).dispose();
                }
                garraFenPlaybackController.garraFenDisposable = null;
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldPlay2 = (Boolean) pair.getFirst();
                Optional2 optional22 = (Optional2) pair.getSecond();
                Logger2.Logger2.log("Got moment " + optional22.getOrNull() + ", navigating to playback if " + shouldPlay2);
                GarraFenPlaybackController garraFenPlaybackController2 = this.controller;
                DeepLinkNavigator deepLinkNavigator = this.navigator;
                // In this mode the flag decides between dispose2 and playback, whereas mode 0
                // passes the flag on to playCourseContent.
                if (!shouldPlay2) {
                    garraFenPlaybackController2.getClass();
                    GarraFenPlaybackController.dispose2(deepLinkNavigator);
                } else {
                    garraFenPlaybackController2.playCourseContent(optional22, this.parameters, deepLinkNavigator, true);
                }
                AtomicReference atomicReference2 = garraFenPlaybackController2.garraFenDisposable;
                if (atomicReference2 != null) {
                    ((Disposable) atomicReference2).dispose();
                }
                garraFenPlaybackController2.garraFenDisposable = null;
                return Unit.INSTANCE;
            }
        }
    }
}
