/*
 * Keeps headers in two parallel lists, names and values, where entry i is the pair at index i in
 * both; add, set and remove always change both lists together. Positional lookups read the lists
 * directly, while toMultiMap groups values by name and toRequestString renders that grouping as
 * CRLF-terminated lines.
 */
package com.selrivel.ntrip_client.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Ordered list of header name/value pairs; names may repeat and may be null.
 */
public class HttpHeaders {

    /**
     * Must stay the same length as headerValues; a null name is allowed and NtripURLConnection
     * uses it for the status line.
     */
    private final ArrayList<String> headerNames = new ArrayList<String>();
    private final ArrayList<String> headerValues = new ArrayList<String>();

    public void add(String name, String value) {
        headerNames.add(name);
        headerValues.add(value);
    }

    /**
     * Replaces every entry with this exact name by one entry appended at the end, so the header's
     * position can change.
     */
    public void set(String name, String value) {
        remove(name);
        add(name, value);
    }

    /**
     * Names match case-sensitively here, unlike getValue(String), and null matches only null; both
     * iterators advance on every step so each removal hits the same index in both lists.
     */
    public void remove(String name) {
        Iterator<String> names = headerNames.iterator();
        Iterator<String> values = headerValues.iterator();
        while (names.hasNext() && values.hasNext()) {
            String current_name = names.next();
            values.next(); // We only care that we are in sync
            if (name == null && current_name == null || (name != null && name.equals(current_name))) {
                names.remove();
                values.remove();
            }
        }
    }

    public String getName(int index) {
        return headerNames.get(index);
    }

    public String getValue(int index) {
        return headerValues.get(index);
    }

    /**
     * Returns the first value whose name matches ignoring case, e.g. "content-type" finds
     * "Content-Type"; null if none matches.
     */
    public String getValue(String name) {
        for (int index = 0; index < headerNames.size(); index++) {
            String current_name = headerNames.get(index);
            if (name == null ? current_name == null : name.equalsIgnoreCase(current_name)) {
                return getValue(index);
            }
        }
        return null;
    }

    public int size() {
        return headerNames.size();
    }

    /**
     * Values of a repeated name keep their insertion order, but the HashMap loses the order
     * between different names.
     */
    public Map<String, List<String>> toMultiMap() {
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        int index = 0;
        for (String name : headerNames) {
            List<String> values;
            if (result.containsKey(name)) {
                values = result.get(name);
            } else {
                values = new ArrayList<String>();
                result.put(name, values);
            }
            values.add(headerValues.get(index));
            index++;
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Get headers in "HTTP format"
     *
     * @return headers string in HTTP format
     */
    public String toRequestString() {
        // Each name becomes one line with its values joined by commas, e.g. Accept=a and Accept=b
        // give "Accept: a,b\r\n"; a null name prints its values alone.
        final Map<String, List<String>> map = toMultiMap();
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            final String key = entry.getKey();
            if (key != null) {
                buf.append(key).append(": ");
            }
            final List<String> values = entry.getValue();
            buf.append(values.get(0));
            for (int i = 1; i < values.size(); ++i) {
                buf.append(',').append(values.get(i));
            }
            buf.append("\r\n");
        }
        return buf.toString();
    }
}
