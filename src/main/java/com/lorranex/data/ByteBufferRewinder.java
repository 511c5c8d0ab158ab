/*
 * Lets Glide read a ByteBuffer again from its first byte. The Factory wraps data cast to
 * ByteBuffer, and rewindAndGet resets the position to zero and returns the same buffer each time.
 */
package com.lorranex.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final DataRewinder build(Object data) {
            // The cast throws ClassCastException for other data; getDataClass tells Glide to pick
            // this factory only for ByteBuffer.
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    @NonNull
    public final Object rewindAndGet() {
        // Rewind to the start before handing the buffer out again.
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public final void cleanup() {
    }
}
