package com.walletconnect;

import android.util.Log;

import java.io.Writer;

/**
 * A utility Writer that redirects plain text to logcat, one log entry per line
 */
public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    /**
     * The tag for this writer
     */
    public final String tag;

    /**
     * Construct a Writer that logs under the FragmentManager tag
     */
    public LogWriter() {
        this.tag = "FragmentManager";
    }

    /**
     * Flush the buffer into the log
     */
    public final void flushBuffer() {
        StringBuilder buffer = this.buffer;
        // An empty buffer logs nothing, so consecutive newlines never produce blank entries.
        if (buffer.length() > 0) {
            Log.d(this.tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        this.flushBuffer();
    }

    @Override
    public final void flush() {
        this.flushBuffer();
    }

    @Override
    public final void write(final char[] cbuf, final int off, final int len) {
        // Each '\n' ends one log entry and is never logged itself. Text after the last newline
        // stays buffered until flush or close.
        for (int i = 0; i < len; i++) {
            final char c = cbuf[off + i];
            if (c == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
