// Stands in for an unknown SDK's logger, named only as a field type by app.wiring.DependencyHolder.
package logging;

public interface Logger {
}
