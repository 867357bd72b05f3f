/*
 * Descriptor contract whose implementers return their type parameters as a list.
 */
package app.descriptors;

import java.util.ArrayList;

public interface TypeParametersOwner extends Descriptor {

    ArrayList getTypeParameters();
}
