/*
 * Keeps the base address in a public static field that any class can read or reassign.
 */
package com.obbero.qianlide.net.callback;

public class ServerConstants {
    public static String baseUrl = "";

}
