/*
 * One Function2 class with five behaviours chosen by index. It either provides a composable
 * through DownloadsWidget.provide, runs the held function as composable content in one of three
 * wrappers, or acts as a list saver that checks each item before copying the list. The composable
 * wrappers run their body only when shouldExecute agrees and otherwise call skipToGroupEnd.
 */
package app.favorites;

import app.saveable.TransformContext;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSaver implements Function2 {
    public final int index;
    public final Function2 saver;

    /**
     * This overload always yields index 0, whatever int it is given.
     */
    public ListSaver(int i7, Function2 function2) {
        this.index = 0;
        this.saver = function2;
    }

    /**
     * index is taken from the int argument, so this overload can reach any case.
     */
    public ListSaver(Function2 function2, int i7, byte b) {
        this.index = i7;
        this.saver = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DownloadsWidget.provide(this.saver, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl = (Composer) composer2;
                // (intValue & 3) != 2 is true for changed values 0, 1 and 3; with 2, shouldExecute
                // decides from bit 0 and its own state whether to run or skip.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Integer zero = 0;
                    this.saver.invoke(composer2, zero);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                TransformContext transformContext = (TransformContext) obj;
                List list = (List) this.saver.invoke(transformContext, obj2);
                int size = list.size();
                int i7 = 0;
                while (i7 < size) {
                    Object obj3 = list.get(i7);
                    // An item fails only when it is non-null, a registry exists and canBeSaved
                    // rejects it; null items always pass, and so does every item when there is no
                    // registry. For [a, b] with b rejected, the message names index 1 followed by
                    // b.
                    if ((obj3 == null || transformContext.registry == null || transformContext.registry.canBeSaved(obj3)) ? false : true) {
                        StringBuilder sb2 = new StringBuilder("item at index ");
                        sb2.append(i7);
                        sb2.append(" can't be saved: ");
                        sb2.append(obj3);
                        throw new IllegalArgumentException(sb2.toString().toString());
                    }
                    i7++;
                }
                // A non-empty result is copied into a new ArrayList; an empty one saves as null.
                return list.isEmpty() ^ true ? new ArrayList(list) : null;
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer3;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Function2 function2 = this.saver;
                    if (function2 == null) {
                        // Separate group keys for the null and non-null branches make Compose
                        // replace the group when the held function switches between null and
                        // non-null; both branches close with the same endReplaceGroup.
                        composerImpl2.startReplaceGroup(-1192117858);
                    } else {
                        composerImpl2.startReplaceGroup(1901207235);
                        function2.invoke(composer3, 0);
                    }
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerImpl3 = (Composer) composer4;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Function2 function22 = this.saver;
                    if (function22 == null) {
                        // Same shape as case 3, with its own pair of keys so these groups stay
                        // distinct from case 3's.
                        composerImpl3.startReplaceGroup(366321362);
                    } else {
                        composerImpl3.startReplaceGroup(981648143);
                        function22.invoke(composer4, 0);
                    }
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
