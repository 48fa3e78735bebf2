package com.bravilin.gloryhockey;

import android.content.Context;

import com.google.android.gms.analytics.StandardExceptionParser;

import java.util.Collection;

/**
 * Formats crash descriptions as exception name, throw site and optional extra text.
 */
public final class CrashReporter extends StandardExceptionParser
{
    public CrashReporter(final Context context, final Collection collection) {
        super(context, collection);
    }

    @Override
    public final String getDescription(final String s, final Throwable t) {
        return this.getDescription(this.getCause(t), this.getBestStackTraceElement(this.getCause(t)), s);
    }

    @Override
    protected final String getDescription(final Throwable t, final StackTraceElement stackTraceElement, final String s) {
        final StringBuilder sb = new StringBuilder();
        sb.append(t.getClass().getSimpleName());
        if (stackTraceElement != null) {
            // Example output: "NullPointerException (@Foo:bar:42) {detail}".
            sb.append(String.format(" (@%s:%s:%s)", stackTraceElement.getClassName(), stackTraceElement.getMethodName(), stackTraceElement.getLineNumber()));
        }
        if (s != null) {
            sb.append(String.format(" {%s}", s));
        }
        return sb.toString();
    }
}
