package com.bralario.shoppingguide.page.index.personal.bean;

import java.util.List;

/** The names in the personal centre's three tool grids. */
public class PersonalToolsBean {
    private List<String> tk_tools;
    private List<String> activity;
    private List<String> tools;

    public List<String> getTk_tools() {
        return tk_tools;
    }

    public List<String> getActivity() {
        return activity;
    }

    public List<String> getTools() {
        return tools;
    }
}
