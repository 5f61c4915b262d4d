/*
 * Scans the process's memory map inside BatchingSender.timed and reports through TaskWorker.report
 * with sink2 as broadcaster; only the first result flag depends on the scan.
 */
package app.auth;

import android.content.Context;

import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.text.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** The hook check: hooking libraries (SecurityConstants.hookNames) mapped into this process. */
public final class FileCheckTask extends BaseCheck {
    public static final String TITLE = StringDecoder.decode(StringDecoder.fromHex("D31BF5F9A8"));
    public static final String MAPS = "/proc/self/maps";

    public FileCheckTask(SecurityContext context, AppSettings settings, BroadcastSender store) {
        super(context, settings, store);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void run(Context context) {
        CheckResult result = BatchingSender.timed(() -> {
            boolean found = false;
            try (BufferedReader maps = new BufferedReader(new FileReader(MAPS))) {
                String line;
                while ((line = maps.readLine()) != null) {
                    for (String name : SecurityConstants.hookNames) {
                        // There is no break, so one line can match several names and a name can
                        // match many lines, adding the same name more than once.
                        if (line.contains(name)) {
                            addPendingRecord(TITLE, name);
                            found = true;
                        }
                    }
                }
            } catch (IOException e) {
                // A read failure records the exception message through addRecord instead of
                // failing the check, and found keeps whatever matched before the error.
                addRecord(TITLE, e.getMessage());
            }
            return new CheckResult(!found, true, true);
        });
        TaskWorker.report(this, (BroadcastSender) sink2, TITLE, result);
    }
}
