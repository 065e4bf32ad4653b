/*
 * Holds the thread screen's views as given to its constructor, including the nested input bar and
 * short-code bindings, and does no lookup itself. getRoot returns rootView, the first
 * CoordinatorLayout parameter, not threadCoordinator.
 */
package app.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.simplemobiletools.commons.views.MyFloatingActionButton
import com.simplemobiletools.commons.views.MyRecyclerView

/** The thread screen's views (`activity_thread`), as ThreadBindingProvider looks them up. */
class ThreadBinding(
    val rootView: CoordinatorLayout,
    val addContactOrNumber: EditText,
    val confirmInsertedNumber: ImageView,
    val confirmManageContacts: ImageView,
    val messageDividerOne: View,
    val messageDividerTwo: View,
    val threadInput: ThreadInputBinding,
    val scrollToBottomFab: MyFloatingActionButton,
    val selectedContactsHolder: LinearLayout,
    val shortCodeHolder: ImageTextBinding,
    val threadAddContacts: LinearLayout,
    val threadCoordinator: CoordinatorLayout,
    val threadHolder: RelativeLayout,
    val threadMessagesFastscroller: RecyclerViewFastScroller,
    val threadMessagesList: MyRecyclerView,
    val threadToolbar: MaterialToolbar,
) : ViewBinding {
    /** The input bar, under the name of its view (`message_holder`). */
    val messageHolder get() = threadInput

    override fun getRoot(): View = rootView
}
