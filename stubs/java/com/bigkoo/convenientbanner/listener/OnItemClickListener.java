/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): only the members the app calls. */
package com.bigkoo.convenientbanner.listener;

/** A tap on the banner's page at position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
