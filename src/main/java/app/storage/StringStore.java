package app.storage;

/**
 * A contract for key-value string storage; callers read with getString, or with getOrDefault to
 * supply a fallback.
 */
public interface StringStore {

    String getOrDefault(String key, String defaultValue);

    void clear();

    String getString(String key);

    void putString(String key, String value);

    void putTyped(String key, String type, String value);

    void remove(String key);
}
