package com.cydarel.house.bean;

import java.util.List;

/**
 * The choice lists of the publishing forms (house type, decoration, property right, facilities).
 */
public class AllTypeBean {
    private List<String> source_type;
    private List<String> decoration;
    private List<String> property;
    private List<String> matching;

    public List<String> getSource_type() {
        return source_type;
    }

    public List<String> getDecoration() {
        return decoration;
    }

    public List<String> getProperty() {
        return property;
    }

    public List<String> getMatching() {
        return matching;
    }
}
