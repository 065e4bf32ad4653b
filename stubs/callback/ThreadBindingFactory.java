// Stands in for Kotlin's no-argument function type under the name that longclick.LongClickAdapter and
// relaunch.AdLoadListener import.
package callback;

public interface ThreadBindingFactory<T> {
    T invoke();
}
