/*
 * Stand-in for Firebase Storage (not served): a small working replacement written for this app,
 * with only the members the app calls. It fetches files from this machine instead of Google's
 * servers. See stubs/firebase in the README.
 */
package com.google.firebase.storage;

import java.net.URI;

/**
 * The file source is named by the system property {@value #SOURCE_PROPERTY} or, when that is
 * unset, the environment variable {@value #SOURCE_ENV}: a local folder, or the base URL of an HTTP
 * server on this machine (http://127.0.0.1:PORT/). An object's path inside its bucket is resolved
 * against it.
 */
public class FirebaseStorage {
    public static final String SOURCE_PROPERTY = "firebase.stub.storage";
    public static final String SOURCE_ENV = "FIREBASE_STUB_STORAGE";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Takes gs://bucket/path/to/file or an http(s) URL; the object path is the URL's path after
     * the bucket (gs) or host (http).
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        URI uri = URI.create(fullUrl);
        String scheme = uri.getScheme();
        if (uri.getPath() == null || uri.getPath().length() <= 1
                || !("gs".equals(scheme) || "http".equals(scheme) || "https".equals(scheme))) {
            throw new IllegalArgumentException("Not a storage URL: " + fullUrl);
        }
        return new StorageReference(uri.getPath().substring(1));
    }

    static String source() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.isEmpty()) {
            source = System.getenv(SOURCE_ENV);
        }
        if (source == null || source.isEmpty()) {
            throw new IllegalStateException("No storage source: set " + SOURCE_PROPERTY + " or " + SOURCE_ENV);
        }
        return source;
    }
}
