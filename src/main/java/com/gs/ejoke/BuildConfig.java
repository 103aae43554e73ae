package com.gs.ejoke;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
