package natives;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's native bridge (a JNI library that is not available here). Its detections
 * answer "nothing found"; each report it is given is kept in reports, and start records that it ran.
 */
public final class Natives {
    public static final Natives a = new Natives();

    public final List<String[]> reports = new ArrayList<>();
    public boolean started;

    /** Packages the native layer knows as tampering tools: none. */
    public String[] h() {
        return null;
    }

    /** Whether any of these source directories holds a hooking library: no. */
    public boolean d(String[] sourceDirs) {
        return false;
    }

    /** Whether the process memory shows a hooking framework: no. */
    public boolean o() {
        return false;
    }

    /** Whether the process is traced: no. */
    public boolean j() {
        return false;
    }

    /** The native detector's finding codes: none. */
    public int[] i() {
        return new int[0];
    }

    /** Sends a report. */
    public synchronized void e(String threat, String status, String appId, String details) {
        reports.add(new String[] {threat, status, appId, details});
    }

    public synchronized void start(Context context, boolean debug) {
        started = true;
    }
}
