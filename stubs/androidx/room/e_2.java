// Stand-in for Room's multi-instance invalidation client under its obfuscated name (androidx.room.e_2),
// a library internal with no public counterpart: the tracker's observers, told which tables changed, the
// client's own observer e, and its link to the invalidation service of the other processes.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;

public class e_2 {
    public final Tracker b;
    public Observer e;
    /** The database's name a; the id d the service gave this client; the service f once bound; the callback g it calls. */
    public String a = "";
    public int d;
    public Service f;
    public final Object g = new Object();

    public e_2(Tracker b) {
        this.b = b;
    }

    /** The invalidation service: k registers a callback for a database's name and returns the client's id. */
    public interface Service {
        int k(Object callback, String name);
    }

    /** An observer that stands for another process; it is not told of local changes. */
    public static class a {
    }

    /**
     * The invalidation tracker: j maps each observer to what notifies it, and is its own lock; i counts the
     * observers of each table; d syncs the change triggers of the database a (Room's own SQL, not kept here).
     */
    public static class Tracker {
        public final Observers j;
        public final TableCounts i;
        public final Database a;

        public Tracker(Observers j, TableCounts i, Database a) {
            this.j = j;
            this.i = i;
            this.a = a;
        }

        /** Adds observer to j, keyed by itself, and counts its tables once. */
        public void a(Observer observer) {
            Observer old;
            synchronized (j) {
                old = j.putIfAbsent(observer, observer);
            }
            // Room also syncs the triggers here when a table gains its first observer; this stub
            // only counts.
            if (old == null) i.a(observer.b);
        }

        public void d(SupportSQLiteDatabase db) {
        }
    }

    /** The observers by key; d takes one out and returns it. */
    public static class Observers extends LinkedHashMap<Object, Observer> {
        public Observer d(Object key) {
            return remove(key);
        }
    }

    /** An observer of the tables with the ids b; told their names by b when they change. */
    public static class Observer {
        public final int[] b;

        public Observer(int[] b) {
            this.b = b;
        }

        public void b(String[] tables) {
        }
    }

    /** How many observers watch each table, by table id. */
    public static class TableCounts {
        public final long[] counts;

        public TableCounts(long[] counts) {
            this.counts = counts;
        }

        public synchronized void a(int[] tableIds) {
            for (int id : tableIds) counts[id]++;
        }

        /** Drops one observer of each table; true when a table lost its last one, so the triggers must change. */
        public synchronized boolean c(int[] tableIds) {
            boolean changed = false;
            for (int id : tableIds) if (--counts[id] == 0L) changed = true;
            return changed;
        }
    }

    /** The tracked database: a while it is open, and its open helper from g. */
    public static class Database {
        public SupportSQLiteDatabase a;
        private final SupportSQLiteOpenHelper helper;

        public Database(SupportSQLiteDatabase a, SupportSQLiteOpenHelper helper) {
            this.a = a;
            this.helper = helper;
        }

        public SupportSQLiteOpenHelper g() {
            return helper;
        }
    }
}
