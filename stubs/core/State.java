// Stands in for an unknown SDK's state, named only as a field type by app.wiring.DependencyHolder.
package core;

public interface State {
}
