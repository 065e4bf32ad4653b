/*
 * Immutable LibraryInfo implementation. It rejects null fields at construction, so equals,
 * hashCode and toString can dereference them freely.
 */
package libraryversion;

public final class LibraryVersion extends LibraryInfo {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both checks throw before assignment, so no instance ever holds a null field.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String libraryName() {
    return libraryName;
  }

  @Override
  public final String version() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LibraryInfo, not only LibraryVersion, so entries from other implementations with
    // the same name and version compare equal.
    if (o instanceof LibraryInfo) {
      LibraryInfo other = (LibraryInfo) o;
      return libraryName.equals(other.libraryName()) && version.equals(other.version());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both field hashes, so equal name and version pairs always produce equal hashes.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
  }
}
