package app.events;

/** Transforms one object into another. */
public interface Transformer {

  /**
   * Converts the input object to the desired object type.
   * @param input the original object to be transformed
   * @return the transformed object
   */
  Object apply(Object input) ;
}
