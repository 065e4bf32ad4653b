package libraryversion;

/**
 * Publishes the user agent: the name/version entries of the registered libraries.
 */
interface UserAgent {
  /**
   * One string built from the registered libraries' name/version entries.
   */
  String getUserAgent();
}
