// Stand-in for CardView's delegate interface (cards.CardViewDelegate), a library internal.
package cards

interface CardViewDelegate
