package com.xm4399.piscinewarsstandalone;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
