/*
 * Holds a shared set of LibraryInfo entries. getLibraries returns a read-only live view, not a
 * copy.
 */
package libraryversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;
  public final HashSet<LibraryInfo> libraries = new HashSet<>();

  public Set<LibraryInfo> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
