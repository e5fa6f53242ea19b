/*
 * Test helpers for list screens. scrollTo runs a smooth scroll and then advances the paused main
 * looper until it settles. delivered passes an intent through a Parcel and back, so extras arrive
 * as an activity in another process would get them.
 */
package com.obbero.qianlide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListView;

import java.time.Duration;

/** Shared steps of the record screens: scrolling a list to its end, handing an intent across processes. */
public final class ListScreens {
    private ListScreens() {
    }

    /** Scrolls the list to that row and lets it come to rest. */
    public static void scrollTo(ListView list, int position) {
        list.smoothScrollToPosition(position);
        // Smooth scrolling runs on posted frames, so two seconds of looper time lets the scroll,
        // and any page load it triggers, happen before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static void scrollToBottom(ListView list) {
        // getCount includes header and footer views, so this targets the footer when one is
        // present; on an empty list it asks for position -1.
        scrollTo(list, list.getCount() - 1);
    }

    /** The intent as the started activity receives it: written to a parcel and read back. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel starts past the written
        // data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras in the copy are unparcelled lazily, so the app's classes must be loadable by this
        // loader when a screen reads them.
        copy.setExtrasClassLoader(ListScreens.class.getClassLoader());
        return copy;
    }
}
