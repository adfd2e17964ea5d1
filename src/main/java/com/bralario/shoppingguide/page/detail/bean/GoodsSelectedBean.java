package com.bralario.shoppingguide.page.detail.bean;

/** A goods picture offered for the poster, and whether it is picked. */
public class GoodsSelectedBean {
    private String picUrl;
    private boolean selected;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
