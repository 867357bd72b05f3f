package app.experiment.usecases;

/**
 * Companion of {@link ExperimentVariant}; it holds nothing.
 */
public final class Companion {
}
