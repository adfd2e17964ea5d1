/*
 * Models the category tree in two levels: a top-level list of categories, each holding an
 * ArrayList of sub-categories. Only the sub-category is Parcelable, writing and reading its id and
 * name in that order, so it alone can be put in a Bundle.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The things categories as the API sends them, each with its sub-categories. */
public class ThingsCategoryBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String id;
        private String name;
        /**
         * Declared as ArrayList rather than List, which suits Bundle methods that take an
         * ArrayList of Parcelables.
         */
        private ArrayList<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ChildBean> getChild() {
            return child;
        }

        /** A sub-category; parcelable, so it can travel in fragment arguments. */
        public static class ChildBean implements Parcelable {
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    ChildBean bean = new ChildBean();
                    // Reads must follow the order of writeToParcel, id then name; swapping either
                    // side would put the name into id.
                    bean.id = in.readString();
                    bean.name = in.readString();
                    return bean;
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no special content flags.
                return 0;
            }
        }
    }
}
