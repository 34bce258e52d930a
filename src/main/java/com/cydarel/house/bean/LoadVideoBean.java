package com.cydarel.house.bean;

/**
 * The URL of an uploaded video.
 */
public class LoadVideoBean {
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
