/*
 * Value supplier for an EnumTable, where kind picks what to compute. Kind 0 gives the child
 * serializers, and kind 1 gives the descriptors of the type-parameter serializers. Any other kind
 * gives a hash computed from the owner and its type-parameter descriptors. A missing
 * generatedSerializer leads to an empty or null input instead of an exception. The default kind
 * reads typeParameterDescriptors as a Lazy, so it depends on that value being computable.
 */
package serialization;

import java.util.ArrayList;

import descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function0;

import lazyinit.Lazy;

import serializer.SerializationStrategy;

public final class SerializerFactory  implements Function0 {
  public final  int kind;
  public final EnumTable owner;
  public SerializerFactory(EnumTable owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        GeneratedSerializer generatedSerializer = this.owner.generatedSerializer;
        SerializationStrategy[] childSerializers = generatedSerializer == null ? null : generatedSerializer.childSerializers();
        // A null serializer and a null child array both give the shared empty array, so kind 0
        // never returns null.
        return childSerializers == null ? PackInteractor.EMPTY_SERIALIZERS : childSerializers;
      case 1:
        GeneratedSerializer generated = this.owner.generatedSerializer;
        // Stays null when there is no serializer or no type-parameter array, and compactArray is
        // handed that null.
        ArrayList descriptorList = null;
        SerializationStrategy[] typeParametersSerializers = generated != null ? generated.typeParametersSerializers() : null;
        if (typeParametersSerializers != null) {
          ArrayList descriptors = new ArrayList(typeParametersSerializers.length);
          int length = typeParametersSerializers.length;
          int index = 0;
          // Keeps order: descriptor i comes from serializer i, so two serializers give a
          // two-element list.
          while (index < length) {
            descriptors.add(typeParametersSerializers[index].getDescriptor());
            index++;
          }
          descriptorList = descriptors;
        }
        return PackInteractor.compactArray(descriptorList);
      default:
        return PackInteractor.hashCodeImpl(this.owner, (SerialDescriptor[]) ((Lazy) this.owner.typeParameterDescriptors).getValue());
    }
  }
}
