/*
 * Exception whose message is taken from the given magic-link error type.
 */
package org.quasania.android.remote.login.exceptions

import login.MagicLinkErrorType

class MagicLinkException(type: MagicLinkErrorType) : Exception(type.message)
