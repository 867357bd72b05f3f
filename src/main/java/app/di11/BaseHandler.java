/*
 * Empty abstract base that makes its subclasses Descriptor values, with no members of its own.
 */
package app.di11;

import app.descriptors.Descriptor;

public abstract class BaseHandler implements Descriptor {
}
