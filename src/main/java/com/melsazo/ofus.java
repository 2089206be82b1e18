/*
 * Gives 0 for whatever key it is passed.
 */
package com.melsazo;

public class ofus {

    // The plug-in's lookup of its hidden strings. Every caller passes "" and discards what it gives.
    public static int get(String key) {
        return 0;
    }
}
