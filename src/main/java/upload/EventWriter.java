/*
 * Turns an event context into a JobScheduler job for the host's upload service. The job id comes
 * from the backend name and the priority, so every schedule for one context reuses the same id and
 * replaces that context's pending job. Unless force is set, scheduling is skipped when a job with
 * that id is already waiting with an equal or higher attempt, which keeps a retry from pushing
 * back a later attempt's delay.
 */
package upload;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.priority.PriorityMapper;
import events.EventContext;

/**
 * Schedules the upload of a context's events as a job for the host's upload service, one job per
 * context; a later attempt waits twice as long as the one before.
 */
public final class EventWriter {
    public static final String UPLOAD_SERVICE = "upload.UploadJobService";
    public static final long BASE_DELAY_MS = 30_000L;

    public final Context context;

    public EventWriter(Context context) {
        this.context = context;
    }

    public void schedule(EventContext eventContext, int attempt, boolean force) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // The priority number is appended to the backend name before hashing; for example, backend
        // "b" with priority 2 hashes the string "b2".
        int jobId = (eventContext.backendName + PriorityMapper.priorityToInt(eventContext.priority)).hashCode();
        if (!force) {
            for (JobInfo pending : scheduler.getAllPendingJobs()) {
                // getInt returns 0 when a pending job carries no attempt extra, so such a job
                // never blocks an attempt of 1 or more.
                if (pending.getId() == jobId && pending.getExtras().getInt("attempt") >= attempt) {
                    return;
                }
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", eventContext.backendName);
        extras.putInt("priority", PriorityMapper.priorityToInt(eventContext.priority));
        extras.putInt("attempt", attempt);
        // The attempt is stored in the extras so that the next schedule call can compare against
        // it.
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context.getPackageName(), UPLOAD_SERVICE))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(BASE_DELAY_MS << Math.min(attempt - 1, 10))
                .setExtras(extras)
                .build());
    }
}
