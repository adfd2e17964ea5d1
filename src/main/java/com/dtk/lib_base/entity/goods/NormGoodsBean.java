/*
 * Read-only holder for one goods entry with getters only; prices are strings, so arithmetic needs
 * parsing, and Serializable lets it travel in an Intent extra.
 */
package com.dtk.lib_base.entity.goods;

import java.io.Serializable;

/** One goods of a list as the API sends it. */
public class NormGoodsBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
