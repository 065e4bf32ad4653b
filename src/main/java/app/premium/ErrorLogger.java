/*
 * Records each Throwable with the crash reporter and then logs it through Logger.DEFAULT; a
 * non-Throwable argument fails at the cast.
 */
package app.premium;

import crash.CrashReporter;

import logging.Logger;

import androidx.core.util.Consumer;

public final class ErrorLogger implements Consumer {
            @Override
            public final void accept(Object o) {
                Throwable throwable = (Throwable) o;
                CrashReporter.getInstance().recordException(throwable);
                Logger.DEFAULT.error(throwable);
            }
        }
