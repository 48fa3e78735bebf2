/*
 * Reports a message only when it differs from the previous one, together with the number of
 * repeats in between. Each distinct text gets a LogEntry whose id comes from a counter shared by
 * all logs and starting at 1, so the initial lastId of 0 matches no entry.
 */
package com.bravilin.gloryhockey.mallet.ai;

import com.bravilin.gloryhockey.c.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class DebugLog
{
    static int nextId;
    private final String tag;
    private ArrayList entries;
    private final int mode;
    private final boolean enabled;
    private int lastId;
    private int repeatCount;
    private String lastMessage;

    public DebugLog(final String tag) {
        this.lastId = 0;
        this.entries = new ArrayList();
        this.lastMessage = "";
        this.tag = tag;
        this.mode = 0;
        this.enabled = false;
    }

    public final void log(final String message) {
        // The only constructor sets the final enabled to false, so log returns here for every
        // instance.
        if (!this.enabled) {
            return;
        }
        final Iterator<LogEntry> iterator = (Iterator<LogEntry>)this.entries.iterator();
        boolean known;
        // This loop runs once; the inner scan looks for an entry with the same text.
        while (true) {
            known = false;
            while (iterator.hasNext()) {
                if (iterator.next().message.compareTo(message) == 0) {
                    known = true;
                    break;
                }
            }
            break;
        }
        if (!known) {
            this.entries.add(new LogEntry(this, message));
        }
        final Iterator<LogEntry> iterator2 = (Iterator<LogEntry>)this.entries.iterator();
        while (iterator2.hasNext()) {
            final LogEntry logEntry = iterator2.next();
            if (logEntry.message.compareTo(message) == 0) {
                // For the messages A, A, B, the second A only raises repeatCount to 1, and B then
                // reports tag: 1 - A.
                if (logEntry.id == this.lastId) {
                    ++this.repeatCount;
                    return;
                }
                switch (this.mode) {
                    case 0: {
                        // the text is built but not passed on in this mode
                        new StringBuilder().append(this.tag).append(": ").append(this.repeatCount).append(" - ").append(this.lastMessage);
                        Logger.init();
                        break;
                    }
                    case 1: {
                        Logger.log(this.tag + ": " + this.repeatCount + " - " + this.lastMessage);
                        break;
                    }
                }
                this.lastMessage = message;
                this.lastId = logEntry.id;
                this.repeatCount = 0;
                return;
            }
        }
        // The entry was found or added above, so this line is reached only if the list changed in
        // between.
        throw new RuntimeException();
    }

    static {
        DebugLog.nextId = 1;
    }
}
