/*
 * Wraps another stream and runs each bulk read through DataUtils.decode, passing the offset
 * already reached, so decoding can depend on where the bytes sit in the underlying data. The
 * caller must set stream before any call, and should set position if reading starts somewhere
 * other than offset 0. Successful reads and skips advance position, and reset returns it to 0.
 */
package app.util2;

import habittracker.todolist.tickit.daily.planner.permissionguide.utils.DataUtils;

import java.io.IOException;
import java.io.InputStream;

public final class DecodingInputStream extends InputStream {
    /** Offset in the wrapped stream, passed to the decoder. */
    public long position;
    public volatile InputStream stream;

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(final int readLimit) {
        synchronized (this) {
            this.stream.mark(readLimit);
        }
    }

    @Override
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        return this.stream.read();
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        // Routes whole-array reads through the three-argument form so that they are decoded too.
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = this.stream.read(buffer, offset, length);
        // The decoder receives the requested length and the position before this read, and
        // position then grows by the count actually read. For example, reading 100 bytes at
        // position 0 moves it to 100, while end of stream (-1) leaves it unchanged.
        DataUtils.decode(buffer, offset, length, this.position);
        if (read != -1) {
            this.position += read;
        }
        return read;
    }

    @Override
    public final void reset() throws IOException {
        synchronized (this) {
            this.stream.reset();
            // Position goes back to 0 whatever offset the mark was set at.
            this.position = 0L;
        }
    }

    @Override
    public final long skip(final long count) throws IOException {
        final long skip = this.stream.skip(count);
        this.position += skip;
        return skip;
    }
}
