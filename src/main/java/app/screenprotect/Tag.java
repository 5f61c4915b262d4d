/*
 * Fifteen threat tags in a fixed order; any switch on them or use of ordinal depends on that
 * order.
 */
package app.screenprotect;

/** The threats the SDK tells the app about; which is which is fixed by ActionReceiver's cases. */
public enum Tag {
    variant01,
    variant02,
    variant03,
    variant04,
    variant05,
    variant06,
    variant07,
    variant08,
    variant09,
    variant10,
    variant11,
    variant12,
    variant13,
    variant14,
    variant15
}
