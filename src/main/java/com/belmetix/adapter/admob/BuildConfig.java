package com.belmetix.adapter.admob;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
