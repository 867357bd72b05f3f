/*
 * Runs every autofill hint name in a fixed list through ComposeHelpers.toAutofillType when the
 * class initializes. The results for password, email address and phone number are kept in static
 * fields. INSTANCE is created by its field initializer, which runs before the static block, so the
 * three hint fields are still null while its constructor runs.
 */
package autofill;

import app.ui.compose11.ComposeHelpers;

public final class AutofillHintNames {
    public static final AutofillHintSet PASSWORD;
    public static final AutofillHintSet PHONE_NUMBER;
    public static final AutofillHintNames INSTANCE = new AutofillHintNames();
    public static final AutofillHintSet EMAIL_ADDRESS;

    static {
        // The calls run in list order. If one throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        ComposeHelpers.toAutofillType("username");
        PASSWORD = ComposeHelpers.toAutofillType("password");
        EMAIL_ADDRESS = ComposeHelpers.toAutofillType("emailAddress");
        ComposeHelpers.toAutofillType("newUsername");
        ComposeHelpers.toAutofillType("newPassword");
        ComposeHelpers.toAutofillType("postalAddress");
        ComposeHelpers.toAutofillType("postalCode");
        ComposeHelpers.toAutofillType("creditCardNumber");
        ComposeHelpers.toAutofillType("creditCardSecurityCode");
        ComposeHelpers.toAutofillType("creditCardExpirationDate");
        ComposeHelpers.toAutofillType("creditCardExpirationMonth");
        ComposeHelpers.toAutofillType("creditCardExpirationYear");
        ComposeHelpers.toAutofillType("creditCardExpirationDay");
        ComposeHelpers.toAutofillType("addressCountry");
        ComposeHelpers.toAutofillType("addressRegion");
        ComposeHelpers.toAutofillType("addressLocality");
        ComposeHelpers.toAutofillType("streetAddress");
        ComposeHelpers.toAutofillType("extendedAddress");
        ComposeHelpers.toAutofillType("extendedPostalCode");
        ComposeHelpers.toAutofillType("personName");
        ComposeHelpers.toAutofillType("personGivenName");
        ComposeHelpers.toAutofillType("personFamilyName");
        ComposeHelpers.toAutofillType("personMiddleName");
        ComposeHelpers.toAutofillType("personMiddleInitial");
        ComposeHelpers.toAutofillType("personNamePrefix");
        ComposeHelpers.toAutofillType("personNameSuffix");
        // PHONE_NUMBER takes the result for phoneNumber, not for the later phoneNumberDevice or
        // phoneNational names.
        PHONE_NUMBER = ComposeHelpers.toAutofillType("phoneNumber");
        ComposeHelpers.toAutofillType("phoneNumberDevice");
        ComposeHelpers.toAutofillType("phoneCountryCode");
        ComposeHelpers.toAutofillType("phoneNational");
        ComposeHelpers.toAutofillType("gender");
        ComposeHelpers.toAutofillType("birthDateFull");
        ComposeHelpers.toAutofillType("birthDateDay");
        ComposeHelpers.toAutofillType("birthDateMonth");
        ComposeHelpers.toAutofillType("birthDateYear");
        ComposeHelpers.toAutofillType("smsOTPCode");
    }
}
