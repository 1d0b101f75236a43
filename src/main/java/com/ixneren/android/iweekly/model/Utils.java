/*
 * Holds one static method, process, which takes a string array and returns without acting on it.
 */
package com.ixneren.android.iweekly.model;

public class Utils {
    public static void process(String[] args) {
    }
}
