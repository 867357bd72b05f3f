/*
 * Wraps a non-null encoding name in an immutable value whose equality, hash and text form all come
 * from that name alone; the constructor rejects null with NullPointerException.
 */
package app.events;

/** The name of an encoding. */
public final class Encoding {

  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) o;
    return this.name.equals(that.name);
  }

  @Override
  public final int hashCode() {
    // For the name "a", whose hash is 97, this yields 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "Encoding{name=\"" + this.name + "\"}";
  }
}
