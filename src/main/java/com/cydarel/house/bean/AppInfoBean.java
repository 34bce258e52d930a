/*
 * Holds the server's answer about the newest version, read-only, filled by Gson from JSON keys
 * named exactly like its fields.
 */
package com.cydarel.house.bean;

/**
 * The newest app version on the server.
 */
public class AppInfoBean {
    private int version_code;
    private String version_name;
    private String url;
    private String content;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
