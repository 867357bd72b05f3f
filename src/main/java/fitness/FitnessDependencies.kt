/*
 * Bundles the fitness goal and state observers with the fit options factory and health connect
 * manager so they travel as one object.
 */
package fitness

import app.fit.FitOptionsFactory
import app.healthconnect2.HealthConnectManager
import fitness2.ObserveFitnessGoal
import fitness2.ObserveFitnessState

class FitnessDependencies (
    val isLegacyFitnessUseCase: ObserveFitnessGoal,
    val getFitnessPermissionStatusUseCase: ObserveFitnessState,
    val googleFitManager: FitOptionsFactory,
    val googleHealthManager: HealthConnectManager,
)
