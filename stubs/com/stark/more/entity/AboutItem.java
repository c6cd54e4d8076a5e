// Stand-in for the "more" kit's about row (kit not served).
package com.stark.more.entity;

public class AboutItem {
    private final CharSequence title;

    public AboutItem(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
