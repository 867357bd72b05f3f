/*
 * Renders one of three layouts, with the chosen constructor fixing kind and the types in the
 * untyped first, second and third fields. Kind 0 takes QuaveViaData, an ActionSource and
 * CustomDimensions, checks the change mask and calls PlayerScreens.renderNavHostContainer with a
 * remembered lambda wrapping a new QuaveViaRow. Kind 1 passes a Modifier, Padding and content
 * lambda to ProfileComponents.ColumnWithHeader. Kind 2 passes BannerData and two strings to
 * QualifierFactory.BannerContent.
 */
package app.quavevia;

import actions.ActionSource;
import app.banner2.BannerData;
import app.di7.ProfileComponents;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose7.QualifierFactory;
import app.ui.compose8.PlayerScreens;
import app.ui.typography.CustomDimensions;
import androidx.compose.runtime.internal.ComposableLambda;
import composables.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Padding;
import androidx.compose.ui.Modifier;

public final class WidgetContentComposable implements Function2 {
   public final int kind;
   /**
    * These three fields change type with kind, and invoke casts them, so they are only valid as
    * set by the matching constructor.
    */
   public final Object first;
   public final float dimension;
   public final Object second;
   /**
    * Kind 0 passes this value into QuaveViaRow, while kinds 1 and 2 OR it into the change flags.
    */
   public final int flags;
   public final Object third;

   public WidgetContentComposable(QuaveViaData first, float dimension, ActionSource second, int flags, CustomDimensions third) {
      this.kind = 0;
      this.first = first;
      this.dimension = dimension;
      this.second = second;
      this.flags = flags;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            QuaveViaData data = (QuaveViaData) this.first;
            ActionSource source = (ActionSource) this.second;
            CustomDimensions dimensions = (CustomDimensions) this.third;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When the low two bits equal 2, dirty is false and the body may be skipped; e.g.
            // changed 2 gives false, 3 gives true.
            boolean dirty = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(dirty, changed & 1)) {
               // A new QuaveViaRow is built each time this body runs, and it carries data,
               // dimension, source, flags and dimensions under lambda key -1275101054.
               PlayerScreens.renderNavHostContainer(null, 1, 0, ComposableLambdaKt.rememberLambda(-1275101054, new QuaveViaRow(data, this.dimension, source, this.flags, dimensions), composer), composer, 3072, 5);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Modifier modifier = (Modifier) this.first;
            Padding padding = (Padding) this.second;
            ComposableLambda content = (ComposableLambda) this.third;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // ORing in 1 keeps the stored flags and sets bit 0, e.g. flags 6 becomes 7 and flags 1
            // stays 1, before updateChangedFlags adjusts them.
            int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
            ProfileComponents.ColumnWithHeader(modifier, padding, this.dimension, content, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            BannerData banner = (BannerData) this.first;
            String firstText = (String) this.second;
            String secondText = (String) this.third;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The same OR applies here, and the incoming change mask is unboxed then ignored.
            int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
            QualifierFactory.BannerContent(banner, firstText, secondText, this.dimension, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   public WidgetContentComposable(BannerData first, String second, String third, float dimension, int flags) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.dimension = dimension;
      this.flags = flags;
   }

   public WidgetContentComposable(Modifier first, Padding second, float dimension, ComposableLambda third, int flags) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.dimension = dimension;
      this.third = third;
      this.flags = flags;
   }
}
