/*
 * Adds no methods to ProtoCollection; it only names a narrower type.
 */
package app.core;

public interface ProtoList2 extends ProtoCollection {
}
