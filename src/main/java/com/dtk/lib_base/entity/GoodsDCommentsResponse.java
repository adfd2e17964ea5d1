package com.dtk.lib_base.entity;

import java.util.List;

/** An item's comments with their keyword tags; the question list comes in the same shape. */
public class GoodsDCommentsResponse {
    private List<Keyword> keywords;
    private List<Comment> comments;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /** A comment (or a question): who wrote what, when. */
    public static class Comment {
        private String nick;
        private String content;
        private String date;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    /** A keyword tag and how many comments carry it. */
    public static class Keyword {
        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }
}
