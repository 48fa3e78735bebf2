/*
 * Builds short crash descriptions for Google Analytics exception reports. The public
 * getDescription takes the root cause from getCause, picks a stack frame with
 * getBestStackTraceElement, and passes both to the protected overload, which formats them.
 */
package com.bravilin.gloryhockey;

import android.content.Context;

import com.google.android.gms.analytics.StandardExceptionParser;

import java.util.Collection;

public final class CrashReporter extends StandardExceptionParser
{
    public CrashReporter(final Context context, final Collection packageNames) {
        super(context, packageNames);
    }

    @Override
    public final String getDescription(final String threadName, final Throwable throwable) {
        return this.getDescription(this.getCause(throwable), this.getBestStackTraceElement(this.getCause(throwable)), threadName);
    }

    @Override
    protected final String getDescription(final Throwable throwable, final StackTraceElement stackTraceElement, final String threadName) {
        final StringBuilder sb = new StringBuilder();
        sb.append(throwable.getClass().getSimpleName());
        if (stackTraceElement != null) {
            sb.append(String.format(" (@%s:%s:%s)", stackTraceElement.getClassName(), stackTraceElement.getMethodName(), stackTraceElement.getLineNumber()));
        }
        if (threadName != null) {
            sb.append(String.format(" {%s}", threadName));
        }
        return sb.toString();
    }
}
