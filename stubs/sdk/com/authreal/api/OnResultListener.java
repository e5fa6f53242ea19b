package com.authreal.api;

/**
 * Stand-in for the face-authentication SDK's result listener.
 */
public interface OnResultListener {
    void onResult(String result);
}
