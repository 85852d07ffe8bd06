package com.yanzhenjie.nohttp;

import java.io.File;

/**
 * Replacement (stubs/) for the not-served NoHttp client: a file sent as one multipart file part.
 */
public class FileBinary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
