/*
 * Holds the service, data stores and data mappers for moments; MomentResultMapper reads only
 * userDataMapper and dataMapper from it.
 */
package moments

import app.cache2.CourseCacheSource
import app.cache2.UserRepository
import app.mapping5.DataMapper
import messages.mapper.ApiRequestExecutor

class MomentsRepository(
    val momentService: ApiRequestExecutor,
    val momentDataStore: CourseCacheSource,
    val userDataStore: UserRepository,
    val dataMapper: DataMapper<*, *>,
    val momentsSettingsDataMapper: DataMapper<*, *>,
    val userDataMapper: DataMapper<*, *>,
)
