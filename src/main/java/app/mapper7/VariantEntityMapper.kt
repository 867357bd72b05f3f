/*
 * Maps an experiment together with its variants between ExperimentDataModel and a combined entity,
 * which holds one ExperimentEntity row plus a list of variant entities. Each variant is converted
 * by the injected variantMapper.
 */
package app.mapper7

import app.entity.ExperimentEntity
import app.entity.ExperimentVariantEntity
import app.entity.ExperimentWithVariantsEntity
import app.experiment3.ExperimentDataModel
import app.mapper.EntityMapper2 as EntityMapper

class VariantEntityMapper(
    private val variantMapper: EntityMapper,
) : EntityMapper {

    override fun toEntity(model: Any): ExperimentWithVariantsEntity {
        model as ExperimentDataModel
        return ExperimentWithVariantsEntity(
            experiment = ExperimentEntity(
                id = model.experimentId,
                name = model.experimentName,
                winningVariantName = model.winningVariantName,
                assignedVariantId = model.assignedVariantId
            ),
            variants = model.variants.mapNotNull {
                // Variants that map to null are dropped.
                variantMapper.toEntity(it) as ExperimentVariantEntity?
            }
        )
    }

    override fun toModel(entity: Any): ExperimentDataModel {
        entity as ExperimentWithVariantsEntity
        // Variants are converted with toModels and then sorted with
        // ItemOrderComparator.forChoicesEntityItemOrder(), so that comparator sets the model's
        // variant order, not the order of the stored list.
        val variants = variantMapper.toModels(entity.variants)
            .sortedWith(ItemOrderComparator.forChoicesEntityItemOrder())
        return ExperimentDataModel(
            experimentId = entity.experiment.id,
            experimentName = entity.experiment.name,
            winningVariantName = entity.experiment.winningVariantName,
            assignedVariantId = entity.experiment.assignedVariantId,
            variants = variants
        )
    }

}
