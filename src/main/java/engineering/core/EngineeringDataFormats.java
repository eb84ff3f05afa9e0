/*
 * Declares an empty interface, so implementing it adds no constants or methods.
 */
package engineering.core;

public interface EngineeringDataFormats {
}
