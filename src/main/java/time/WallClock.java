/*
 * Reports a time as a long; implementations decide the unit.
 */
package time;

public interface WallClock {
    long getTime();
}
