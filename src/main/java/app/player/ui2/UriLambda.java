/*
 * Restart callback that calls PlayerScreenKt.showPlayer again with the captured Uri, seven
 * booleans, factory, string and one-argument function. It uses the composer it is invoked with and
 * ignores the integer argument.
 */
package app.player.ui2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import app.store.RecompositionHandler;

import app.ui.compose7.QualifierFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UriLambda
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
     * Flags of the original call, applied again on every rerun.
     */
    public final int $$changed;

    /**
     * Booleans arrive in the order activeEffect, parentTransform, summary, suffixBehavior, then
     * the rest. This matches the call below, not the field declarations.
     */
    public UriLambda(Uri $composition, boolean $activeEffect, boolean $parentTransform, boolean $summary, boolean $suffixBehavior, boolean $imageList, boolean $batchCount, boolean $loaderImpl, QualifierFactory $composeInfoFactory, String $cur, Function1 $task, int $$changed) {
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
        this.$$changed = $$changed;
    }

    @Override
    public final Unit invoke(Composer composer2, Integer n2) {
        // The stored flags get their lowest bit set before
        // RecompositionHandler.updateChangedFlags, so a stored 0 is passed in as 1 and a stored 1
        // stays 1.
        PlayerScreenKt.showPlayer(this.$composition, this.$activeEffect, this.$parentTransform, this.$summary, this.$suffixBehavior, this.$imageList, this.$batchCount, this.$loaderImpl, this.$composeInfoFactory, this.$cur, this.$task, composer2, RecompositionHandler.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
