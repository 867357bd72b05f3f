/*
 * Restart callback that calls PlayerScreenKt.showPlayerScreen again with the captured Uri,
 * booleans, factory, string and function, on the composer it receives. Its flags come only from a
 * constant, so unlike UriLambda it carries no flag state between passes.
 */
package app.player.ui2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import app.store.RecompositionHandler;

import app.ui.compose7.QualifierFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UriLambdaB
implements Function2<Composer, Integer, Unit> {
    public final boolean $activeEffect;
    public final boolean $parentTransform;
    public final boolean $suffixBehavior;
    public final boolean $summary;
    public final boolean $imageList;
    public final boolean $batchCount;
    public final boolean $loaderImpl;
    public final Uri $composition;
    public final QualifierFactory $composeInfoFactory;
    public final String $cur;
    public final Function1 $task;

    /**
     * The booleans follow the same parameter order as UriLambda, with summary before
     * suffixBehavior. The final $$changed argument is accepted, but no field keeps it.
     */
    public UriLambdaB(Uri $composition, boolean $activeEffect, boolean $parentTransform, boolean $summary, boolean $suffixBehavior, boolean $imageList, boolean $batchCount, boolean $loaderImpl, QualifierFactory $composeInfoFactory, String $cur, Function1 $task, int $$changed) {
        this.$composition = $composition;
        this.$activeEffect = $activeEffect;
        this.$parentTransform = $parentTransform;
        this.$summary = $summary;
        this.$suffixBehavior = $suffixBehavior;
        this.$imageList = $imageList;
        this.$batchCount = $batchCount;
        this.$loaderImpl = $loaderImpl;
        this.$composeInfoFactory = $composeInfoFactory;
        this.$cur = $cur;
        this.$task = $task;
    }

    @Override
    public final Unit invoke(Composer composer2, Integer n2) {
        // The flags passed are always updateChangedFlags(1), whatever the constructor received and
        // whatever n2 is.
        PlayerScreenKt.showPlayerScreen(this.$composition, this.$activeEffect, this.$parentTransform, this.$summary, this.$suffixBehavior, this.$imageList, this.$batchCount, this.$loaderImpl, this.$composeInfoFactory, this.$cur, this.$task, composer2, RecompositionHandler.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
