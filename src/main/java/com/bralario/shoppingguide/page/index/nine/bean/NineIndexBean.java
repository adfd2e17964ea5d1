package com.bralario.shoppingguide.page.index.nine.bean;

import java.util.List;

/** The 9.9 tab: its navigation entries (each opens a gathering) and its tabs, each naming a goods tag. */
public class NineIndexBean {
    private List<Entry> navigation;
    private List<Entry> tabs;

    public List<Entry> getNavigation() {
        return navigation;
    }

    public List<Entry> getTabs() {
        return tabs;
    }

    public static class Entry {
        private String name;
        private String tag;
        private String image;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getImage() {
            return image;
        }
    }
}
