/*
 * Holds three final flags and a mutable timestamp that stays null until something sets it.
 */
package app.auth;

/**
 * The outcome of a check: for each of its three groups of tests, whether the group found nothing.
 * isPassing is true when the first group found something: the check then hands its threat on.
 * timestamp is how long the check took, in milliseconds.
 */
public final class CheckResult {
    public final boolean firstClean;
    public final boolean secondClean;
    public final boolean thirdClean;
    public Long timestamp;

    public CheckResult(boolean firstClean, boolean secondClean, boolean thirdClean) {
        this.firstClean = firstClean;
        this.secondClean = secondClean;
        this.thirdClean = thirdClean;
    }

    public boolean isPassing() {
        return !firstClean;
    }

    /**
     * True when any group found something: flags (true, false, true) fail here, yet isPassing is
     * false, so TaskWorker.report flushes that result but does not hand it on.
     */
    public boolean hasFailures() {
        return !(firstClean && secondClean && thirdClean);
    }
}
