/*
 * Provides application-wide helpers grouped around a few shared mechanisms. A one-time startup
 * routine, guarded by the top-level initGuard flag, connects telemetry, activity lifecycle
 * tracking, display services and broadcast receivers to the application context. Text ranges
 * travel as Longs with the start in the upper 32 bits and the end in the lower 32 bits.
 * calculatePackedRange builds them, and the clamping and deletion-adjusting functions return their
 * results through it. An SMS manager is cached in two top-level variables that persist between
 * calls. The remaining functions handle logging, card padding, rounding, parsing and small view
 * and text conversions.
 */
package app.common

import parsing.ParsingErrorType
import segments.Segment
import app.cache.Helpers
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.`CardView$a`
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.simplemobiletools.smsmessenger.R
import com.yandex.div.json.ParsingException
import checks.Preconditions
import text.TextRange
import tracking.ActivityTracker
import tracking.ContextHolder
import tracking.LifecycleInstaller
import tracking.ListenerHolder
import tracking.ScreenStateReceiver
import tracking.TelemetryHub
import device.HdmiAudioReceiver
import device.WindowHolder
import ui.UiModeHolder
import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference
import logs.LogContext
import logs.LogScope
import androidx.compose.ui.text.input.TextFieldValue
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import symbols.SymbolToken
import state.EmptyState
import cards.CardViewDelegate
import cards.RoundRectDrawable
import cards.ShadowConstants
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Handler
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.media.AudioManager
import android.view.WindowManager
import android.view.inputmethod.ExtractedText
import time.Clock
import session.SessionSender
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow

// #region CoreUtils
val resumeToken: SymbolToken = SymbolToken("RESUME_TOKEN")
/**
 * Shared flag that makes initialize run its setup only on the first call; later calls return right
 * after the null check.
 */
val initGuard: InitGuard = InitGuard()


/**
 * Serves both as a component factory and as a logger whose debug and verbose output depends on the
 * log level set for its tag.
 */
class CoreUtils : ComponentFactory<Any?> {
	companion object {
		@JvmStatic
		fun findViewByIdInChildren(rootId: Int, container: View?): View? = app.common.findViewByIdInChildren(rootId, container)
		@JvmField
		val firstLogger: CoreUtils = CoreUtils()
		@JvmField
		val secondLogger: CoreUtils = CoreUtils()
		@JvmField
		val thirdLogger: CoreUtils = CoreUtils()
		@JvmStatic
		fun createLogContext(
			scope: LogScope,
			actionLogId: String,
		): LogContext {
			val dataTagId = scope.dataTag.id
			val logId = scope.logId
			return LogContext(dataTagId, logId, actionLogId)
		}
		@JvmStatic
		fun initialize(context: Context) {
			val guard: InitGuard = initGuard
			val applicationContext: Context = context.applicationContext
			// The null check runs before the guard, so a missing application context fails even on
			// repeat calls.
			Preconditions.checkNotNull(applicationContext, "Application Context cannot be null")
			if (guard.initialized) {
				return
			}
			guard.initialized = true
			val hub = TelemetryHub.getInstance()
			val clock = Clock()
			// Handler() binds to the calling thread's Looper, so the first call must come from a
			// thread that has one, such as the main thread.
			val handler = Handler()
			hub.sender = SessionSender(handler, applicationContext, clock, hub)
			val tracker = ActivityTracker.instance
			val isApplication = applicationContext is Application
			// Lifecycle callbacks can only be registered on an Application, so for any other
			// context the tracker is not registered.
			if (isApplication) {
				(applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
			}
			UiModeHolder.uiModeManager =
				applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
			WindowHolder.density = applicationContext.resources.displayMetrics.density
			WindowHolder.windowManager =
				applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
			applicationContext.registerReceiver(
				HdmiAudioReceiver(),
				IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG),
			)
			ContextHolder.instance.context = applicationContext.applicationContext
			val installer = LifecycleInstaller.instance
			// The installer keeps its own started flag, so its callbacks are registered and its
			// foreground state is computed at most once, even apart from initGuard.
			if (!installer.started) {
				val callbacks = installer.callbacks
				if (isApplication) {
					(applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
				}
				callbacks.listener = installer
				callbacks.started = true
				// Foreground state is computed and broadcast before the installer copies it, so
				// both hold the same value.
				callbacks.foreground = callbacks.computeForeground()
				callbacks.notifyState(callbacks.foreground)
				installer.foreground = callbacks.foreground
				installer.started = true
			}
			ListenerHolder.instance.contextRef = WeakReference(applicationContext)
			// One receiver handles both screen-off and screen-on broadcasts through a single
			// filter.
			applicationContext.registerReceiver(
				ScreenStateReceiver(),
				IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
					addAction(Intent.ACTION_SCREEN_ON)
				},
			)
		}
	}

	override fun create(container: ComponentContainer): Any? {
		return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
	}

	fun isLoggable(level: Int): Boolean {
		// INFO and higher always pass. DEBUG and VERBOSE pass only when the log level for the
		// FirebaseCrashlytics tag allows them.
		return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
	}

	fun logWarning(message: String?, e: Exception?) {
		if (isLoggable(Log.WARN)) {
			Log.w("FirebaseCrashlytics", message, e)
		}
	}

	fun logDebug(message: String?, e: IOException?) {
		if (isLoggable(Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", message, e)
		}
	}

	fun logError(message: String?, e: Exception?) {
		if (isLoggable(Log.ERROR)) {
			Log.e("FirebaseCrashlytics", message, e)
		}
	}

	fun logVerbose(message: String?) {
		if (isLoggable(Log.VERBOSE)) {
			Log.v("FirebaseCrashlytics", message, null)
		}
	}

	// Recomputes the card background and its padding. The drawable is rebuilt only when the
	// radius, compat padding or corner-overlap settings differ from what it holds; the padding is
	// then derived from the drawable's radius and shadow size.
	fun updateCardPadding(
		cardViewDelegate: CardViewDelegate,
		radius: Float,
	) {
		val delegateImpl = (cardViewDelegate as `CardView$a`)
		val delegate = delegateImpl.a as RoundRectDrawable
		val useCompatPadding =
			delegateImpl.`this$0`.useCompatPadding
		val cardView = delegateImpl.`this$0`
		val preventCornerOverlap =
			cardView.preventCornerOverlap
		// True when any of the three settings changed; an unchanged call skips rebuilding and
		// redrawing.
		val valid =
			radius != delegate.radius ||
				delegate.useCompatPadding != useCompatPadding ||
				delegate.preventCornerOverlap != preventCornerOverlap
		if (valid) {
			delegate.radius = radius
			delegate.useCompatPadding = useCompatPadding
			delegate.preventCornerOverlap = preventCornerOverlap
			delegate.rebuild(null)
			delegate.invalidateSelf()
		}
		// Without compat padding all four values are zero, so no space is reserved for the shadow.
		if (!cardView.useCompatPadding) {
			delegateImpl.a(0, 0, 0, 0)
			return
		}
		val background = delegateImpl.a as RoundRectDrawable
		val elevation = background.radius
		val shadowSize = background.shadowSize
		// Horizontal padding grows by the corner offset when corner overlap is prevented
		val horizontalPadding =
			if (cardView.preventCornerOverlap) {
				((1.0 - ShadowConstants.CORNER_RATIO) * shadowSize + elevation).toFloat()
			} else {
				elevation
			}
		// Padding is rounded up to whole pixels, so a computed 4.3 becomes 5.
		val horizontal =
			ceil(horizontalPadding.toDouble()).toInt()
		val vertical =
			ceil(
				ShadowConstants.calculateVerticalPadding(
					elevation,
					shadowSize,
					cardView.preventCornerOverlap,
				).toDouble(),
			).toInt()
		// The horizontal value fills the first and third positions, and the vertical value fills
		// the second and fourth.
		delegateImpl.a(horizontal, vertical, horizontal, vertical)
	}
}
// #endregion

fun rounded(value: Float): String {
  val minDecimals = 1
  // With minDecimals fixed at 1, the result is the one-decimal string: 2.345f gives "2.3".
  val roundedFinal =
    (
      if (minDecimals > 0) {
        roundToDecimals(value, minDecimals).toString()
      } else {
        roundToDecimals(value, minDecimals).toInt().toString()
      }
    )
  return roundedFinal
}
/**
 * Rounds half up by scaling, truncating and checking the dropped fraction. For 1.25f with 1
 * decimal, the value scales to 12.5, the 0.5 fraction lifts 12 to 13, and the result is 1.3.
 */
fun roundToDecimals(value: Float, decimals: Int): Float {
  val d = floatMultiplierForDecimals(decimals)
  val tmp = value * d
  val tmpInt = tmp.toInt()
  return (
    if (tmp - tmpInt >= 0.5f) {
      tmpInt + 1
    } else {
      tmpInt
    }
  ) / d
}
fun floatMultiplierForDecimals(decimals: Int): Float {
  // The exponent is at least 1, so 0 or negative decimals still give 10, while 3 gives 1000.
  val exponent = max(1, decimals)
  return 10.0.pow(exponent.toDouble()).toFloat()
}
/**
 * True only for the missing-variable, invalid-value and type-mismatch reasons; any other reason
 * gives false.
 */
fun isValueError(e: ParsingException): Boolean {
  val type = e.reason
  val isError =
    type == ParsingErrorType.MISSING_VARIABLE ||
      type == ParsingErrorType.INVALID_VALUE ||
      type == ParsingErrorType.TYPE_MISMATCH
  return isError
}
/**
 * Searches each direct child's subtree in child order and returns the first match. The container
 * itself is not tested, and a null or non-group view gives null.
 */
fun findViewByIdInChildren(rootId: Int, container: View?): View? {
  return if (container is ViewGroup) {
    (0 until container.childCount).firstNotNullOfOrNull {
        container.getChildAt(it).findViewById<View>(rootId)
    }
  } else {
    null
  }
}
/**
 * Keeps an earlier failure as the primary error. With no earlier failure, an exception from close
 * propagates; with one, it is attached to fail as suppressed and nothing is thrown. A null
 * closeable does nothing.
 */
fun closeAndSuppressFailure(closeable: Closeable?, fail: Throwable?) {
  if (closeable != null) {
    if (fail == null) {
      closeable.close()
      return
    }
    try {
      closeable.close()
    } catch (t: Throwable) {
      fail.addSuppressed(t)
    }
  }
}
fun createEmptyState(): EmptyState {
  return EmptyState(null)
}


/**
 * Packs [start] and [end] into a single [Long], [start] in the upper 32 bits.
 * Both must be non-negative.
 */
fun calculatePackedRange(start: Int, end: Int): Long {
  require(start >= 0) {
    "start cannot be negative. [start: $start, end: $end]"
  }
  require(end >= 0) {
    "end cannot be negative. [start: $start, end: $end]"
  }
  // Example: start 3 and end 7 pack to 0x0000_0003_0000_0007.
  return (end.toLong() and 0xffff_ffffL) or (start.toLong() shl 32)
}
/**
 * Parses as a Long and clamps into 0..Int.MAX_VALUE. "42" gives 42, "5000000000" gives
 * Int.MAX_VALUE and "-4" gives 0. Text that is not a Long, including numbers beyond the Long
 * range, gives defaultValue.
 */
fun parseIntClamped(defaultValue: Int, value: String): Int {
  return try {
    when (val long = value.toLong()) {
      in 0L..Int.MAX_VALUE.toLong() -> long.toInt()
      in 0L..Long.MAX_VALUE -> Int.MAX_VALUE
      else -> 0
    }
  } catch (e: NumberFormatException) {
    defaultValue
  }
}
/**
 * Adjusts the packed targetRange for the removal of the text in deletedRange and returns the
 * result packed again.
 */
fun calculateMergedRange(targetRange: Long, deletedRange: Long
): Long {
  val target = TextRange(targetRange)
  val deleted = TextRange(deletedRange)
  var newStart: Int = target.min
  var newEnd: Int = target.max
  // Ranges overlap only when each starts before the other ends, so ranges that merely touch count
  // as separate.
  val intersects =
    deleted.min < target.max &&
     target.min < deleted.max
  if (intersects) {
    // The deletion covers the whole target, so the target collapses to an empty range at the
    // deletion start.
    if (deleted.min <= target.min &&
      target.max <= deleted.max
    ) {
      newStart = deleted.min
      newEnd = newStart
    } else if (target.min <= deleted.min &&
      deleted.max <= target.max
    ) {
      // The deletion lies inside the target, which shrinks by its length: target 2..8 minus 4..6
      // gives 2..6.
      newEnd -= deleted.length
    } else if (deleted.min <= newStart &&
      newStart < deleted.max
    ) {
      // The deletion covers the target's start: target 4..10 minus 2..6 gives 2..6.
      newStart = deleted.min
      newEnd -= deleted.length
    } else {
      // The deletion covers only the target's end, so the target is cut at the deletion start:
      // 2..8 minus 6..10 gives 2..6.
      newEnd = deleted.min
    }
  } else if (newEnd > deleted.min) {
    // A separate deletion before the target shifts it left: 5..10 minus 0..3 gives 2..7. A
    // deletion after the target leaves it unchanged.
    newStart -= deleted.length
    newEnd -= deleted.length
  }
  return calculatePackedRange(newStart, newEnd)
}
/**
 * Compares by identity with the CLOSED sentinel, so only that exact object counts as no segment.
 */
fun isNoSegment(closedToken: Any?) =
  closedToken === Helpers.CLOSED
/**
 * Throws IllegalStateException for the sentinel. Any other value is cast, so a value that is not a
 * Segment fails with ClassCastException.
 */
fun requireSegment(any: Any?): Segment {
  if (isNoSegment(any)) {
    error("Does not contain segment")
  } else {
    return any as Segment
  }
}
/**
 * Clamps both ends of a packed range into 0..maxLimit: start 12 and end 20 with maxLimit 15 become
 * 12..15.
 */
fun coerceRangeValid(range: Long, maxLimit: Int): Long {
  val startUnclamped = (range shr 32).toInt()
  val start = startUnclamped.coerceIn(0, maxLimit)
  val endUnclamped = TextRange(range).end
  val end = endUnclamped.coerceIn(0, maxLimit)
  // An in-range value is returned as the same Long without repacking.
  if (start == startUnclamped && end == endUnclamped) {
    return range
  }
  return calculatePackedRange(start, end)
}
fun objectsEqual(a: Any?, b: Any?): Boolean {
  return a == b
}
/**
 * Both lockout codes share one message, and unknown codes are logged and get the default message.
 */
fun getBiometricErrorMessage(context: Context?, errorCode: Int): String {
  if (context == null) {
    return ""
  }
  return when (errorCode) {
    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
      context.getString(R.string.fingerprint_error_no_fingerprints)
    }
    BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
      context.getString(R.string.fingerprint_error_hw_not_available)
    }
    BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
      context.getString(R.string.fingerprint_error_hw_not_present)
    }
    BiometricPrompt.ERROR_USER_CANCELED -> {
      context.getString(R.string.fingerprint_error_user_canceled)
    }
    BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
      context.getString(R.string.fingerprint_error_lockout)
    }
    else -> {
      Log.e("BiometricUtils", "Unknown error code: $errorCode")
      context.getString(R.string.default_error_msg)
    }
  }
}
/** Get a SmsManager with the specified Subscription ID. */
fun getSmsManager(subId: Int): SmsManager {
  // The cached manager is reused while the subscription id is unchanged; a new id or an empty
  // cache triggers a fresh lookup.
  if (smsManager == null || subId != smsSubscriptionId) {
    smsManager =
      if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
        // If the lookup throws, the previously cached manager is kept; when there is none, the
        // default manager is used.
        try {
          SmsManager.getSmsManagerForSubscriptionId(subId)
        } catch (e: Exception) {
          e.printStackTrace()
          smsManager
        } ?: SmsManager.getDefault()
      } else {
        SmsManager.getDefault()
      }
    // The id is recorded even when the default manager was chosen, so repeat calls with the same
    // id skip the lookup.
    smsSubscriptionId = subId
  }
  return smsManager!!
}
var smsManager: SmsManager? = null
var smsSubscriptionId: Int = SubscriptionManager.INVALID_SUBSCRIPTION_ID
/**
 * Returns the index of the first delimiter at or after index, or data.length if there is none:
 * "ab,c" from 0 with "," gives 2.
 */
fun skipUntilDelimiter(index: Int, data: String, delimiters: String): Int {
  var i = index
  while (i < data.length && (data[i] !in delimiters)) {
    i++
  }
  return i
}
/**
 * Runs block and rethrows any IllegalArgumentException from it with a message naming this view's
 * class and the attrs resource, keeping the original as the cause.
 */
fun View.requireAttribute(attrs: Int, block:
  () -> Unit) {
  try {
    block()
  } catch (e: IllegalArgumentException) {
    val simpleName = javaClass.simpleName
    val resName = resources.getResourceName(attrs)
    val exceptionMessage = "This " + simpleName + " is missing an attribute. " +
       "Add it to its style, or make the style inherit from $resName."
    throw IllegalArgumentException(exceptionMessage, e)
  }
}
/**
 * Returns the color for states only when it differs from the default, so a state whose color
 * equals the default also gives null.
 */
fun getNonDefaultColor(stateList: ColorStateList, states: IntArray): Int? {
  val color = stateList.getColorForState(states, stateList.defaultColor)
  return if (color != stateList.defaultColor) {
    color
  } else {
    null
  }
}
fun TextFieldValue.toExtractedText(): ExtractedText {
  return ExtractedText().apply {
    text = annotatedString.text
    startOffset = 0
    partialEndOffset = annotatedString.text.length
    partialStartOffset = -1 // -1 means full text
    // Using min and max keeps selectionStart at or below selectionEnd even when the selection runs
    // backwards.
    selectionStart = this@toExtractedText.selection.min
    selectionEnd = this@toExtractedText.selection.max
    // Text without a newline is flagged as single-line.
    flags = if ('\n' !in this@toExtractedText.annotatedString.text) {
      ExtractedText.FLAG_SINGLE_LINE
    } else {
      0
    }
  }
}
