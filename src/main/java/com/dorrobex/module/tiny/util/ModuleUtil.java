/*
 * Turns the call's "data" array into VideoInfoModel entries. The two public getters share getList
 * and differ only in the isLive flag stamped on every entry.
 */
package com.dorrobex.module.tiny.util;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the play list, the argument "data": an array of {vid, uid, url, title, index, userInfo}.
 */
public class ModuleUtil {

    /** The on-demand list. */
    public static List<VideoInfoModel> getfixdList(UZModuleContext uzContext) {
        return getList(uzContext, false);
    }

    /** The live list. */
    public static List<VideoInfoModel> getfixzList(UZModuleContext uzContext) {
        return getList(uzContext, true);
    }

    private static List<VideoInfoModel> getList(UZModuleContext uzContext, boolean isLive) {
        List<VideoInfoModel> list = new ArrayList<>();
        JSONArray data = uzContext.optJSONArray("data");
        // A missing or non-array "data" gives an empty list, because the null check sits in the
        // loop condition.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            // Elements that are not objects are skipped, so list positions can drift from array
            // indices: [{..}, 5, {..}] gives two entries.
            if (item != null) {
                // optString turns any missing string key into an empty string, so no field is null
                // except userInfo.
                list.add(new VideoInfoModel(item.optString("vid"), item.optString("uid"), item.optString("url"),
                        item.optString("title"), item.optString("index"), item.optJSONObject("userInfo"), isLive));
            }
        }
        return list;
    }
}
