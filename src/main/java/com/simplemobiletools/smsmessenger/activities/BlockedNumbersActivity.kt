/*
 * Keeps its list in three Compose states shared by the activity's methods and the
 * SelectableListBuilder content, so each change to them recomposes the screen. Every write to the
 * blocked-number store, adding or unblocking, runs through ensureBackgroundThread and ends with
 * loadBlockedNumbers. That call replaces the list, trims the selection to ids still present and
 * clears the unblocking flag.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.content.ContentUris
import android.content.ContentValues
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.BlockedNumberContract.BlockedNumbers
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import app.blockednumbers.SelectableListBuilder
import app.dialog.TextInputDialog
import app.dialogs.ConfirmDialog
import app.model.SelectableItem
import app.settings.SettingsLazyScaffold
import com.simplemobiletools.smsmessenger.R
import helpers.ensureBackgroundThread
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay

/**
 * The blocked numbers of the phone's store: a tap unblocks one after asking; a long press selects (a second one soon
 * after selects a range, and while selecting it selects up to the last selected), taps toggle while selecting, and a
 * row's actions select only it or unblock the selected numbers with it.
 */
class BlockedNumbersActivity : BaseActivity() {
    /**
     * Null until the first load finishes, which is different from a loaded but empty list.
     */
    private val numbers = mutableStateOf<ImmutableList<SelectableItem>?>(null)
    private val selectedIds = mutableStateOf(emptySet<Long>())
    private val unblocking = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val canBlock = BlockedNumberContract.canCurrentUserBlockNumbers(this)
        setContent {
            val selecting = remember { derivedStateOf { selectedIds.value.isNotEmpty() } }
            val pressed = remember { mutableStateOf<Pair<Long, SelectableItem?>>(-1L to null) }
            // The delay in milliseconds before a pending long press selects its number; 0 means
            // none is pending.
            val timer = remember { mutableLongStateOf(0L) }
            // a long press that no second one follows in time selects its own number
            LaunchedEffect(timer.longValue) {
                // A new timer value restarts this effect and cancels the running delay, so a
                // second press that changes it in time stops the single select. Example: the timer
                // is set to 500 and stays unchanged for 500 ms, so the pressed item's id is added.
                // The reset to 0 then runs the effect once more, with a null item, and it selects
                // nothing.
                delay(timer.longValue)
                pressed.value.second?.let { selectedIds.value += it.id }
                pressed.value = -1L to null
                timer.longValue = 0
            }
            SettingsLazyScaffold(
                title = stringResource(R.string.blocked_numbers),
                onBackPressed = ::finish,
                content = SelectableListBuilder(
                    canBlock, ::finish, numbers.value, ::addBlockedNumber, selectedIds, selecting, { selectedIds.value = it },
                    { unblock(selectedIds.value + it.id) }, 0, pressed, timer, ::confirmUnblock, unblocking, LocalHapticFeedback.current,
                ),
            )
        }
        loadBlockedNumbers()
    }

    private fun loadBlockedNumbers() = ensureBackgroundThread {
        val projection = arrayOf(BlockedNumbers.COLUMN_ID, BlockedNumbers.COLUMN_ORIGINAL_NUMBER)
        // Cursor columns are read by index in projection order: 0 is the id and 1 is the number. A
        // null cursor gives an empty list, and use closes the cursor.
        val found = contentResolver.query(BlockedNumbers.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) SelectableItem(cursor.getLong(0), cursor.getString(1)) else null }.toList()
        }.orEmpty()
        runOnUiThread {
            numbers.value = found.toImmutableList()
            // Drops the ids of numbers no longer in the store; if none remain, selecting becomes
            // false.
            selectedIds.value = selectedIds.value.intersect(found.map { it.id }.toSet())
            unblocking.value = false
        }
    }

    private fun confirmUnblock(number: SelectableItem) =
        ConfirmDialog(this, getString(R.string.unblock_confirmation, number.label)) { unblock(setOf(number.id)) }

    /** Removes the numbers with [ids] from the phone's blocked-number store. */
    private fun unblock(ids: Set<Long>) {
        // Raised on the calling thread before the deletes, and lowered only by loadBlockedNumbers
        // after they finish.
        unblocking.value = true
        ensureBackgroundThread {
            ids.forEach { contentResolver.delete(ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, it), null, null) }
            loadBlockedNumbers()
        }
    }

    private fun addBlockedNumber() = TextInputDialog(this, R.string.add_blocked_number) { number ->
        ensureBackgroundThread {
            contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number) })
            loadBlockedNumbers()
        }
    }
}
