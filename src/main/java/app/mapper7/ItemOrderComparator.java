/*
 * Orders objects by one of two rules chosen by kind. A kind of 0 compares experiment variants by
 * name through OrderUtil.compareNullable; any other value compares recommended content entities by
 * ascending position.
 */
package app.mapper7;

import app.entity.ProgramPartRecommendedContentEntity;
import app.experiment3.ExperimentVariantDataModel;
import app.ordering.OrderUtil;

import java.util.Comparator;

public final class ItemOrderComparator
    implements Comparator {
    public final int kind;

    public ItemOrderComparator(final int kind) {
 this.kind = kind;
 }

    @Override
    public final int compare(final Object o1, final Object o2) {
    switch (kind) {
   case 0:
   return OrderUtil.compareNullable(((ExperimentVariantDataModel)o1).getName(), ((ExperimentVariantDataModel)o2).getName());
   // Positions 3 and 7 give a negative result here, so the entity at position 3 sorts first.
   default:
       return Integer.compare(((ProgramPartRecommendedContentEntity) o1).getPosition(), ((ProgramPartRecommendedContentEntity) o2).getPosition());
   }
    }
}
