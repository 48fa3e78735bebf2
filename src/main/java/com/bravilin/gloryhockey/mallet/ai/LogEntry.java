/*
 * Pairs a message with an id from DebugLog.nextId, a counter that starts at 1 and is shared by
 * every log.
 */
package com.bravilin.gloryhockey.mallet.ai;

final class LogEntry
{
    public String message;
    public int id;
    final DebugLog owner;

    public LogEntry(final DebugLog owner, final String message) {
        this.owner = owner;
        this.message = message;
        this.id = DebugLog.nextId++;
    }
}
