/*
 * Firebase component factory with two modes chosen by kind. Kind 0 treats delegate as a
 * ContextNameProvider and builds a LibraryVersion from the container's Context. Any other kind
 * runs the delegate Component's own factory inside a named trace section.
 */
package libraryversion;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
  public final String name;
  public final Object delegate;

  public final int kind;

  public ComponentFactory(String name, Object delegate, int kind) {
    this.kind = kind;
    this.name = name;
    this.delegate = delegate;
  }

  @Override
  public Object create(ComponentContainer container) {
    // The delegate's runtime type must match kind, otherwise the cast below throws
    // ClassCastException.
    switch (kind) {
      case 0 -> {
        var context = container.get(Context.class);
        var version = ((LibraryComponents.ContextNameProvider<?>) delegate).provideName(context);
        return new LibraryVersion(name, version);
      }
      default -> {
        var component = (Component<?>) delegate;
        try {
          // The finally block ends the section even when create throws, so begin and end calls
          // stay paired.
          Trace.beginSection(name);
          return component.getFactory().create(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
