/*
 * Holds one broker as the server sends it, read-only through getters. Each snake_case field is
 * filled by Gson from the JSON key of the same name, and Serializable lets the whole object travel
 * in a Bundle or Intent.
 */
package com.cydarel.house.bean;

import java.io.Serializable;

/**
 * One broker (agent), passed between screens under "agent_info".
 */
public class AgentInfoBean implements Serializable {
    private int id;
    private String real_name;
    private String avatar;
    private String company_name;
    private String mobile;
    private String talk_id;

    public int getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTalk_id() {
        return talk_id;
    }
}
