/*
 * Holds one play-list entry as fields set once in the constructor. ModuleUtil builds these from
 * the call's "data" array, and StandardVideoController reads vid and uid to tag the actions it
 * reports.
 */
package com.dorrobex.module.tiny.bean;

import org.json.JSONObject;

/**
 * One entry of the play list.
 */
public class VideoInfoModel {
    private final String vid;
    private final String uid;
    private final String url;
    private final String title;
    /** The entry's label in the episode grid. */
    private final String index;
    /**
     * Null when the entry has no object under "userInfo", since ModuleUtil reads it with
     * optJSONObject.
     */
    private final JSONObject userInfo;
    /**
     * Set by which ModuleUtil getter built the entry, not read from the JSON.
     */
    private final boolean isLive;

    public VideoInfoModel(String vid, String uid, String url, String title, String index, JSONObject userInfo, boolean isLive) {
        this.vid = vid;
        this.uid = uid;
        this.url = url;
        this.title = title;
        this.index = index;
        this.userInfo = userInfo;
        this.isLive = isLive;
    }

    public String getVid() {
        return vid;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIndex() {
        return index;
    }

    public JSONObject getUserInfo() {
        return userInfo;
    }

    public boolean isLive() {
        return isLive;
    }
}
