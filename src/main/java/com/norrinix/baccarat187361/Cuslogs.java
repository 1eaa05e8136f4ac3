package com.norrinix.baccarat187361;

import android.util.Log;

/**
 * The app's log: writes each line to the Android log under the tag Cuslogs.
 */
public class Cuslogs {
    public static void log(String msg) {
        Log.d("Cuslogs", msg);
    }
}
