package app.events;

import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcaster;
import app.text.StringDecoder;
import app.text.StringPreloader;
import tasks.CheckCounter;

public final class BroadcastSender implements ResultSink {

    public final LocalBroadcaster localBroadcastManager;

    public final FlagProbe listener;

    public final ResultHandler resultHandler;

    static {
        StringPreloader.preload("", "");
    }

    public BroadcastSender(Context context, FlagProbe flagProbe, CheckCounter receiver) {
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
                    StringPreloader.preload("", "");
            }
        }
    }

    public final void broadcastMessage(String message) {
        Intent intent = new Intent(StringDecoder.decode(StringDecoder.prepare("EF35D6C19EE0E6ADB07099")));
        intent.putExtra(StringDecoder.decode(StringDecoder.prepare("F23ADCDD84E7F8B0BF")), message);
        localBroadcastManager.sendBroadcast(intent);
    }

}
