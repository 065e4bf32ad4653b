/*
 * Builds a user-agent string of space-separated name/version tokens. The tokens from the initial
 * set are joined once in the constructor. Registry entries are read and appended on every
 * getUserAgent call, so later registrations show up.
 */
package libraryversion;

import java.util.Set;

public final class UserAgentProvider implements UserAgent {

  public final String baseUserAgent;
  public final LibraryRegistry registry;

  public UserAgentProvider(Set<LibraryInfo> initialLibraries, LibraryRegistry registry) {
    this.baseUserAgent = joinLibraryNames(initialLibraries);
    this.registry = registry;
  }

  @Override
  public String getUserAgent() {
    var libraries = registry.getLibraries();
    // An empty registry returns the base alone, so no trailing space is added.
    if (libraries.isEmpty()) {
      return baseUserAgent;
    }
    return baseUserAgent + " " + joinLibraryNames(registry.getLibraries());
  }

  public static String joinLibraryNames(Set<LibraryInfo> libraries) {
    var sb = new StringBuilder();
    for (var iterator = libraries.iterator(); iterator.hasNext(); ) {
      var library = iterator.next();

      // Example: entries a/1 and b/2 give "a/1 b/2", in the set's iteration order; an empty set
      // gives "".
      sb.append(library.libraryName())
              .append('/')
              .append(library.version());

      // Join the names with spaces so that we don't end up with a trailing ` `
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
