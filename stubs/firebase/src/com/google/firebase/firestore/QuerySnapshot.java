/*
 * Stand-in for Firebase Firestore (not served): a small working replacement written for this app,
 * with only the members the app calls. Holds the documents one query read.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> documents;

    QuerySnapshot(Map<String, JsonObject> documents) {
        this.documents = documents;
    }

    /**
     * Each document's fields fill an object of the class by field name; fields the document lacks
     * keep the class's defaults (its no-argument constructor), unknown fields are ignored.
     */
    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>(documents.size());
        for (JsonObject document : documents.values()) {
            objects.add(GSON.fromJson(document, clazz));
        }
        return objects;
    }
}
