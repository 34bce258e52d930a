package com.cydarel.house.bean;

import java.util.List;

/**
 * A page of system messages.
 */
public class SystemMsgBean {
    private List<RetBean> ret;

    public List<RetBean> getRet() {
        return ret;
    }

    /**
     * One message and when it was sent.
     */
    public static class RetBean {
        private String create_at;
        private String content;

        public String getCreate_at() {
            return create_at;
        }

        public String getContent() {
            return content;
        }
    }
}
