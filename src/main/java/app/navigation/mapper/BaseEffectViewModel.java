/*
 * Abstract ComposableScope with no members; subclasses supply whatever ComposableScope requires.
 */
package app.navigation.mapper;

import app.flow3.ComposableScope;

public abstract class BaseEffectViewModel implements ComposableScope {
}
