/*
 * Runnable that acts on a DomainMapper by type: 0 unregisters its receiver, 1 registers it for car
 * connection updates and refreshes, and any other type only refreshes.
 */
package app.util4;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import app.connection.ConnectionReceiver;

public final class ReceiverTask implements Runnable {
    public final int type;
    public final DomainMapper mapper;

    public ReceiverTask(DomainMapper domainMapper, int i) {
        this.type = i;
        this.mapper = domainMapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DomainMapper domainMapper = this.mapper;
        switch (this.type) {
            case 0:
                domainMapper.context.unregisterReceiver(domainMapper.receiver);
                return;
            case 1:
                ConnectionReceiver connectionReceiver = domainMapper.receiver;
                Context context = domainMapper.context;
                IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                // The flags overload exists from API 33, and flag 2 is Context.RECEIVER_EXPORTED,
                // which lets broadcasts from other apps reach the receiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(connectionReceiver, intentFilter, 2);
                } else {
                    context.registerReceiver(connectionReceiver, intentFilter);
                }
                // The refresh runs after registration, so a change broadcast during the refresh is
                // not missed.
                domainMapper.refresh();
                return;
            default:
                Uri uri = DomainMapper.uri;
                domainMapper.refresh();
                return;
        }
    }
}
