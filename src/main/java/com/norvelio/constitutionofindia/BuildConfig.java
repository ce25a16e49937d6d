package com.norvelio.constitutionofindia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
