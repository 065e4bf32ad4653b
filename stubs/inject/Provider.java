// Stands in for an unknown SDK's provider of a value, named only as a field type by app.wiring.DependencyHolder.
package inject;

public interface Provider<T> {
}
