package com.lorranex.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.k;
import com.lorranex.engine.Resource;
import com.lorranex.pool.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Buffers the whole stream into a byte array and hands it to the ByteBuffer decoder, so memory use
 * grows with the full GIF size.
 */
public final class StreamGifDecoder implements k<InputStream, GifDrawable> {
  private final List<ImageHeaderParser> parsers;
  private final k<ByteBuffer, GifDrawable> byteBufferDecoder;
  private final ArrayPool arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      k<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool arrayPool) {

    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean a(@NonNull InputStream source, @NonNull i options) throws IOException {
    // Accepts the stream only when DISABLE_ANIMATION is off and f.a returns GIF for these parsers
    // and this stream.
    return !options.a(GifOptions.DISABLE_ANIMATION)
        && f.a(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource a(
      @NonNull InputStream source, int width, int height, @NonNull i options)
      throws IOException {

    byte[] data = readStream(source);
    // A read failure is logged and reported as null, not thrown, so callers get no resource
    // instead of an exception.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferDecoder.a(byteBuffer, width, height, options);
  }

  private static byte[] readStream(InputStream is) {
    // 16384 bytes is both the initial capacity and the read chunk size; larger streams grow the
    // output array as needed.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
    try {
      byte[] buffer = new byte[16384];
      int bytesRead;
      while ((bytesRead = is.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }

    return byteArrayOutputStream.toByteArray();
  }
}
