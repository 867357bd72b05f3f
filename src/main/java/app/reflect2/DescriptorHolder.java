/*
 * Exposes a ClassifierRef descriptor through one getter for whatever holds it.
 */
package app.reflect2;

import app.descriptors.ClassifierRef;

public interface DescriptorHolder {
    ClassifierRef getDescriptor();
}
