/*
 * Unrelated helpers share this file: named sentinel constants, argument checks, a shared-flow
 * factory, Compose helpers for colors, density, state and composition locals, coroutine-context
 * checks, per-view releasable holders, a move of the WorkManager database files into the no-backup
 * directory, UTF-8 byte counting and temporary offsetting of a pointer's MotionEvent. AppUtils
 * acts as an object constructor that hands out fresh lists and as a cache provider that keeps no
 * files. Its suspend method combines a signing-certificate check on a fixed package with a
 * test-mode flag read off the main thread.
 */
package app.cache

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.collection.SparseArrayCompat
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import androidx.core.view.children
import androidx.work.Logger
import collection.ObjectVector
import com.google.gson.internal.ObjectConstructor
import com.simplemobiletools.smsmessenger.R
import diskcache.CacheProvider
import host.HostView as DivHostView
import premium.hasPremiumAccess as isAppPurchased
import helpers.calculateHash
import helpers.getPackageInfoOrNull
import helpers.isTestModeEnabled
import interop.MotionEvents
import holders.DefaultReleasableHolder
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import state.EmptyState as Empty
import state.IncompleteStateBox
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import ra.Symbol
import kotlinx.coroutines.withContext
import material.PixelValue
import androidx.compose.material3.CheckboxColors
import material.toColor
import releasables.ReleasableHolder
import runtime.StateObserver
import runtime.observerStack
import task.BaseDownloadTask
import tokens.ColorToken
import visitors.releaseViewTree
import androidx.core.content.ContextCompat
import workdb.WorkDatabasePaths
import writer.CacheWriter

@JvmField internal val COMPLETING_ALREADY: Symbol = Symbol("COMPLETING_ALREADY")

    @JvmField internal val COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
    @JvmField internal val COMPLETING_RETRY: Symbol = Symbol("COMPLETING_RETRY")
    @JvmField internal val TOO_LATE_TO_CANCEL: Symbol = Symbol("TOO_LATE_TO_CANCEL")

    @JvmField internal val SEALED: Symbol = Symbol("SEALED")
    @JvmField internal val STATE_FLOW_FALSE: Empty = Empty(false)
    @JvmField internal val STATE_FLOW_TRUE: Empty = Empty(true)

    @JvmField internal val NO_VALUE: Symbol = Symbol("NO_VALUE")

/**
 * Both counts must be positive and ordered: (1, 1) and (2, 5) pass, while (0, 3) fails the first
 * check and (3, 2) fails the second, each with IllegalArgumentException.
 */
internal fun requireValidLines(minLines: Int, maxLines: Int) {
    require(minLines > 0 && maxLines > 0) {
        "both minLines $minLines and maxLines $maxLines must be greater than zero"
    }

    require(minLines <= maxLines) {
        "minLines $minLines must be less than or equal to maxLines $maxLines"
    }
}

/**
 * Passing null as parent gives a new active root job, so its cancellation reaches no outer job.
 */
internal fun newEmptyScope(): CompletableJob = Job(null)

@Suppress("FunctionName")
public fun <T> createSharedFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): MutableSharedFlow<T> {
    require(replay >= 0) { "replay cannot be negative, but was $replay" }
    require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
    // A non-SUSPEND overflow strategy needs some buffer to drop from, so it is rejected when both
    // sizes are zero.
    require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
        "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
    }
    val bufferCapacity0 = replay + extraBufferCapacity
    // If the Int sum wraps negative, for example replay Int.MAX_VALUE plus extra 1, the capacity
    // becomes Channel.UNLIMITED, so the extra capacity passed on is UNLIMITED minus replay, here
    // 0; otherwise replay 2 and extra 3 give 5 - 2 = 3, the original value.
    val bufferCapacity = if (bufferCapacity0 >= 0) bufferCapacity0 else Channel.UNLIMITED // handle overflow
    return MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow)
}

@Composable
fun ComposeNodeLayout(
    modifier: Modifier
) {
    // Draws nothing; only the modifier decides the size and place it takes in layout.
    Spacer(modifier)
}

internal fun Activity.getLockedFeatureString(@StringRes id: Int): String {
    // Unpurchased users get the same text with the locked label appended in parentheses.
    return if (this.isAppPurchased()) {
        getString(id)
    } else {
        "${this.getString(id)} (${getString(R.string.feature_locked)})"
    }
}

/**
 * If min is greater than max, the first branch wins, so 5f.clamp(10f, 0f) returns 10f; NaN fails
 * both comparisons and comes back unchanged.
 */
public fun Float.clamp(min: Float, max: Float): Float {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

/**
 * Same ordering as the Float version: 5.clamp(10, 0) returns 10.
 */
public fun Int.clamp(min: Int, max: Int): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

/**
 * The colors are passed by position, so their order must match the CheckboxColors constructor;
 * three slots are fixed to transparent, and the disabled checked track reuses the unchecked track
 * color, which already has the 0.38 alpha.
 */
@Composable
fun createDefaultColors(
    checkedThumbColor: Color = ColorToken.CheckedThumb.toColor(),
    checkedTrackColor: Color = ColorToken.CheckedTrack.toColor(),
    uncheckedThumbColor: Color = ColorToken.UncheckedThumb.toColor(),
    uncheckedTrackColor: Color = ColorToken.UncheckedTrack.toColor().copy(alpha = 0.38f),
    disabledCheckedThumbColor: Color = ColorToken.DisabledCheckedThumb.toColor().copy(alpha = 0.38f),
    disabledCheckedTrackColor: Color = uncheckedTrackColor,
): CheckboxColors = CheckboxColors(
        uncheckedThumbColor,
        Color.Transparent,
        checkedThumbColor,
        Color.Transparent,
        uncheckedTrackColor,
        Color.Transparent,
        disabledCheckedTrackColor,
        checkedThumbColor,
        checkedTrackColor,
        uncheckedTrackColor,
        disabledCheckedThumbColor,
        disabledCheckedTrackColor
    )

@Suppress("SameParameterValue")
fun lerpClamped(a: Float, b: Float, min: Float, max: Float, x: Float): Float {
    // Maps x from min..max onto 0..1, clamps it, then interpolates: a=0, b=10, min=100, max=200
    // gives 5 for x=150 and 10 for x=250; when min equals max the fraction is 0 and the result is
    // a, which avoids dividing by zero.
    return lerp(a, b, (if (min != max) (x - min) / (max - min) else 0f).coerceIn(.0f, 1.0f))
}

/**
 * The vector is created on first access and stored back through set, so later reads from the same
 * holder reuse that one instance.
 */
internal val objectPool: ObjectVector<StateObserver>
    get() {
        val threadLocal = observerStack
        var pool = threadLocal.get()
        if (pool == null) {
            pool = ObjectVector(arrayOfNulls<StateObserver>(0))
            threadLocal.set(pool)
        }
        return pool
    }

@Suppress("FunctionName")
public fun <T> createStaticProvider(defaultFactory: () -> T): ProvidableCompositionLocal<T> {
    // The default factory supplies the value wherever no provider sets one.
    return staticCompositionLocalOf(defaultFactory)
}

@OptIn(InternalCoroutinesApi::class)
fun CoroutineContext.ensureActive() {
    val job = get(Job)
    // A context with no Job passes; a cancelled or completed job throws its cancellation
    // exception.
    if (job != null && !job.isActive) throw job.getCancellationException()
}

/**
 * Repeated calls return the same holder: the view itself if it is one, otherwise slot 0 of a
 * SparseArrayCompat kept in the view's tag.
 */
fun View.getOrCreateReleasables(): ReleasableHolder {
    if (this is ReleasableHolder) return this

    @Suppress("UNCHECKED_CAST")
    val releasables = getTag(R.id.div_releasable_list) as? SparseArrayCompat<Any?>
        ?: SparseArrayCompat<Any?>().apply {
            setTag(R.id.div_releasable_list, this)
        }
    return releasables.get(0, null) as? ReleasableHolder ?: DefaultReleasableHolder().apply {
        releasables.put(0, this)
    }
}

/**
 * Throws IllegalStateException when the context has no Job.
 */
@PublishedApi
internal val CoroutineContext.job: Job get() =
    get(Job)
        ?: error("Current context doesn't contain Job in it: $this")

/**
 * A context without a Job counts as active.
 */
fun CoroutineContext.isJobActive(): Boolean = get(Job)?.isActive ?: true

fun migrateWorkDatabase(context: Context) {
    // Migrate the database to the no-backup directory if necessary.
    val oldDatabase: File = context.getDatabasePath("androidx.work.workdb")
    // Nothing happens unless the old main database file exists.
    if (oldDatabase.exists()) {
        Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
        val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
        val newDatabasePath = File(ContextCompat.getNoBackupFilesDir(context), "androidx.work.workdb")
        // Each extra suffix is appended to both paths, and the main file pair is added last, so
        // the extra files are renamed before the main database.
        val oldToNewFiles: Map<File, File> = WorkDatabasePaths.DATABASE_EXTRA_FILES
            .associate { File(oldDatabasePath.path + it) to File(newDatabasePath.path + it) } +
            (oldDatabasePath to newDatabasePath)
        for ((key, value) in oldToNewFiles) {
            // Missing files are skipped; a failed rename is only logged, and the loop goes on with
            // the next file.
            if (key.exists()) {
                if (value.exists()) {
                    Logger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $value")
                }
                val result: String =
                    if (key.renameTo(value)) "Migrated ${key}to $value"
                    else "Renaming $key to $value failed"
                Logger.get().debug(WorkDatabasePaths.TAG, result)
            }
        }
    }
}

/**
 * The structural policy treats a new value equal by == as no change, so it does not notify
 * readers.
 */
fun createParcelableState(value: Any?): MutableState<Any?> =
    mutableStateOf(value, structuralEqualityPolicy())

internal fun ViewGroup.releaseChildViews(divView: DivHostView) {
    // Each child goes to the release visitor while still attached; only then are all children
    // removed.
    children
        .forEach { divView.releaseViewVisitor.releaseViewTree(it) }
    removeAllViews()
}

@Composable
fun Float.rememberDpToPx(): PixelValue {
    // The receiver is read as dp and rounded to whole pixels with the current density: 4f at
    // density 2.5 gives 10.
    val pixels = with(LocalDensity.current) { Dp(this@rememberDpToPx).roundToPx() }
    // Keyed on the pixel count, so a new PixelValue is made only when the rounded size changes.
    return remember(pixels) {
        PixelValue(pixels)
    }
}

@Composable
fun rememberLatestState(value: Any?): MutableState<Any?> {
    // The state object is created once per composition position, and each recomposition writes the
    // latest argument into it.
    val state: MutableState<Any?> = remember { createParcelableState(value) }
    state.value = value
    return state
}

/**
 * A box with a null state comes back as the box itself, since the elvis falls back to the
 * receiver.
 */
fun Any?.unwrapValue(): Any? = (this as? IncompleteStateBox)?.state ?: this

/**
 * Counts UTF-8 bytes without encoding: "a" is 1, "é" (0xE9) is 2, "€" (0x20AC) is 3, and a valid
 * surrogate pair is 4.
 */
fun String.utf8Length(): Long {
    var count = 0L
    var i = 0
    val length = length
    require(length >= 0) { "endIndex < beginIndex: $length < 0" }
    require(length <= this.length) { "endIndex > string.length: $length > ${this.length}" }
    while (i < length) {
        val ch = this[i].code
        when {
            ch < 0x80    -> count += 1
            ch < 0x800   -> count += 2
            ch < 0xD800 || ch > 0xDFFF -> count += 3
            else         -> {
                // Surrogate range: a lone surrogate counts as one byte
                val low = if (i + 1 < length) this[i + 1].code else 0
                // A low surrogate in first position, or a high surrogate followed by anything but
                // a low surrogate (including end of string, where low is 0), counts as 1.
                if (ch > 0xDBFF || low !in 0xDC00..0xDFFF) {
                    count += 1
                } else {
                    // Valid surrogate pair
                    count += 4
                    // Skips the low half so the pair is counted once.
                    i++
                }
            }
        }
        i++
    }
    return count
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun PointerEvent.withOffsetMotionEvent(
    offset: Offset,
    block: (MotionEvent) -> Unit,
    clearAction: Boolean,
) {
    // Fails with IllegalArgumentException when the event has no underlying MotionEvent.
    val motionEvent = MotionEvents.of(this)
        ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
    val action = motionEvent.action
    if (clearAction) {
        motionEvent.action = MotionEvent.ACTION_CANCEL
    }
    // Shifts coordinates by minus the offset so the block sees positions relative to it; the later
    // lines undo the shift and restore the saved action, leaving the shared event as it was before
    // the block ran.
    motionEvent.offsetLocation(-offset.x, -offset.y)
    block(motionEvent)
    motionEvent.offsetLocation(offset.x, offset.y)
    motionEvent.action = action
}

/**
 * Pairs a constructor that gives each caller a new empty ArrayList with a cache provider that does
 * nothing on start and never returns a cache file.
 */
open class AppUtils : ObjectConstructor<Any>, CacheProvider {

    override fun onStart(task: BaseDownloadTask, writer: CacheWriter) {
    }

    override fun getCacheFile(task: BaseDownloadTask): File? {
        return null
    }

    override fun construct(): Any {
        return ArrayList<Any>()
    }

    /**
     * Returns true only when both the certificate check and test mode pass; the test-mode read
     * runs in either case.
     */
    suspend fun isSignatureValid(wrapper: ContextWrapper): Boolean {
        val packageName = "com.zipoapps.testykal"
        val publicKey =
            "2e1a4db5f9be9d82747e791845a00669205f3c4"

        val signatureMatches = try {
            // From API 28 (P) signing certificates are requested; older versions use the
            // signatures field, and only the first signer is checked.
            val signature: Signature? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo: PackageInfo? =
                    wrapper.getPackageInfoOrNull(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                packageInfo?.signingInfo?.apkContentsSigners?.first()
            } else {
                val packageInfo: PackageInfo? = wrapper.getPackageInfoOrNull(packageName, PackageManager.GET_SIGNATURES)
                packageInfo?.signatures?.first()
            }

            if (signature == null) {
                false
            } else {
                val cert = with(signature) {
                    // The signature bytes are parsed as an X.509 certificate; a parse that does
                    // not yield an X509Certificate leaves cert null.
                    ByteArrayInputStream(toByteArray()).use { stream ->
                        CertificateFactory.getInstance("X509")
                            .generateCertificate(stream) as? X509Certificate
                    }
                }
                // The constant is compared with the value calculateHash returns for the string
                // form of the certificate's public key.
                cert != null && publicKey == calculateHash(cert.publicKey.toString())
            }
        } catch (e: Exception) {
            // Any exception, including first() on an empty signer array, makes the check false.
            false
        }

        // The test-mode read runs on the IO dispatcher, and this suspends the caller until it
        // finishes.
        val testModeEnabled = withContext(Dispatchers.IO) {
            isTestModeEnabled(wrapper)
        }
        return signatureMatches && testModeEnabled
    }

    companion object {
        /**
         * A shared instance exposed to Java as a static field; other instances can still be made,
         * since the class is open and the constructor public.
         */
        @JvmField
        val INSTANCE = AppUtils()
    }
}
