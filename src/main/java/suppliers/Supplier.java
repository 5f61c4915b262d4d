/*
 * A source of one value, produced on each call to get.
 */
package suppliers;

public interface Supplier {
    Object get();
}
