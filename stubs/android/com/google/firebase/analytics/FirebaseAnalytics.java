// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served):
// the members the app calls. Events are kept per process and written to the log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String LOGIN = "login";
    }

    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        events.add(name);
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** Names of the events logged in this process, oldest first. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
