/*
 * Task that writes one log line about a saved or registered value. The kind code chooses the
 * message prefix, and the stored value is appended after it.
 */
package app.deeplink;

import app.actions.ActionTask;
import app.functions.CommonUtils;
import app.log.Logger2;

public final class LogRunnable implements ActionTask {

    public final int kind;
    public final String value;

    public LogRunnable(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Logger2.Logger2.log(CommonUtils.concatStrings("Saved course invite link ", this.value));
                return;
            case 1:
                Logger2.Logger2.log(CommonUtils.concatStrings("Saved course token ", this.value));
                return;
            case 2:
                Logger2.Logger2.log(CommonUtils.concatStrings("Saved invite token ", this.value));
                return;
            // Any kind other than 0, 1 or 2, negatives included, logs the push token message.
            default:
                Logger2.Logger2.log(CommonUtils.concatStrings("Did register push token ", this.value));
                return;
        }
    }
}
