/*
 * Five resolve methods that behave the same way: each returns 0 when the owner's enabled flag is
 * false and null when it is true.
 */
package app.events;

public final class FlagProbe {
    public final TextInputHelper owner;

    public FlagProbe(TextInputHelper owner) {
        this.owner = owner;
    }

    /**
     * The int argument is not stored, so probes built with either constructor behave the same.
     */
    public FlagProbe(TextInputHelper textInputHelper, int i) {
        this(textInputHelper);
    }

    public final Integer resolveFirst() {

        if (!this.owner.enabled) {
            return 0;
        }
        return null;
    }

    public final Integer resolveSecond() {

        if (!this.owner.enabled) {
            return 0;
        }
        return null;
    }

    public final Integer resolveThird() {

        if (!this.owner.enabled) {
            return 0;
        }
        return null;
    }

    public final Integer resolveFourth() {

        if (!this.owner.enabled) {
            return 0;
        }
        return null;
    }

    public final Integer resolveFifth() {

        if (!this.owner.enabled) {
            return 0;
        }
        return null;
    }
}
