package com.braberio.latestclassyhairstylesformen;

import java.util.UUID;

/**
 * One row of styledb: the picture's drawable name, and the favourite and download flags, kept as
 * the text "1" or "0".
 */
public class StyleClass {
    private final UUID mId;
    private final String mName;
    private String mFavourite;
    private String mDownload;

    public StyleClass(UUID id, String name, String favourite, String download) {
        mId = id;
        mName = name;
        mFavourite = favourite;
        mDownload = download;
    }

    public UUID getId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmFavourite() {
        return mFavourite;
    }

    public void setmFavourite(String favourite) {
        mFavourite = favourite;
    }

    public String getmDownload() {
        return mDownload;
    }

    public void setmDownload(String download) {
        mDownload = download;
    }
}
