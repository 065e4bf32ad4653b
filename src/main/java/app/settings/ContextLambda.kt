package app.settings

import android.content.Context
import device.DeviceCapabilities
import kotlin.jvm.internal.Lambda

/**
 * Reads the system color id for [context].
 */
class ContextLambda(
    @JvmField val context: Context,
) : Lambda<Int>(0), Function0<Int> {
    /**
     * Computed each time it is invoked; no value is cached here.
     */
    override fun invoke(): Int = DeviceCapabilities.systemColorId(context)
}
