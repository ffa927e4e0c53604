package com.obmevel.LoongCentury.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
