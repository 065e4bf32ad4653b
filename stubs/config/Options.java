// Stands in for an unknown library's options, named only as a parameter type by app.filter.MessageFilter.
package config;

public interface Options {
}
