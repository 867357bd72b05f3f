/*
 * Subclass of BaseMediaButtonReceiver that adds no members and keeps all inherited behavior.
 */
package org.quasania.presentation.mediaService.service;

import media.BaseMediaButtonReceiver;

public final class PlayerMediaButtonReceiver extends BaseMediaButtonReceiver {
}
