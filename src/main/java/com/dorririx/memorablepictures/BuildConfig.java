package com.dorririx.memorablepictures;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
