// Stand-in for the premium library's configuration (outside code that can't be had): it holds what the
// app configures, for the library's stand-in to read.
package com.zipoapps.teldeza.configuration.appconfig;

import android.app.Activity;
import android.os.Bundle;

import com.zipoapps.teldeza.ui.rate.g_2;

import java.util.HashMap;
import java.util.Map;

import hi.b_2;

public final class TeldeZaConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final g_2 rateDialogStyle;
    public final Bundle adManagerTestExtras;
    public final Map<String, String> params;

    public TeldeZaConfiguration(Class<? extends Activity> mainActivityClass, Object introActivityClass,
            Object introActivityLayout, Object startLikeProActivityClass, int[] startLikeProLayouts,
            Object relaunchActivityClass, Object relaunchOneTimeActivityClass, int[] relaunchLayouts,
            int[] relaunchOneTimeLayouts, boolean debugMode, boolean adsTestMode, boolean skipLayoutChecks,
            g_2 rateDialogStyle, Bundle adManagerTestExtras, Map<String, String> params) {
        this.mainActivityClass = mainActivityClass;
        this.rateDialogStyle = rateDialogStyle;
        this.adManagerTestExtras = adManagerTestExtras;
        this.params = params;
    }

    /** The value configured for {@code param}. */
    public String i(b_2.c_2<String> param) {
        return params.get(param.a);
    }

    /** The configuration builder: {@code b} holds the parameters by key. */
    public static final class a_2 {
        public Class<? extends Activity> i;
        public final Map<String, String> b = new HashMap<>();
        public Object c;
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public boolean k;
        public boolean l;
        public g_2 m;
        public final Bundle n = new Bundle();

        public a_2(int flags) {
        }

        /** Stores {@code value} as text under the parameter's key. */
        public <T> a_2 a(b_2.c_2<T> param, T value) {
            b.put(param.a, String.valueOf(value));
            return this;
        }
    }
}
