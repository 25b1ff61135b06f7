/*
 * Stand-in for Firebase Storage (not served): a small working replacement written for this app,
 * with only the members the app calls. Names one stored file by its path.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** Starts copying the stored file into destinationFile at once; the task reports progress. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(path, destinationFile);
    }
}
