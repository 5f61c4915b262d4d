/*
 * The declared order matters: the ordinals are 0, 1 and 2.
 */
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
