// Stands in for an unknown library's message, named only as a parameter type by app.filter.MessageFilter
// (not the app's SMS message).
package model;

public interface Message {
}
