/*
 * Stand-in for Firebase Storage (not served): a small working replacement written for this app,
 * with only the members the app calls. Copies a stored file from the local folder or loopback
 * HTTP server that FirebaseStorage names into the destination file, reporting progress.
 */
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Listeners added without an executor run on the thread that reports (the download thread, or the
 * adding thread when the task has already finished). A failed download deletes the partial file.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    private static final Executor DIRECT = Runnable::run;
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storage-stub");
        thread.setDaemon(true);
        return thread;
    });

    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private volatile boolean canceled;

    FileDownloadTask(String path, File destination) {
        EXECUTOR.execute(() -> download(path, destination));
    }

    private void download(String path, File destination) {
        long transferred = 0;
        long total;
        try {
            String source = FirebaseStorage.source();
            InputStream input;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                URL url = new URL(new URL(source.endsWith("/") ? source : source + "/"), path);
                String host = url.getHost();
                if (!(host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]"))) {
                    // A source URL whose host is not loopback fails the task here, unlike
                    // Firebase, which downloads from its own remote servers.
                    throw new IOException("Storage stand-in only reads from this machine: " + url);
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new FileNotFoundException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                total = connection.getContentLengthLong();
                input = connection.getInputStream();
            } else {
                File file = new File(source, path);
                total = file.length();
                input = new FileInputStream(file);
            }
            try (InputStream in = input; OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (canceled) throw new IOException("Download canceled");
                    out.write(buffer, 0, read);
                    transferred += read;
                    TaskSnapshot snapshot = new TaskSnapshot(transferred, total);
                    for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                        // Progress listeners run on the download thread, unlike Firebase, which
                        // calls listeners added without an executor on the main thread.
                        listener.onProgress(snapshot);
                    }
                }
            }
        } catch (Exception e) {
            destination.delete();
            // Every failure reaches listeners as the exception thrown here, such as an IOException
            // or an IllegalStateException from the source lookup, unlike Firebase, which reports a
            // StorageException with an error code; a cancel likewise arrives as a plain
            // IOException failure, not as the canceled state Firebase gives.
            completion.setException(e);
            return;
        }
        completion.setResult(new TaskSnapshot(transferred, total));
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(DIRECT, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        completion.getTask().addOnFailureListener(DIRECT, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        completion.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        completion.getTask().addOnCompleteListener(DIRECT, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        completion.getTask().addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        completion.getTask().addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return completion.getTask().getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return completion.getTask().getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return completion.getTask().getResult(exceptionType);
    }

    /** Stops the copy at its next block; the task then fails and the partial file is deleted. */
    public boolean cancel() {
        if (completion.getTask().isComplete()) return false;
        canceled = true;
        return true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isComplete() {
        return completion.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return completion.getTask().isSuccessful();
    }

    /** Bytes copied so far and the file's size (-1 when the server does not say). */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
