// Stand-in for CardView's delegate under its obfuscated name (androidx.cardview.widget.CardView$a), an internal of
// the library: the card's background drawable, its card, and the shadow padding it sets.
package androidx.cardview.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import cards.CardViewDelegate;

public class CardView$a implements CardViewDelegate {
    public Drawable a;
    public final CardView this$0;
    public final Rect shadowBounds = new Rect();

    public CardView$a(CardView card, Drawable background) {
        this$0 = card;
        a = background;
    }

    /**
     * Unlike CardView's delegate, this one sets no padding.
     */
    public void a(int left, int top, int right, int bottom) {
        shadowBounds.set(left, top, right, bottom);
    }
}
