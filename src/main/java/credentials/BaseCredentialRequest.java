/*
 * An abstract request base whose only constructor passes three nulls to RequestBase.
 */
package credentials;

public abstract class BaseCredentialRequest extends RequestBase {

  protected BaseCredentialRequest() {
    super(null, null, null);
  }
}
