// Stands in for an unknown SDK's store, named only as a field type by app.wiring.DependencyHolder.
package data;

public interface Store {
}
