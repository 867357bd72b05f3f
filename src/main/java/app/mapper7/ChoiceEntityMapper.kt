/*
 * Converts an experiment variant between ExperimentVariantDataModel and ExperimentVariantEntity,
 * copying id, name, experiment name and weight unchanged in both directions.
 */
package app.mapper7

import app.entity.ExperimentVariantEntity
import app.experiment3.ExperimentVariantDataModel
import app.mapper.EntityMapper2 as EntityMapper

class ChoiceEntityMapper : EntityMapper {

    override fun toEntity(model: Any): ExperimentVariantEntity {
        // The cast throws ClassCastException for any other type, and on success smart-casts model
        // for the rest of the method.
        model as ExperimentVariantDataModel
        return ExperimentVariantEntity(
            name = model.name,
            experimentName = model.experimentName,
            id = model.id,
            weight = model.weight
        )
    }

    override fun toModel(entity: Any): ExperimentVariantDataModel {
        entity as ExperimentVariantEntity
        return ExperimentVariantDataModel(
            id = entity.id,
            name = entity.name,
            experimentName = entity.experimentName,
            weight = entity.weight
        )
    }
}
