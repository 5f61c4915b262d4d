/*
 * Runnable that adds one to the shared StatCounters counter each time it runs and discards the new
 * value.
 */
package app.core;

public final class CounterIncrementTask implements Runnable {
	@Override
	public final void run() {
		StatCounters.counter.incrementAndGet();
	}
}
