package app.events;

import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcaster;
import app.text.StringDecoder;
import logging.ErrorLogger;
import tasks.TaskHolder;

public final class BroadcastSender implements ResultSink {

    public final LocalBroadcaster localBroadcastManager;

    public final FlagProbe listener;

    public final ResultHandler resultHandler;

    static {
        ErrorLogger.setup("", "");
    }

    public BroadcastSender(Context context, FlagProbe flagProbe, TaskHolder receiver) {
        localBroadcastManager = LocalBroadcaster.getInstance(context);
        listener = flagProbe;
        resultHandler = receiver;
    }

    @Override
    public final void onResult(Integer resultCode, String string) {
        if (resultCode == null) {
            broadcastMessage(string);
        } else {
            switch (resultCode) {
                case 0:
                    // A result code of 0 is ignored.
                    break;
                case 1:
                    broadcastMessage(string);
                    break;
                default:
                    ErrorLogger.setup("", "");
            }
        }
    }

    public final void broadcastMessage(String message) {
        Intent intent = new Intent(StringDecoder.decode(StringDecoder.prepare("")));
        intent.putExtra(StringDecoder.decode(StringDecoder.prepare("")), message);
        localBroadcastManager.sendBroadcast(intent);
    }

}
