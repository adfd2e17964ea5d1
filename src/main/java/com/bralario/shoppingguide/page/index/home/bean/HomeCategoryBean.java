package com.bralario.shoppingguide.page.index.home.bean;

/** One home category: a tab and its goods page. */
public class HomeCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
