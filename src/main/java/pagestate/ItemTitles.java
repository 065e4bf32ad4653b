/*
 * Reads the item title from a PageEvent by testing its runtime type against each of the eight
 * known subtypes in turn. Each subtype exposes item separately, so there is no shared accessor. A
 * null event or any other subtype matches no branch and throws NoWhenBranchMatchedException.
 */
package pagestate;

import kotlin.NoWhenBranchMatchedException;

import events.PageEvent;

public final class ItemTitles {

  public static String titleOf(PageEvent event) {
    if (event instanceof PageEvent.Changed) {
      return ((PageEvent.Changed) event).item.title;
    } else if (event instanceof PageEvent.Scrolled)
      return ((PageEvent.Scrolled) event).item.title;
    else if (event instanceof PageEvent.Clicked)
      return ((PageEvent.Clicked) event).item.title;
    else if (event instanceof PageEvent.Dragged)
      return ((PageEvent.Dragged) event).item.title;
    else if (event instanceof PageEvent.Started)
      return ((PageEvent.Started) event).item.title;
    else if (event instanceof PageEvent.Stopped)
      return ((PageEvent.Stopped) event).item.title;
    else if (event instanceof PageEvent.Tapped)
      return ((PageEvent.Tapped) event).item.title;
    else if (event instanceof PageEvent.Reset)
      return ((PageEvent.Reset) event).item.title;
    else throw new NoWhenBranchMatchedException();
  }
}
