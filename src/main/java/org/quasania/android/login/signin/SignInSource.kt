/*
 * Enumerates three sign-in origins: the sign-in screen, onboarding and deep links.
 */
package org.quasania.android.login.signin

enum class SignInSource { SIGN_IN, ONBOARDING, DEEP_LINK }
