// Stands in for an unknown SDK's settings, named only as a field type by app.wiring.DependencyHolder.
package core;

public interface Settings {
}
