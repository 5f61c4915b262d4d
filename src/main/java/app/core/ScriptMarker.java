/*
 * Empty interface with no methods, so implementing it adds only a type that code can test for.
 */
package app.core;

public interface ScriptMarker {
}
