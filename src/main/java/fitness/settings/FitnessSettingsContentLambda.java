/*
 * Two-level composable content for the fitness settings fragment. Case 0 wraps a nested case-1
 * instance of this class in a composable lambda keyed 421500961 and passes it to
 * TypographyProvider.Provide. Case 1 renders NavControllerHelper.Screen with the fragment's nav
 * controller. In both cases, when the composer reports nothing to execute, it skips to the group
 * end.
 */
package fitness.settings;

import androidx.compose.runtime.Composer;
import app.ui.typography.TypographyProvider;

import composable.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationHelpers;

import org.quasania.presentation.features.fitnessSettings.base.FitnessSettingsFragment;

import screens.NavControllerHelper;

public final class FitnessSettingsContentLambda implements Function2 {

   public final FitnessSettingsFragment fragment;
   public final int caseIndex;

   public FitnessSettingsContentLambda(FitnessSettingsFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch (this.caseIndex) {
         case 0: {
            composer = ( (Composer) composerArg );
            int changed = (Integer) changedArg;
            // The low two bits of changed equal 2 when nothing changed. For example, changed=2
            // gives false and changed=3 gives true. Bit 0 is passed to shouldExecute alongside
            // this result.
            boolean hasChanges = (changed & 3) != 2;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(hasChanges, changed & 1)) {
               TypographyProvider
                     .Provide(null, null, false, ComposableLambdaKt.e(421500961, new FitnessSettingsContentLambda( this.fragment, 1 ), composer), composer, 3072, 7);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            composer = ( (Composer) composerArg );
            int changed = (Integer) changedArg;
            boolean hasChanges = (changed & 3) != 2;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(hasChanges, changed & 1)) {
               NavControllerHelper.Screen(null, null, NavigationHelpers.findNavController(this.fragment), composer, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

}
