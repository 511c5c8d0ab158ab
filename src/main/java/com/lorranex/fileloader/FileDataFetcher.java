package com.lorranex.fileloader;

import com.lorranex.resource.ValueResource;

import java.io.File;

public final class FileDataFetcher extends ValueResource<File> {

    public FileDataFetcher(File file) {
        super(file);
    }

}
