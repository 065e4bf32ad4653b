// Stands in for an unknown SDK's event bus, named only as a field type by app.wiring.DependencyHolder.
package events;

public interface EventBus {
}
