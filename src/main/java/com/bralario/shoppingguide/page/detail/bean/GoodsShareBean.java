/*
 * Holds the goods a share poster is drawn for. The field names match the API's snake-case keys, so
 * Gson fills them by name without annotations. Only getters are offered, so the values come from
 * deserialisation. Serializable lets the bean be stored in a Bundle or an Intent.
 */
package com.bralario.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/** The goods a share poster is made for, as the API sends it. */
public class GoodsShareBean implements Serializable {
    private String id;
    private String goods_id;
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * Kept as an int rather than a boolean; Gson maps the JSON number straight onto it.
     */
    private int is_tmall;
    /** In seconds. */
    private long goods_end_time;
    private String origin;
    /**
     * The picture URLs. The field stays null when the key is absent, because Gson leaves missing
     * fields at their default value.
     */
    private List<String> pic_list;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getOrigin() {
        return origin;
    }

    public List<String> getPic_list() {
        return pic_list;
    }
}
