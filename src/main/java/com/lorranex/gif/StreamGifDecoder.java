/*
 * Decodes a GIF from an InputStream by first reading the whole stream into a byte array, then
 * wrapping it in a ByteBuffer and delegating the actual decode to the injected ByteBuffer decoder.
 * handles() screens streams first: it checks the DISABLE_ANIMATION option and asks the header
 * parsers, using the array pool, for the image type. A read failure turns into a null result
 * rather than an exception.
 */
package com.lorranex.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  /**
   * The parsers and arrayPool are used only by handles(); all decoding work goes through
   * byteBufferDecoder.
   */
  private final List<ImageHeaderParser> parsers;
  private final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
  private final ArrayPool arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool arrayPool) {

    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    // Accepts the stream only when DISABLE_ANIMATION is off and getType returns GIF for these parsers
    // and this stream.
    return !options.get(GifOptions.DISABLE_ANIMATION)
        && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource decode(
      @NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {

    // readStream swallows IOException and returns null, so a failed read makes decode return null
    // instead of throwing.
    byte[] data = readStream(source);
    if (data == null) {
      return null;
    }
    return byteBufferDecoder.decode(ByteBuffer.wrap(data), width, height, options);
  }

  /**
   * Reads to end of stream in 16 KB chunks, so the whole GIF is held in memory before decoding
   * starts.
   */
  private static byte[] readStream(InputStream is) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
    try {
      byte[] buffer = new byte[16384];
      int bytesRead;
      // read returns -1 only at end of stream; a read of 0 bytes just writes nothing and the loop
      // continues.
      while ((bytesRead = is.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      // The warning is logged only when WARN is enabled for this tag; null is returned either way.
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }

    // toByteArray returns a new array of exactly the bytes written, so the ByteBuffer wrapped
    // later has no trailing slack.
    return byteArrayOutputStream.toByteArray();
  }
}
