/*
 * Closeable tied to a host context: close tries to send Unit into a channel made by
 * ChannelFactory.create(0, 7, null).
 */
package runtime.state;

import app.textselection.model.GraphicsEvent;

import channelbuilders.ChannelFactory;
import channels.Channel2;

import kotlin.Unit;

public final class ChannelCloseable implements GraphicsEvent {

   public final HostContext parent;
   public final Channel2 channel;

   public ChannelCloseable(HostContext host) {
      parent = host;
      channel = ChannelFactory.create(0, 7, null);
   }

   @Override
   public final void close() {
      channel.trySend(Unit.INSTANCE);
   }
}
