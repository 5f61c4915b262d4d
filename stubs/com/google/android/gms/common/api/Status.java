package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for the Play-services call status: its status code k and resolution intent m. */
public final class Status {
    public final int k;
    public final PendingIntent m;

    public Status(int k, PendingIntent m) {
        this.k = k;
        this.m = m;
    }
}
