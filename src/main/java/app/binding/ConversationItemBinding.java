/*
 * Wraps the views of one conversation row so callers reach them through typed fields instead of
 * repeated lookups. The static bind method is the entry point. It searches the given view for each
 * required child ID in a fixed order and casts each one it finds. It builds the binding only when
 * every search succeeds; otherwise it stops at the first miss and throws with that ID's resource
 * name. getRoot hands back the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simplemobiletools.smsmessenger.R;

import core.CoreUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an item which displays a conversation.
 */
public final class ConversationItemBinding implements ViewBinding {

    /** Reference to the root view. */
    public final FrameLayout root;

    /** Thread address. */
    public final TextView address;

    /** Short thread body. */
    public final TextView bodyShort;

    /** Thread date. */
    public final TextView date;

    /** The root view again. */
    public final FrameLayout holder;

    /** Thread image icon. */
    public final ImageView image;

    /** Draft indicator. */
    public final TextView draftIndicator;

    /** Pin indicator. */
    public final ImageView pinIndicator;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public ConversationItemBinding(
            final FrameLayout root,
            final TextView address,
            final TextView bodyShort,
            final TextView date,
            final FrameLayout holder,
            final ImageView image,
            final TextView draftIndicator,
            final ImageView pinIndicator) {
        // Each reference is stored as passed, with no null checks; nulls are kept out only when
        // construction goes through bind.
        this.root = root;
        this.address = address;
        this.bodyShort = bodyShort;
        this.date = date;
        this.holder = holder;
        this.image = image;
        this.draftIndicator = draftIndicator;
        this.pinIndicator = pinIndicator;
    }

    /**
     * Each lookup is nested under the previous one's success, so the first absent child ends the
     * search and later IDs are never queried.
     */
    public static ConversationItemBinding bind(View view) {
        // missingId is moved forward before every lookup, so at the throw it holds the first ID
        // not found; for example, if address and body are found but the date is not, it ends as
        // R.id.conversation_date.
        int missingId = R.id.conversation_address;
        TextView address = (TextView) CoreUtils.findChildViewById(R.id.conversation_address, view);
        if (address != null) {
            missingId = R.id.conversation_body_short;
            TextView bodyShort = (TextView) CoreUtils.findChildViewById(R.id.conversation_body_short, view);
            if (bodyShort != null) {
                missingId = R.id.conversation_date;
                TextView date = (TextView) CoreUtils.findChildViewById(R.id.conversation_date, view);
                if (date != null) {
                    // The outer view is cast only after the first three children are found, so a
                    // view of the wrong type fails with ClassCastException only at this point.
                    FrameLayout root = (FrameLayout) view;
                    missingId = R.id.conversation_holder;
                    RelativeLayout holder = (RelativeLayout) CoreUtils.findChildViewById(R.id.conversation_holder, view);
                    if (holder != null) {
                        missingId = R.id.conversation_image;
                        ImageView image = (ImageView) CoreUtils.findChildViewById(R.id.conversation_image, view);
                        if (image != null) {
                            missingId = R.id.draft_indicator;
                            TextView draftIndicator = (TextView) CoreUtils.findChildViewById(R.id.draft_indicator, view);
                            if (draftIndicator != null) {
                                missingId = R.id.pin_indicator;
                                ImageView pinIndicator = (ImageView) CoreUtils.findChildViewById(R.id.pin_indicator, view);
                                if (pinIndicator != null) {
                                    missingId = R.id.pin_indicator_l;
                                    RelativeLayout lockScreenHolder = (RelativeLayout) CoreUtils.findChildViewById(R.id.pin_indicator_l, view);
                                    if (lockScreenHolder != null) {
                                        return new ConversationItemBinding(
                                                root, address, bodyShort, date, root, image, draftIndicator, pinIndicator);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; an ID unknown to the resources would make this call throw instead.
        String id = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
