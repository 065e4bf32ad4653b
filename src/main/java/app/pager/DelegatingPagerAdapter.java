/*
 * Wraps another PagerAdapter and forwards each adapter call to it, including observer
 * registration. The one path back is a DelegateObserver that the constructor registers on the
 * wrapped adapter. When that adapter reports a change, the observer runs PagerAdapter's own
 * notifyDataSetChanged on the wrapper, so whatever the base class notifies for the wrapper hears
 * of the change too.
 */
package app.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class DelegatingPagerAdapter extends PagerAdapter {

    /**
     * onInvalidated is routed to onChanged, so both kinds of signal cause the same base-class
     * notification on the owner.
     */
    public static final class DelegateObserver extends DataSetObserver {
        public final DelegatingPagerAdapter owner;

        public DelegateObserver(DelegatingPagerAdapter owner) {
            this.owner = owner;
        }

        @Override
        public final void onChanged() {
            if (owner != null) {
                DelegatingPagerAdapter.notifyOwnObservers(owner);
            }
        }

        @Override
        public final void onInvalidated() {
            onChanged();
        }
    }

    public final PagerAdapter delegate;

    /**
     * The delegate must be non-null, since registration on it runs at once.
     */
    public DelegatingPagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
        this.delegate.registerDataSetObserver(new DelegateObserver(this));
    }

    // Runs the base class notification on the given adapter, bypassing the delegation below.
    public static void notifyOwnObservers(DelegatingPagerAdapter adapter) {
        // Static methods cannot call super, so this goes through the private
        // superNotifyDataSetChanged.
        adapter.superNotifyDataSetChanged();
    }

    @Override
    @Deprecated
    public final void startUpdate(View view) {
        delegate.startUpdate(view);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        delegate.startUpdate(viewGroup);
    }

    @Override
    public final int getCount() {
        return delegate.getCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        delegate.destroyItem(container, position, obj);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        delegate.setPrimaryItem(container, position, obj);
    }

    @Override
    public final int getItemPosition(Object obj) {
        return delegate.getItemPosition(obj);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return delegate.getPageTitle(position);
    }

    @Override
    public final float getPageWidth(int position) {
        return delegate.getPageWidth(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return delegate.isViewFromObject(view, obj);
    }

    @Override
    public final void notifyDataSetChanged() {
        // Calling this on the wrapper reaches the delegate, whose observers include the
        // DelegateObserver, so one call here ends in both the delegate's and the wrapper's base
        // notification.
        delegate.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers passed here are attached to the delegate, not to the wrapper's base class.
        delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        delegate.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    @Deprecated
    public final void finishUpdate(View view) {
        delegate.finishUpdate(view);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        delegate.finishUpdate(viewGroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        delegate.unregisterDataSetObserver(dataSetObserver);
    }

    private void superNotifyDataSetChanged() {
        // Must call super rather than this.notifyDataSetChanged, which forwards to the delegate
        // and would loop back through DelegateObserver without end.
        super.notifyDataSetChanged();
    }
}
