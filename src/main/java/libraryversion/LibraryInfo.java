/*
 * Abstract name and version pair; LibraryVersion is the concrete class shown.
 */
package libraryversion;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryInfo {
  public abstract String libraryName();

  public abstract String version();

}
