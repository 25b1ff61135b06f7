/*
 * Stand-in for Firebase Firestore (not served): a small working replacement written for this app,
 * with only the members the app calls. Reads a collection's documents from the local source that
 * FirebaseFirestore names.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.TreeMap;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * All documents of the collection, ordered by document id. A collection that does not exist
     * gives an empty snapshot; an unreadable source fails the task.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.call(FirebaseFirestore.EXECUTOR, () -> new QuerySnapshot(readDocuments(FirebaseFirestore.source())));
    }

    private TreeMap<String, JsonObject> readDocuments(File source) throws IOException {
        TreeMap<String, JsonObject> documents = new TreeMap<>();
        if (source.isDirectory()) {
            File[] files = new File(source, path).listFiles((dir, name) -> name.endsWith(".json"));
            if (files != null) {
                for (File file : files) {
                    String id = file.getName().substring(0, file.getName().length() - ".json".length());
                    documents.put(id, parse(file).getAsJsonObject());
                }
            }
        } else {
            JsonElement collection = parse(source).getAsJsonObject().get(path);
            if (collection != null) {
                for (Map.Entry<String, JsonElement> entry : collection.getAsJsonObject().entrySet()) {
                    documents.put(entry.getKey(), entry.getValue().getAsJsonObject());
                }
            }
        }
        return documents;
    }

    private static JsonElement parse(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            return JsonParser.parseReader(reader);
        }
    }
}
