package caldelix;

/**
 * Empty holder exposed as CaldeLixExperiment.Companion; it declares no members.
 */
public final class ExperimentGroupCompanion {
}
