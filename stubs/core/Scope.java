// Stands in for an unknown library's scope, named only as a parameter type by app.filter.MessageFilter.
package core;

public interface Scope {
}
