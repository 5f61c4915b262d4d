/*
 * Names the executor that blocking work is sent to; IO is a shared instance.
 */
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where blocking work runs. */
public final class IoContext {
    /**
     * A cached pool makes threads on demand and reuses idle ones; these are daemon threads named
     * io, so they do not keep the JVM running.
     */
    public static final IoContext IO = new IoContext(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "io");
        thread.setDaemon(true);
        return thread;
    }));

    public final Executor executor;

    public IoContext(Executor executor) {
        this.executor = executor;
    }
}
