// Stands in for an unknown SDK's data source, named only as a field type by app.wiring.DependencyHolder.
package data;

public interface DataSource {
}
