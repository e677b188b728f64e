package com.zhihu.matisse;

/**
 * Stand-in for Matisse's MimeType (not in the Maven registry). The app only names the type (a
 * Set of it is passed to choose()); no caller names a constant, so none are declared. toString()
 * gives the MIME name the picker is asked for.
 */
public enum MimeType {
    ;

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
