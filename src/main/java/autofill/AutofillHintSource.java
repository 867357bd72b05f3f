/*
 * Interface whose HINT_NAMES constant gives implementers the shared AutofillHintNames instance.
 */
package autofill;

public interface AutofillHintSource {
    AutofillHintNames HINT_NAMES = AutofillHintNames.INSTANCE;
}
