/*
 * Binds a Compose host view to the platform AutofillManager and to a shared AutofillValueMap. The
 * constructor looks up the manager, marks the view as important for autofill and captures its
 * autofill id. It throws if either lookup yields null.
 */
package autofill;

import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.platform.AndroidComposeView;

import app.compat3.HashCombiner;

public final class AndroidAutofill implements AutofillTarget {
    public final AutofillManager autofillManager;
    public final AndroidComposeView view;
    public final AutofillId autofillId;
    public final AutofillValueMap owner;

    public AndroidAutofill(AndroidComposeView androidComposeView, AutofillValueMap autofillValueMap) {
        this.view = androidComposeView;
        this.owner = autofillValueMap;
        // If the AutofillManager system service is missing, construction ends with
        // IllegalStateException, so no instance exists without a manager.
        AutofillManager systemService = androidComposeView.getContext().getSystemService(AutofillManager.class);
        if (systemService == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = systemService;
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES; it is set before the autofill id is
        // read.
        androidComposeView.setImportantForAutofill(1);
        AutofillId viewAutofillId = androidComposeView.getAutofillId();
        if (viewAutofillId == null) {
            throw HashCombiner.createException("Required value was null.");
        }
        this.autofillId = viewAutofillId;
    }
}
