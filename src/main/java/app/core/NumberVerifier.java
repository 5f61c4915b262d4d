/*
 * Implemented per enumerated field, so a number read for that field can be checked against its
 * codes.
 */
package app.core;

/** Whether a number is a known code of an enumerated field. */
public interface NumberVerifier {
    boolean accepts(int number);
}
