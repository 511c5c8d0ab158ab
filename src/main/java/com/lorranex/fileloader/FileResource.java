/*
 * Holds a File as the value of a ValueResource. FileDecoder returns it.
 */
package com.lorranex.fileloader;

import com.lorranex.resource.ValueResource;

import java.io.File;

public final class FileResource extends ValueResource<File> {

    public FileResource(File file) {
        super(file);
    }

}
