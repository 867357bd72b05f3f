package app.paywall;

/**
 * Common base for picker states, so they can be passed around as one type.
 */
public abstract class PickerState implements mp0.e_2 {}
