// Stands in for a paging library's page events, each about an item with a title (read by pagestate.ItemTitles).
package events;

public abstract class PageEvent {
    public final Item item;

    PageEvent(Item item) {
        this.item = item;
    }

    public static final class Item {
        public final String title;

        public Item(String title) {
            this.title = title;
        }
    }

    public static final class Changed extends PageEvent { public Changed(Item item) { super(item); } }
    public static final class Scrolled extends PageEvent { public Scrolled(Item item) { super(item); } }
    public static final class Clicked extends PageEvent { public Clicked(Item item) { super(item); } }
    public static final class Dragged extends PageEvent { public Dragged(Item item) { super(item); } }
    public static final class Started extends PageEvent { public Started(Item item) { super(item); } }
    public static final class Stopped extends PageEvent { public Stopped(Item item) { super(item); } }
    public static final class Tapped extends PageEvent { public Tapped(Item item) { super(item); } }
    public static final class Reset extends PageEvent { public Reset(Item item) { super(item); } }
}
