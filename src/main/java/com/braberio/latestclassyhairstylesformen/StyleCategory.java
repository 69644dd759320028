package com.braberio.latestclassyhairstylesformen;

/** One row of stylecategorydb; its name also names its picture. */
public class StyleCategory {
    private final String mName;

    public StyleCategory(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
