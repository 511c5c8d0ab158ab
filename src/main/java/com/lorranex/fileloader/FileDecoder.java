/*
 * A Glide decoder that hands a File model back wrapped in a FileResource, ignoring the requested
 * width, height and options.
 */
package com.lorranex.fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) {
        return new FileResource((File) model);
    }

    @Override
    public final boolean handles(@NonNull Object model, @NonNull Options options) {
        // Accepts every model. ImageConfig registers it only for File sources, which keeps the
        // cast in decode valid.
        return true;
    }

}
