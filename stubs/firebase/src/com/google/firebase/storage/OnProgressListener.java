/*
 * Stand-in for Firebase Storage (not served): a small working replacement written for this app,
 * with only the members the app calls. Receives progress snapshots of a running task.
 */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
