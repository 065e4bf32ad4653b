/*
 * Stateless helpers gathered in one object: sending a text as SMS or MMS from stored preferences,
 * colour conversions between sRGB, HSL, HSV and CIE lightness, layout bounds in root and window
 * space, packed integer node records, kotlinx.serialization helpers and small formatting
 * utilities. The send path runs sendMessage, then loadMessageSettings, then shouldSendAsMms, then
 * MessageSender, and the three boolean preferences are read again on every send. The colour
 * helpers share the white point and matrices declared at the top. The record accessors all treat
 * the IntArray as five ints per node, indexed offset * 5 + field.
 */
package app.cache

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.telephony.SmsMessage
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.Time
import android.widget.Toast
import androidx.annotation.ColorInt
import color.ColorConverter
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.messaging.SmsException
import com.simplemobiletools.smsmessenger.models.Attachment
import commons.ContextHelpers
import config.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import geometry.OffsetUtils
import androidx.compose.ui.geometry.Rect
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.SerializationException
import layout.LayoutCoordinates
import network.Url
import network.UrlCallback
import ranges.Range
import runtime.Preconditions
import runtime.Segment
import sender.MessageSender
import sms.SmsSettings
import unit.IntSizeUtils
import web.UrlFilter
import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.math.pow
import kotlin.math.roundToInt

object SmsUtils : UrlCallback, UrlFilter {
    const val FIRST_FLAG = 5
    const val MAX_FLAG_BITS = 15
    const val LINK_COUNT = 10
    const val MIN_LEVEL = 6
    const val MAX_LEVEL = 9

    /** D65 white point in CIE XYZ. */
    @JvmField
    val D65_WHITE_POINT = floatArrayOf(95.047f, 100f, 108.883f)

    /** Matrix to convert XYZ space to LMS cone response space, using CAT16. */
    @JvmField
    val CAT16_MATRIX =
        arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

    /**
     * Multiplying this by CAT16_MATRIX gives approximately the identity, so it maps cone responses
     * back to XYZ.
     */
    @JvmField
    val CAT16_INVERSE_MATRIX =
        arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

    /**
     * The middle row sums to 1, so sRGB white (1, 1, 1) yields Y = 1.
     */
    @JvmField
    val SRGB_TO_XYZ_MATRIX =
        arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

    /**
     * A fresh SmsSettings is built on each call. Sending is always enabled and the MMS part limit
     * is fixed at 1, while the three toggles come from preferences and default to false when
     * unset.
     */
    @JvmStatic
    fun Context.loadMessageSettings(): SmsSettings = SmsSettings().also {
        it.isSendingEnabled = true
        it.shouldSendDeliveryReports = AppConfig.value(this).prefs.getBoolean("enable_delivery_reports", false)
        it.isLongMmsEnabled = AppConfig.value(this).prefs.getBoolean("send_long_message_mms", false)
        it.mmsMessagesLimit = 1
        it.isGroupMmsEnabled = AppConfig.value(this).prefs.getBoolean("send_group_message_mms", false)
    }

    // hashes the serial name, the type parameters and the serial name and kind of every element
    @JvmStatic
    fun SerialDescriptor.hashType(typeParams: Array<SerialDescriptor>): Int {
        val typeParamsHash = typeParams.contentHashCode()
        // The serial name is mixed with the type-parameter hash first. Both element folds start at
        // 1, so a descriptor with no elements contributes 1 for each.
        val baseHash = 31 * serialName.hashCode() + typeParamsHash
        val elements = elementDescriptors

        val serialNameHash = elements.fold(1) { acc, typeDescriptor ->
            (acc * 31) + (typeDescriptor.serialName?.hashCode() ?: 0)
        }

        val kindHash = elements.fold(1) { acc, typeDescriptor ->
            (acc * 31) + (typeDescriptor.kind?.hashCode() ?: 0)
        }

        return ((baseHash * 31) + serialNameHash) * 31 + kindHash
    }

    /**
     * Field 1 of a record packs flags in its high bits and a 26-bit value in bits 0 to 25. The
     * accessors below read and write its parts separately.
     */
    @JvmStatic
    fun getBit30(offset: Int, bytecode: IntArray): Boolean {
        // 0x4000_0000 bit
        return (bytecode[offset * 5 + 1] and 0x40000000) != 0
    }

    @JvmStatic
    fun getHighFlag(offset: Int, bytecode: IntArray): Boolean {
        // 0x0400_0000 bit
        return (bytecode[offset * 5 + 1] and 0x4000000) != 0
    }

    @JvmStatic
    fun getNodeField3(offset: Int, bytecode: IntArray): Int {
        return bytecode[offset * 5 + 3]
    }

    /**
     * The top four bits of field 1 (bits 28 to 31, which include the bit read by getBit30) are
     * mapped and added to field 4. For example, field 4 = 10 with top bits 3 gives 12.
     */
    @JvmStatic
    fun getNodeOffset(offset: Int, bytecode: IntArray): Int {
        return (bytecode[offset * 5 + 4] + mapPlatformCode(bytecode[offset * 5 + 1] shr 28))
    }

    /**
     * For inputs 0 to 7 the result equals the number of set bits. Because shr is arithmetic, a
     * field with bit 31 set arrives here negative and falls into the else branch, giving 3.
     */
    @JvmStatic
    fun mapPlatformCode(flags: Int): Int {
        return when (flags) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }
    }

    @JvmStatic
    fun getLowBits(offset: Int, bytecode: IntArray): Int {
        // 0x03FF_FFFF = mask for low 26 bits
        return bytecode[offset * 5 + 1] and ((1 shl 26) - 1)
    }

    /**
     * Negative values are rejected before the write, so field 3 only ever receives values of 0 or
     * more through this setter.
     */
    @JvmStatic
    fun setField3(offset: Int, value: Int, bytecode: IntArray) {
        Preconditions.check(value >= 0)
        val index = offset * 5 + 3
        bytecode[index] = value
    }

    @JvmStatic
    fun setFieldLowBits(offset: Int, value: Int, bytecode: IntArray) {
        // Make sure we're only setting the low bits
        Preconditions.check(value in 0..67108862)
        val index = offset * 5 + 1
        // The low 26 bits are replaced while bits 26 to 31 are kept. For example, a field of
        // 0x40000005 set to 7 becomes 0x40000007.
        bytecode[index] = value or (bytecode[index] and (-1 shl 26))
    }

    /**
     * The list must be sorted by adjusted location, where a negative location has width added
     * before comparing. With width 100, a location of -5 compares as 95. A miss returns
     * -(insertion point + 1).
     */
    @JvmStatic
    fun binarySearchWrapped(nodes: ArrayList<Segment>, startX: Int, width: Int): Int {
        var lo = 0
        var hi = nodes.size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val x1 = nodes[mid].run { if (location < 0) {
                location + width
            } else {
                location
            } }
            when {
                x1 < startX -> lo = mid + 1
                x1 > startX -> hi = mid - 1
                else -> return mid // key found
            }
        }
        return -(lo + 1) // insertion point
    }

    @JvmStatic
    fun findInsertionIndex(nodes: ArrayList<Segment>, startX: Int, width: Int): Int {
        val index = binarySearchWrapped(nodes, startX, width)
        // A miss encoded as -3 becomes insertion index 2. A hit returns the matching index
        // unchanged.
        return if (index < 0) {
            -index - 1
        } else {
            index
        }
    }

    /**
     * True as soon as any character is a letter. "12345" gives false, while "BANK1" gives true.
     */
    @JvmStatic
    fun isAlphanumeric(address: String) = address.any { it.isLetter() }

    /**
     * This applies sRGB linearisation to an 8-bit channel and scales the result to 0 to 100. A
     * component of 255 gives 100, and 0 gives 0.
     */
    @JvmStatic
    fun toLuminance(component: Int): Float {
        val c = component / 255.0f
        return (if (c <= 0.04045f) {
            c / 12.92f
        } else {
            ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }) * 100.0f
    }

    /**
     * This is Y for L* = 50: (66 / 116)^3 * 100 is about 18.42.
     */
    @JvmStatic
    fun luminanceOfMidGray(): Float {
        return (((50f + 16.0) / 116.0).pow(3.0).toFloat() * 100f)
    }

    @JvmStatic
    fun lstarToArgb(lstar: Float): Int {
        // L* below 1 or above 99 short-circuits to pure black or pure white, without the XYZ
        // conversion.
        if (lstar < 1f) {
            return Color.BLACK
        }
        if (lstar > 99f) {
            return Color.WHITE
        }
        val fy = (lstar + 16f) / 116f
        // Y uses the cube above L* = 8 and the linear form below it. X and Z pick their branch by
        // comparing the cube with the threshold instead. For L* = 50, fy is about 0.569 and each
        // of x, y and z is about 0.184 before white-point scaling.
        val y = if (lstar > 8f) fy * fy * fy else lstar / 903.2963f
        val cube = fy * fy * fy
        val isAboveEpsilon = cube > 0.008856452f
        val x = if (isAboveEpsilon) cube else (fy * 116f - 16f) / 903.2963f
        val z = if (isAboveEpsilon) cube else (fy * 116f - 16f) / 903.2963f
        val whitePoint = D65_WHITE_POINT
        return ColorConverter.xyzToArgb(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
    }

    /**
     * This converts HSL to HSV. For example, (0, 1, 0.5) gives min = 0.5, value 0.5 + 0.5 = 1 and
     * saturation 2 * 1 * 0.5 / 1 = 1.
     */
    @JvmStatic
    fun hslToHsv(hsl: FloatArray) = floatArrayOf(
        hsl[0],
        2 * hsl[1] * min(hsl[2], 1 - hsl[2]) / (hsl[2] + hsl[1] * min(hsl[2], 1 - hsl[2])),
        hsl[2] + hsl[1] * min(hsl[2], 1 - hsl[2])
    )

    /**
     * The denominator (2 - s) * v is folded to 2 minus itself when it is 1 or more, and the
     * resulting saturation is capped at 1. For example, (0, 1, 1) gives lightness (2 - 1) * 1 / 2
     * = 0.5 and saturation 1 / 1 = 1.
     */
    @JvmStatic
    fun hsvToHsl(hsv: FloatArray) = floatArrayOf(
        hsv[0],
        (hsv[1] * hsv[2] / ((2 - hsv[1]) * hsv[2]).let { if (it < 1f) it else 2 - it }).let { if (it > 1f) 1f else it },
        (2 - hsv[1]) * hsv[2] / 2,
    )

    /**
     * The first loop climbs parentCoordinates to the topmost ancestor. If that ancestor casts to
     * o_2, l is then followed while it is non-null, and the last node reached is returned.
     * Otherwise the topmost ancestor itself is returned.
     */
    @JvmStatic
    fun getRootNode(coordinates: LayoutCoordinates): LayoutCoordinates {
        var root = coordinates
        var parent = coordinates.parentCoordinates
        while (parent != null) {
            root = parent
            parent = root.parentCoordinates
        }
        var node = root as? androidx.compose.ui.node.o_2
        val targetRoot = root
        while (node != null) {
            val rootCoordinator = node.l
            if (rootCoordinator != null) {
                node = rootCoordinator
            } else {
                return node
            }
        }
        return targetRoot
    }

    @JvmStatic
    fun positionInRoot(coordinates: LayoutCoordinates): Long {
        // The zero offset is mapped through localToRoot, so the packed Long holds this node's
        // origin in root space.
        return coordinates.localToRoot(OffsetUtils.ZERO)
    }

    @JvmStatic
    fun boundsOf(node: androidx.compose.ui.node.c): Rect {
        val parent = node.parentCoordinates
        return if (parent != null) {
            parent.localBoundingBoxOf(node, true)
        } else {
            // Without a parent, the rectangle starts at the origin. Its width is the upper 32 bits
            // of node.e, and its height is IntSizeUtils.height of the same value.
            Rect(0f, 0f, (node.e shr 32).toInt().toFloat(), IntSizeUtils.height(node.e).toFloat())
        }
    }

    @JvmStatic
    fun getBoundingRect(coordinates: LayoutCoordinates): Rect {
        // The box is clamped to the root's bounds. One with no width or height gives Rect.Zero.
        val root = getRootNode(coordinates)
        val boundingBox = getRootNode(coordinates).localBoundingBoxOf(coordinates, true)
        val rootWidth = (root.size shr 32).toInt().toFloat()
        val rootHeight = IntSizeUtils.height(root.size).toFloat()

        val left = boundingBox.left.coerceIn(0f, rootWidth)
        val top = boundingBox.top.coerceIn(0f, rootHeight)
        val right = boundingBox.right.coerceIn(0f, rootWidth)
        val bottom = boundingBox.bottom.coerceIn(0f, rootHeight)

        return when {
            left == right || top == bottom -> Rect.Zero
            else -> {
                // Each clamped corner is mapped to window space separately, and the rectangle
                // takes the min and max over all four. This still yields an enclosing box when the
                // mapping rotates or mirrors.
                val topLeft = root.localToWindow(androidx.compose.foundation.lazy.layout.m_2.c(left, top))
                val topRight = root.localToWindow(androidx.compose.foundation.lazy.layout.m_2.c(right, top))
                val bottomRight = root.localToWindow(androidx.compose.foundation.lazy.layout.m_2.c(right, bottom))
                val bottomLeft = root.localToWindow(androidx.compose.foundation.lazy.layout.m_2.c(left, bottom))

                Rect(
                    minOf(
                        OffsetUtils.getX(topLeft),
                        OffsetUtils.getX(topRight),
                        OffsetUtils.getX(bottomLeft),
                        OffsetUtils.getX(bottomRight),
                    ),
                    minOf(
                        OffsetUtils.getY(topLeft),
                        OffsetUtils.getY(topRight),
                        OffsetUtils.getY(bottomLeft),
                        OffsetUtils.getY(bottomRight),
                    ),
                    maxOf(
                        OffsetUtils.getX(topLeft),
                        OffsetUtils.getX(topRight),
                        OffsetUtils.getX(bottomLeft),
                        OffsetUtils.getX(bottomRight),
                    ),
                    maxOf(
                        OffsetUtils.getY(topLeft),
                        OffsetUtils.getY(topRight),
                        OffsetUtils.getY(bottomLeft),
                        OffsetUtils.getY(bottomRight),
                    ),
                )
            }
        }
    }

    /**
     * Checks whether the text requires sending as an MMS message based on
     * the user preferences and the length of the message.
     *
     * @param text The text to check.
     * @param settings The message settings.
     */
    @JvmStatic
    fun Context.shouldSendAsMms(text: String, settings: SmsSettings): Boolean {
        // The first entry of calculateLength is the number of SMS parts. With the limit of 1 from
        // loadMessageSettings, any text needing two or more parts goes as MMS, but only if long
        // MMS is enabled.
        val mmsConfig = SmsMessage.calculateLength(text, false)
        val mmsSplitLimit = mmsConfig.first()

        return mmsSplitLimit > settings.mmsMessagesLimit && settings.isLongMmsEnabled
    }

    @JvmStatic
    fun Context.sendMessage(
        text: String,
        addresses: List<String>,
        subscriptionId: Int?,
        attachments: List<Attachment>,
        messageId: Long?
    ) {
        // A null subscriptionId leaves the subscription at its SmsSettings default.
        val settings = loadMessageSettings()
        if (subscriptionId != null) {
            settings.subscriptionId = subscriptionId
        }

        val messageSender = MessageSender(this)
        // MMS is chosen by any of three conditions: attachments are present, the text is long, or
        // several recipients are present with group MMS enabled.
        val isMms = attachments.isNotEmpty() || shouldSendAsMms(text, settings) ||
            (addresses.size > 1 && settings.isGroupMmsEnabled)
        if (isMms) {
            if (attachments.isNotEmpty()) {
                // only the last attachment carries the text
                val lastIndex = attachments.lastIndex
                // Each attachment gets its own MMS. With three attachments, the first two are sent
                // with empty text and the third carries the text.
                if (attachments.size > 1) {
                    for (i in 0 until lastIndex) {
                        messageSender.sendMms("", addresses, attachments[i], settings, messageId)
                    }
                }
                messageSender.sendMms(text, addresses, attachments[lastIndex], settings, messageId)
            } else {
                messageSender.sendMms(text, addresses, null, settings, messageId)
            }
        } else {
            // Only the SMS path is wrapped in try. Exceptions from sendMms reach the caller. The
            // addresses are passed as a set, so duplicates receive one SMS.
            try {
                messageSender.sendSms(
                    text,
                    addresses.toSet(),
                    settings.subscriptionId,
                    settings.shouldSendDeliveryReports,
                    messageId
                )
            } catch (e: SmsException) {
                // Codes -1 and -2 show a fixed message and -3 shows a generic one containing the
                // code. Any other SmsException code shows no toast.
                when (e.errorCode) {
                    -1 -> ContextHelpers.showToast(R.string.empty_destination_address, this, Toast.LENGTH_LONG)
                    -2 -> ContextHelpers.showToast(R.string.unable_to_save_message, this, Toast.LENGTH_LONG)
                    -3 -> ContextHelpers.showToast(
                        this,
                        Toast.LENGTH_LONG,
                        getString(R.string.unknown_error_occurred_sending_message, e.errorCode)
                    )
                }
            } catch (e: Exception) {
                ContextHelpers.showErrorToast(this, e)
            }
        }
    }

    /**
     * This always throws. A null subclass name means no discriminator was present, which produces
     * the shorter message.
     */
    @JvmStatic
    fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>) {
        val scope = "in the scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (subClassName == null) {
                "Class discriminator was missing and no default polymorphic serializers were registered $scope"
            } else {
                "Class '$subClassName' is not registered for polymorphic serialization $scope.\n" +
                    "To be registered automatically, class '$subClassName' has to be '@Serializable', " +
                    "and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'.\n" +
                    "Alternatively, register the serializer for '$subClassName' explicitly in a corresponding SerializersModule."
            }
        )
    }

    @JvmStatic
    fun toHex(color: Int): String {
        // Masking to the low 24 bits drops alpha. For example, 0x8000FF00 formats as "#00FF00".
        return String.format("#%06X", color and 0xFFFFFF).uppercase(Locale.getDefault())
    }

    @JvmStatic
    fun darkenColor(@ColorInt color: Int): Int {
        return when (color) {
            Color.BLACK, Color.WHITE -> color
            else -> {
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)

                val hsl = hsvToHsl(hsv)
                // The colour is darkened by lowering HSL lightness by 0.08, floored at 0. Pure red
                // at HSL (0, 1, 0.5) drops to 0.42, which converts back to HSV value 0.84, roughly
                // 214 in the red channel.
                hsl[2] -= 8 / 100f
                if (hsl[2] < 0f) {
                    hsl[2] = 0f
                }

                Color.HSVToColor(hslToHsv(hsl))
            }
        }
    }

    @JvmStatic
    fun pickTextColor(@ColorInt color: Int): Int {
        val r: Int = Color.red(color)
        val g: Int = Color.green(color)
        val b: Int = Color.blue(color)

        // This computes a 0 to 255 weighted brightness. White gives 255 and gets dark grey text,
        // while mid grey 128 is below 149 and gets white text.
        val colorThreshold = ((r * 299) + (g * 587) + (b * 114)) / 1000
        return when {
            colorThreshold < 149 -> Color.WHITE
            color == Color.BLACK -> Color.WHITE
            else -> 0xFF333333.toInt()
        }
    }

    @JvmStatic
    fun setAlpha(alphaPercent: Float, color: Int): Int {
        // Only alpha is scaled, with rounding. An alpha of 255 at 0.5 gives 127.5, which rounds to
        // 128.
        return Color.argb(
            (Color.alpha(color) * alphaPercent).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    @JvmStatic
    fun inputTypeName(types: Int): String {
        // Only codes 1 to 9 have names, so 0, negatives and larger values all give "Invalid".
        return when (types) {
            1 -> "Text"
            2 -> "Ascii"
            3 -> "Number"
            4 -> "Phone"
            5 -> "Uri"
            6 -> "Email"
            7 -> "Password"
            8 -> "NumberPassword"
            9 -> "Decimal"
            else -> "Invalid"
        }
    }

    @JvmStatic
    fun appendWithPlus(builder: StringBuilder, value: String) {
        // The separator goes only between values. Appending "a" then "b" gives "a+b", with no
        // leading plus.
        if (builder.isNotEmpty()) {
            builder.append('+')
        }
        builder.append(value)
    }

    @JvmStatic
    fun randomInRange(range: Range<Int>): Int {
        // The end is exclusive: a range from 5 to 8 yields 5, 6 or 7. When end is not greater than
        // start, nextInt throws IllegalArgumentException. A new Random is created on each call.
        val offset = Random().nextInt(range.end - range.start)
        return range.start + offset
    }

    @JvmStatic
    fun Decoder.asJsonDecoder(): JsonDecoder {
        // The cast either succeeds or throws an error naming the actual decoder class. The encoder
        // variant below works the same way.
        return this as? JsonDecoder
            ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
            )
    }

    @JvmStatic
    fun Encoder.asJsonEncoder(): JsonEncoder {
        return this as? JsonEncoder
            ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
            )
    }

    @JvmStatic
    suspend fun <T> awaitAllResults(vararg results: Deferred<T>): List<T> {
        // No arguments returns immediately. Otherwise awaitAll waits for all results and fails as
        // soon as one of them fails.
        if (results.isEmpty()) {
            return emptyList()
        }
        return awaitAll(*results)
    }

    // calls back with the remaining count, then again every delay until it reaches zero
    @JvmStatic
    fun countDown(seconds: Int, delay: Long, callback: (Int) -> Unit) {
        // The first call runs synchronously on the caller's thread, and later calls run on the
        // main looper. Starting at 3 gives 3 immediately, then 2, 1 and 0 each one delay apart.
        // Only reaching exactly zero stops the chain.
        callback(seconds)
        if (seconds == 0) {
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ countDown(seconds - 1, delay, callback) }, delay)
    }

    @JvmStatic
    fun formatDate(context: Context, timestamp: Int, hideTime: Boolean, showYear: Boolean): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // The timestamp is in seconds. The long literal makes the multiplication 64-bit, so large
        // values do not overflow Int.
        val millis = timestamp * 1000L
        calendar.timeInMillis = millis
        // Timestamps from today show only the time, and hideTime and showYear are ignored for
        // them.
        return if (DateUtils.isToday(millis)) {
            DateFormat.format(ContextHelpers.getTimeFormat(context), calendar).toString()
        } else {
            var dateFormat = ContextHelpers.getBaseConfig(context).dateFormat
            if (!showYear) {
                val time = Time()
                time.set(millis)
                val year = time.year
                time.set(System.currentTimeMillis())
                // dates in the current year are shown without the year
                if (year == time.year) {
                    // Each trim runs once in this order. "dd.MM.yyyy" becomes "dd.MM." and then
                    // "dd.MM", while "yyyy-MM-dd" becomes "MM-dd".
                    dateFormat = dateFormat.replace("y", "").trim().trim('-').trim('.').trim('/')
                }
            }
            DateFormat.format(
                if (!hideTime) "$dateFormat, ${ContextHelpers.getTimeFormat(context)}" else dateFormat,
                calendar
            ).toString()
        }
    }

    @JvmStatic
    fun requireAttribute(array: TypedArray, index: Int) {
        // An index with no value fails here before any lookup. getColorStateListOrThrow then
        // separately rejects a value that is not a colour.
        if (!array.hasValue(index)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
    }

    @JvmStatic
    fun getColorStateListOrThrow(array: TypedArray, index: Int): ColorStateList {
        requireAttribute(array, index)
        return array.getColorStateList(index)
            ?: throw IllegalStateException("Attribute value was not a color or color state list.")
    }

    // last value of the progression from start towards end with the given step
    @JvmStatic
    fun progressionLastElement(start: Int, end: Int, step: Int): Int {
        // For a positive step with start < end, start and end are reduced mod step, with negative
        // remainders lifted into range, and end is pulled back by their difference. Start 0, end
        // 10, step 3 gives 9. An empty progression returns end.
        if (step > 0) {
            if (start < end) {
                val endMod = end % step
                val endPositive = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val startPositive = if (startMod < 0) startMod + step else startMod
                val difference = (endPositive - startPositive) % step
                return end - if (difference < 0) difference + step else difference
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                // The mirror case for a negative step: start 10, end 0, step -3 gives a difference
                // of 1, so the result is 1, matching the sequence 10, 7, 4, 1.
                val modulus = -step
                val startMod = start % modulus
                val startPositive = if (startMod < 0) startMod + modulus else startMod
                val endMod = end % modulus
                val endPositive = if (endMod < 0) endMod + modulus else endMod
                val difference = (startPositive - endPositive) % modulus
                return end + if (difference < 0) difference + modulus else difference
            }
        }
        return end
    }

    override fun onUrl(url: Url) {
        // no-op
    }

    override fun onUrlList(url: Url, list: List<*>) {
        // no-op
    }

    @JvmStatic
    fun findRootNodeCoordinator(coordinator: androidx.compose.ui.node.j_2): androidx.compose.ui.node.j_2 {
        // Find the first parent that has no `parent` anymore
        var rootNode = coordinator.j.j
        // The loop starts from coordinator.j.j and steps through v().e while it is non-null. The
        // final e1() result is forced with !!, so a null there throws NullPointerException.
        while (rootNode.v()?.e != null) {
            rootNode = rootNode.v()!!.e!!
        }
        return rootNode.A.c.e1()!!
    }
}
