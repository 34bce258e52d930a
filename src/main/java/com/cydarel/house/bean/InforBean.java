package com.cydarel.house.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of news; RetBean is also the answer of one article's detail call.
 */
public class InforBean {
    /** An ArrayList, so that the page can be kept with SPUtil.putSerializableObject. */
    private ArrayList<RetBean> ret;

    public ArrayList<RetBean> getRet() {
        return ret;
    }

    /**
     * One article; pic holds one or more image URLs joined by commas; content (the article's HTML)
     * comes with the detail call only.
     */
    public static class RetBean implements Serializable {
        private int id;
        private String title;
        private String pic;
        private String create_at;
        private String content;
        private int read_num;
        private int like_num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getContent() {
            return content;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getLike_num() {
            return like_num;
        }
    }
}
