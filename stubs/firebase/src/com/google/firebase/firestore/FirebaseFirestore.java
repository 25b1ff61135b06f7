/*
 * Stand-in for Firebase Firestore (not served): a small working replacement written for this app,
 * with only the members the app calls. It answers queries from JSON documents on this machine
 * instead of Google's servers. See stubs/firebase in the README.
 */
package com.google.firebase.firestore;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The document source is named by the system property {@value #SOURCE_PROPERTY} or, when that is
 * unset, the environment variable {@value #SOURCE_ENV}: either a folder holding one folder per
 * collection with one {@code <documentId>.json} file per document, or one JSON file whose top-level
 * keys are collections, each an object of documentId to document fields.
 */
public class FirebaseFirestore {
    public static final String SOURCE_PROPERTY = "firebase.stub.firestore";
    public static final String SOURCE_ENV = "FIREBASE_STUB_FIRESTORE";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // Queries run off the caller's thread, as the real client's network reads do.
    static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stub");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** Read at each query, so the source can be set after the instance is taken. */
    static File source() {
        String path = System.getProperty(SOURCE_PROPERTY);
        if (path == null || path.isEmpty()) {
            path = System.getenv(SOURCE_ENV);
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("No Firestore documents: set " + SOURCE_PROPERTY + " or " + SOURCE_ENV);
        }
        return new File(path);
    }
}
