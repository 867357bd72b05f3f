/*
 * Abstract base for FAQ content that implements ComposableContent and adds no members.
 */
package app.faq.ui;

import app.flow3.ComposableContent;

public abstract class AbstractFaqBase implements ComposableContent {
}
