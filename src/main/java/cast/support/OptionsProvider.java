/*
 * Lets a host supply, for a given Context, a DomainMapper of options and a list of extra session
 * providers.
 */
package cast.support;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    List getAdditionalSessionProviders(final Context context);

    DomainMapper getCastOptions(final Context context);
}
