/*
 * Exposes one target object through several callback interfaces, each override forwarding to a
 * member or static helper of that target. Only the overrides that match the target's runtime type
 * can run; the others fail on their cast with ClassCastException. The only state is target, which
 * is fixed at construction, so there is no required order of calls. Most overrides return the
 * delegate's result directly, while onActivityResult also resets a flag on the target.
 */
package com.applovin.exoplayer2.e.b

import bj.y_2

import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.colorspace.TransferParameters
import app.common.CoreUtils
import breadcrumbs.BreadcrumbSink
import breadcrumbs.BreadcrumbSource
import color.TransferFunction
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.zipoapps.teldeza.TeldeZa


import l8.l_2

import qf.d_2

/**
 * One callback object that serves several unrelated interfaces; each override casts [target]
 * to the type it works on.
 */
class c(@JvmField val target: Any) :
    com.applovin.exoplayer2.e.a_2.d_2,
    BreadcrumbSource,
    zg.c.g_2,
    ActivityResultCallback<Map<String, Boolean>>,
    TransferFunction,
    p_2.a_2<com.applovin.exoplayer2.a.b_2>,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<oa.a_2>,
    OnSuccessListener<AppSetIdInfo> {

    /**
     * Throws ClassCastException unless target is a List; the list is returned unchanged.
     */
    override fun a(): List<*> {
        val list = target as List<*>
        // Static read kept for its class-loading side effect.
        d_2.l
        return list
    }

    /**
     * When the deferred dependency resolves, the component taken from provider is stored in the
     * proxy's b holder; the debug log is written before provider.get() is called.
     */
    override fun handle(provider: Provider<oa.a_2>) {
        val deferredProxy = target as oa.c
        CoreUtils.firstLogger.logDebug("Crashlytics native component now available.", null)
        val component = provider.get()
        deferredProxy.b.set(component)
    }

    override fun registerBreadcrumbSink(handler: BreadcrumbSink) {
        val proxy = target as na.a_2
        // Holding the proxy's lock keeps the check of b, the add to c and the registration
        // together, so b cannot change between them.
        synchronized(proxy) {
            // The sink is also kept in c only while b is a qa.c; in every case it is then
            // registered with the current b.
            if (proxy.b is qa.c) {
                proxy.c.add(handler)
            }
            proxy.b.registerBreadcrumbSink(handler)
        }
    }

    /**
     * Runs i.a() of the target inside the critical section; there is no result, so null is
     * returned.
     */
    override fun execute(): Any? {
        (target as l_2).i.a()
        return null
    }

    /**
     * Example with gamma = 2.4, a = 1.055, b = 0.055, c = 12.92, d = 0.04045: 0.5 gives (0.5^(1/2.4) -
     * 0.055) / 1.055 ≈ 0.214, while 0.02 gives 0.02 / 12.92 ≈ 0.00155.
     */
    override fun evaluate(value: Double): Double {
        val params = target as TransferParameters
        val scale = params.a
        // The compared threshold is d multiplied by c, so with d = 0.04045 and c = 12.92 any input
        // below about 0.5226 takes the linear branch.
        val breakpoint = params.d
        val linearSlope = params.c
        // Power segment above the breakpoint, linear segment below it.
        return if (value >= breakpoint * linearSlope) {
            (Math.pow(value, 1.0 / params.gamma) - params.b) / scale
        } else {
            value / linearSlope
        }
    }

    override fun invoke(listener: com.applovin.exoplayer2.a.b_2) {
        // Forwards to the static P with the target cast first and the listener second.
        com.applovin.exoplayer2.a.a_2.P(target as com.applovin.exoplayer2.a.b_2.a_2, listener)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        val requester = target as ei.b_2
        // all() is true for an empty map, so a result with no entries is handled as fully granted.
        if (result.values.all { it }) {
            requester.f?.invoke(requester)
            TeldeZa.a_2.a().k
            val permissions = requester.e
            // Every permission in requester.e, not just the keys of result, is recorded with
            // "true".
            for (permission in permissions) {
                y_2.b(permission, "true")
            }
        } else {
            val permissions = result.keys.toTypedArray()
            // A denial takes the g callback when ei.d_2.b accepts requester.c and the denied keys,
            // and the i callback otherwise, which receives the inverse of d.
            if (ei.d_2.b(requester.c, permissions)) {
                requester.g?.invoke(requester, result)
            } else {
                requester.i?.invoke(requester, result, !requester.d)
            }
        }
        // The flag is cleared after both the granted and the denied paths.
        requester.d = false
    }

    override fun onSuccess(info: AppSetIdInfo) {
        com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, info)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The time conversion is done entirely by the target's a.
        return (target as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }
}
