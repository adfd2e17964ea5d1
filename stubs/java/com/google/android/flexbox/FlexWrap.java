/* Stand-in for Flexbox (com.google.android.flexbox): only the members the app calls. */
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
