/*
 * Loads the megjb native library at application start, before any activity.
 */
package com.obmevel.LoongCentury.egame;

import android.app.Application;

public class CmgameApplication extends Application {
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
