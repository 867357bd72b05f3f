/*
 * Zero-argument callback whose behavior depends on the constructor that built it. In mode 0, a set
 * flag passes the boxed index to onTrue, and a clear flag sends a NextUpPartClicked wrapping value
 * to onFalse. In mode 1, a set flag calls onFalse with value and index, and a clear flag calls
 * onTrue with value. Both modes return Unit.
 */
package carousel;

import app.renvato.NextUpPartClicked;
import fenvevia.FenveViaViewItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function0 {

   public final boolean flag;
   public final Function1 onTrue;
   public final int index;
   /**
    * Typed as Function because it holds a Function1 in mode 0 and a Function2 in mode 1, and
    * invoke casts it to match.
    */
   public final Function onFalse;
   public final FenveViaViewItem value;
   public final int mode;

   public DeferredAction(boolean flag, Function1 onTrue, int index, Function1 onFalse, FenveViaViewItem value) {
      mode = 0;
      this.flag = flag;
      this.onTrue = onTrue;
      this.index = index;
      this.onFalse = onFalse;
      this.value = value;
   }

   public DeferredAction(boolean flag, Function2 onFalse, FenveViaViewItem value, int index, Function1 onTrue) {
      mode = 1;
      this.flag = flag;
      this.onFalse = onFalse;
      this.value = value;
      this.index = index;
      this.onTrue = onTrue;
   }


   @Override
   public final Object invoke() {
      switch (mode) {
         case 0:

            if (flag) {
               Integer idx = index;
               onTrue.invoke(idx);
            } else {
               NextUpPartClicked clickEvent = new NextUpPartClicked(value);
               ((Function1) onFalse).invoke(clickEvent);
            }
            return Unit.INSTANCE;

         default:

            if (flag) {
               ((Function2) onFalse).invoke(value, index);
            } else {
               onTrue.invoke(value);
            }
            return Unit.INSTANCE;
      }
   }
}
