// Stand-in for Compose's observer of derived-state reads (runtime.StateObserver; the runtime keeps its own
// internal), named only as a type.
package runtime

interface StateObserver
