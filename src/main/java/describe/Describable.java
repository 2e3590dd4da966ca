/*
 * Generic interface that is a Describer and adds no methods.
 */
package describe;

public interface Describable<T> extends Describer {
}
