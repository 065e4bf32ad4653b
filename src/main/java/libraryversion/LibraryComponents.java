/*
 * Builds Firebase components that contribute LibraryInfo entries to a set. The version is either a
 * fixed string or one computed from the app Context.
 */
package libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryComponents {
  public static Component<?> createVersionComponent(String name, String version) {
    var libraryVersion = new LibraryVersion(name, version);
    var builder = Component.intoSetBuilder(LibraryInfo.class);
    // The factory returns the same prebuilt instance on every call.
    builder.factory(container -> libraryVersion);
    return builder.build();
  }

  public static Component<?> createContextComponent(
          String name, ContextNameProvider<Context> versionProvider) {
    var builder = Component.intoSetBuilder(LibraryInfo.class);
    // Declaring Context as required lets ComponentFactory fetch it from the container with kind 0.
    builder.add(Dependency.required(Context.class));
    builder.factory(new ComponentFactory(name, versionProvider, 0));
    return builder.build();
  }

  public interface ContextNameProvider<T> {
    String provideName(Context context);
  }
}
