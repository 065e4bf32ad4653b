/*
 * Runs one of three deferred calls, chosen by `kind`, passing the two untyped arguments and the
 * integer `number` through. The arguments are cast inside `run`, so a type mismatch surfaces only
 * when it runs.
 */
package com.applovin.exoplayer2.d

import android.content.Context
import com.yandex.mobile.ads.impl.bl0
import java.util.concurrent.CopyOnWriteArraySet
import commons.ContextHelpers

class d0_2(
    val number: Int,
    val first: Any,
    val second: Any,
    val kind: Int,
) : Runnable {

    /**
     * Puts the set and listener into `first` and `second` and fixes `kind` to 2. That value
     * reaches the `else` branch of `run`.
     */
    constructor(argument1: CopyOnWriteArraySet<*>, number: Int, argument2: bl0.a_2) : this(
        number = number,
        first = argument1,
        second = argument2,
        kind = 2,
    )

    override fun run() {
        when (kind) {
            0 -> {
                g_2.a_2.b(
                    first as g_2.a_2,
                    second as g_2,
                    number,
                )
            }

            1 -> {
                // Kind 1 shows a toast using the context, `number` and the string in `second`.
                ContextHelpers.showToast(
                    first as Context,
                    number,
                    second as String,
                )
            }

            else -> bl0.b(
                first as CopyOnWriteArraySet<*>,
                number,
                second as bl0.a_2,
            )
        }
    }
}
