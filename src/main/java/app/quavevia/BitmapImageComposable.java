/*
 * Draws an item image inside a composition in three variants chosen by kind. Kinds 0 and 1 load
 * the file named by a QuaveViaItem2's imagePath, round it with QuaveViaComposables.toRoundedBitmap
 * and emit it through a1_2.p with the item's description and a radius transform. Those two kinds
 * differ only in their group keys. Any other kind hands a CarouselPlayerArtworkItem, with the same
 * radius and scale, to CarouselContent.drawItem.
 */
package app.quavevia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.glance.appwidget.protobuf.a1_2;

import java.io.File;

import app.carousel3.CarouselContent;
import app.carousel3.CarouselPlayerArtworkItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose8.UiComposablesKt;
import images.BitmapImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapImageComposable implements Function2 {
   public final int kind;
   /**
    * Holds a QuaveViaItem2 for kinds 0 and 1 and a CarouselPlayerArtworkItem otherwise; invoke
    * casts by kind, so a mismatch fails with ClassCastException only when invoked.
    */
   public final Object item;
   public final float radius;
   public final float scale;

   /**
    * The caller sets kind, and any value other than 0 or 1 sends invoke to the carousel branch,
    * whose cast of a QuaveViaItem2 fails.
    */
   public BitmapImageComposable(QuaveViaItem2 item, float radius, float scale, int kind) {
      this.kind = kind;
      this.item = item;
      this.radius = radius;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            QuaveViaItem2 widgetItem = (QuaveViaItem2) this.item;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When the low two bits equal 2, dirty is false and shouldExecute may skip the body;
            // e.g. changed 2 gives false, while changed 0 or 1 gives true.
            boolean dirty = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(dirty, changed & 1)) {
               String imagePath = widgetItem.imagePath;
               float radius = this.radius;
               Bitmap bitmap = null;
               // A null path, an absent file or a failed decode (decodeFile returns null) leaves
               // bitmap null, so only the empty group is emitted.
               if (imagePath != null && new File(imagePath).exists()) {
                  Bitmap decoded = BitmapFactory.decodeFile(imagePath);
                  if (decoded != null) {
                     float width = decoded.getWidth();
                     // The second argument is scale times pixel width over radius, e.g. scale 2,
                     // width 300 and radius 12 give 50; radius 0 gives Infinity, since float
                     // division does not throw.
                     bitmap = QuaveViaComposables.toRoundedBitmap(decoded, this.scale * width / radius);
                  }
               }

               if (bitmap != null) {
                  // The image and empty branches use separate keys, so the composer replaces
                  // rather than reuses the group when the image comes or goes; the single
                  // endReplaceGroup after the branch closes either one.
                  impl.startReplaceGroup(1068737745);
                  a1_2.p(new BitmapImage(bitmap), widgetItem.description, UiComposablesKt.createRadiusTransform(radius), 0, null, composer, 0, 16);
               } else {
                  impl.startReplaceGroup(1061972336);
               }

               impl.endReplaceGroup();
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            QuaveViaItem2 widgetItem = (QuaveViaItem2) this.item;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean dirty = (changed & 3) != 2;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(dirty, changed & 1)) {
               String imagePath = widgetItem.imagePath;
               float radius = this.radius;
               Bitmap bitmap = null;
               if (imagePath != null && new File(imagePath).exists()) {
                  Bitmap decoded = BitmapFactory.decodeFile(imagePath);
                  if (decoded != null) {
                     float width = decoded.getWidth();
                     bitmap = QuaveViaComposables.toRoundedBitmap(decoded, this.scale * width / radius);
                  }
               }

               if (bitmap != null) {
                  impl.startReplaceGroup(-711200607);
                  a1_2.p(new BitmapImage(bitmap), widgetItem.description, UiComposablesKt.createRadiusTransform(radius), 0, null, composer, 0, 16);
               } else {
                  impl.startReplaceGroup(-725019136);
               }

               impl.endReplaceGroup();
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            CarouselPlayerArtworkItem artworkItem = (CarouselPlayerArtworkItem) this.item;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The incoming mask is unboxed and then discarded; drawItem gets only what
            // updateChangedFlags(1) returns.
            int changed = ComposeHelpers.updateChangedFlags(1);
            CarouselContent.drawItem(artworkItem, this.radius, this.scale, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Always sets kind 2 and drops flags, so invoke takes the carousel branch.
    */
   public BitmapImageComposable(CarouselPlayerArtworkItem item, float radius, float scale, int flags) {
      this.kind = 2;
      this.item = item;
      this.radius = radius;
      this.scale = scale;
   }
}
