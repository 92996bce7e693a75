// Stand-in for the novel reader's broadcast receiver (com.dragon.reader.lib.util.AbstractReceiver): registers for
// the given actions and hands each broadcast on with its action.
package com.dragon.reader.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class AbstractReceiver extends BroadcastReceiver {
    private final Context context;

    public AbstractReceiver(Context context) {
        this.context = context;
    }

    public abstract void onReceive(Context context, Intent intent, String action);

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceive(context, intent, intent.getAction());
    }

    // The callers pass true as the first argument; the stand-in registers the same way either way.
    public void registerActions(boolean flag, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }
}
