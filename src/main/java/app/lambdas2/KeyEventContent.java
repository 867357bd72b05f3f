/*
 * Builds a key-event Modifier inside a composition. The constructor captures nine values, and
 * invoke remembers an AvatarEntity and a DailyAudioAdapter across recompositions. From the
 * captured values plus those two, it creates a new EpisodeRemoteSource. A remembered
 * CallbackAdapter wraps that source's process method, and it is rebuilt only when the composer
 * reports the source changed or no callback was stored yet.
 */
package app.lambdas2;

import app.actions.AvatarEntity;
import app.actions.PlayerState;
import app.compose.KeyInput;
import app.factory.Factory3;
import androidx.compose.ui.Modifier;

import app.navigation4.CallbackAdapter;
import app.reflect.CallableFunction;
import androidx.compose.runtime.Composer;
import app.text.KeyCallbacks;
import app.text.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class KeyEventContent implements Factory3 {
    public final CompletionScreenEntityMapper $viewModel;
    public final PlayerState $playerState;
    public final TextFieldValue $scope;
    public final boolean $isEnabled;
    public final boolean $isFocusable;
    public final KeyCallbacks $callbacks;
    public final SectionContentAdapter $navigation;
    public final Function1 $onKeyEvent;
    public final int $requestCode;

    public KeyEventContent(CompletionScreenEntityMapper viewModel, PlayerState playerState,
                           TextFieldValue scope, boolean isEnabled, boolean isFocusable,
                           KeyCallbacks callbacks, SectionContentAdapter navigation,
                           Function1 onKeyEvent, int requestCode) {
        $viewModel = viewModel;
        $playerState = playerState;
        $scope = scope;
        $isEnabled = isEnabled;
        $isFocusable = isFocusable;
        $callbacks = callbacks;
        $navigation = navigation;
        $onKeyEvent = onKeyEvent;
        $requestCode = requestCode;
    }

    // Factory3.invoke(Object, Object, Object) -> Object
    @Override
    public final Object invoke(Object modifierobj, Object composerobj, Object intobj) {
        Modifier modifier = (Modifier) modifierobj;
        Composer composer = (Composer) composerobj;

        Composer composerImpl = (Composer) composer;
        // The fixed key opens a replace group, which must be closed by the endReplaceGroup call
        // before the return.
        composerImpl.startReplaceGroup(851809892);

        // The composer matches remembered slots by position, so these three rememberedValue reads
        // must stay in this order on every recomposition. Otherwise a slot would be read back as
        // the wrong type.
        Object avatarValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (avatarValue == empty) {
            avatarValue = new AvatarEntity();
            composerImpl.updateRememberedValue(avatarValue);
        }
        AvatarEntity avatarEntity = (AvatarEntity) avatarValue;

        Object adapterValue = composerImpl.rememberedValue();
        if (adapterValue == empty) {
            adapterValue = new DailyAudioAdapter();
            composerImpl.updateRememberedValue(adapterValue);
        }
        DailyAudioAdapter dailyAudioAdapter = (DailyAudioAdapter) adapterValue;

        EpisodeRemoteSource episodeRemoteSource = new EpisodeRemoteSource(
            $viewModel, $playerState, $scope, $isEnabled, $isFocusable,
            avatarEntity, $callbacks, $navigation, dailyAudioAdapter,
            $onKeyEvent, $requestCode);

        // changed compares this new source with the value the composer stored last time. The
        // result decides whether the callback below is replaced.
        boolean changed = composerImpl.changed(episodeRemoteSource);

        Object callback = composerImpl.rememberedValue();
        if (changed || callback == empty) {
            // The adapter exposes episodeRemoteSource.process as a one-argument function. The
            // remaining arguments are passed through exactly as written.
            CallbackAdapter newCallback = new CallbackAdapter(1, episodeRemoteSource,
                    EpisodeRemoteSource.class, "process",
                    "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 13);
            composerImpl.updateRememberedValue(newCallback);
            callback = newCallback;
        }

        Function1 function1 = (Function1) (CallableFunction) callback;

        // The returned modifier starts from Modifier.Companion rather than from the modifier
        // argument.
        Modifier modifier2 = KeyInput.onKeyEvent(Modifier.Companion, function1);

        composerImpl.endReplaceGroup();
        return modifier2;
    }
}
