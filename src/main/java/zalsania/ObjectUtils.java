/*
 * Static helpers: a recursive converter from c.d_2 and c.a_2 values to HashMap and ArrayList, a
 * teardown that disconnects every HTTP connection in a holder's group, a blank-string test and a
 * fixed network type. convertValue and convertMap call each other to walk nested values.
 * initStrings fills the two error messages at class load, after seedCounter has been set.
 */
package zalsania;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.request.Connection;
import app.request.ConnectionList;

import app.provider.DeviceAuthAdapter;

import client.ConnectionHolder;

import network.HttpConnection;

import y2.n_2;

public abstract class ObjectUtils {
    /**
     * isBlank reaches its return for whitespace input when seedCounter is 8683, the value the
     * static block sets.
     */
    public static int seedCounter;
    public static String nullStateMessage;
    public static String nullGroupMessage;

    public static Object convertValue(Object payload) {
        // The shared c.d_2.b value converts to null; other c.d_2 values become maps.
        if (payload == c.d_2.b) {
            return null;
        }
        if (payload instanceof c.d_2) {
            return convertMap((c.d_2) payload);
        }
        // Elements are converted in index order, so nested maps and arrays come out as HashMap and
        // ArrayList at every depth; anything else is returned as is.
        if (payload instanceof c.a_2) {
            c.a_2 array = (c.a_2) payload;
            ArrayList converted = new ArrayList();
            int i = 0;
            while (i < array.a.size()) {
                converted.add(convertValue(array.a(i)));
                i++;
            }
            return converted;
        }
        return payload;
    }

    public static HashMap convertMap(c.d_2 convert) {
        HashMap payload = new HashMap();
        // Keys are copied as given and their values converted recursively; the resulting HashMap
        // keeps no key order.
        for (String key : (Set<String>) convert.a.keySet()) {
            payload.put(key, convertValue(convert.a(key)));
        }
        return payload;
    }

    /**
     * Ignores its argument and returns n_2.f for any input.
     */
    public static n_2 toNetworkType(DeviceAuthAdapter convert) {
        return n_2.f;
    }

    public static void disconnectAll(ConnectionHolder connections) {
        if (connections == null) {
            throw new IllegalStateException(nullStateMessage);
        }
        ConnectionList group = connections.connections;
        if (group == null) {
            throw new IllegalStateException(nullGroupMessage);
        }
        // Locks the item list so that other code synchronized on it cannot change it mid-loop. An
        // item that is not an HttpConnection raises ClassCastException, leaving the later items
        // connected.
        synchronized (group.items) {
            Iterator<Connection> it = ((ArrayList<Connection>) group.items).iterator();
            while (it.hasNext()) {
                ((HttpConnection) it.next()).urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns true for null and for strings that trim to empty: "  " gives true, while " a " gives
     * false.
     */
    public static boolean isBlank(String payload) {
        boolean blank = true;
        if (payload != null) {
            if ("".equals(payload.trim())) {
                // With seedCounter at 8683 the XOR is zero, so this branch is skipped and blank
                // stays true.
                if ((seedCounter ^ 8683) != 0) {
                    while (true) {
                        int current = seedCounter;
                        int probe = current + 13;
                        if (probe == 56) {
                            break;
                        }
                        if (probe != 204) {
                            if (probe != 383) {
                                if (probe != 519) {
                                    continue;
                                }
                            } else {
                                seedCounter = (current >> 75) % 37 + current;
                            }
                            seedCounter = seedCounter + current ^ 2812;
                        }
                        seedCounter = seedCounter * 45 + current;
                    }
                    while (true) {
                        seedCounter = seedCounter * 4 >> 1 ^ 5310;
                    }
                }
            } else {
                blank = false;
            }
        }
        return blank;
    }

    public static void initStrings(boolean payload) {
        if (payload) {
            initStrings(false);
        }
        nullGroupMessage = ZalsaNiaChecker.decode("");
        nullStateMessage = ZalsaNiaChecker.decode("");
    }

    static {
        seedCounter = 8683;
        initStrings(false);
    }
}
