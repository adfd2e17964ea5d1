/* Stand-in for Flexbox (com.google.android.flexbox): only the members the app calls. */
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
