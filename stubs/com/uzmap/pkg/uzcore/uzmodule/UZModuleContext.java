/*
 * Stand-in for the APICloud engine's module call: one JavaScript call, its JSON arguments, and the
 * callback that takes what the module answers.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public class UZModuleContext {
    /** The JavaScript side's callback. */
    public interface Callback {
        void onResult(JSONObject result, boolean delete);
    }

    private final Context context;
    private final JSONObject args;
    private final Callback callback;

    public UZModuleContext(Context context, JSONObject args, Callback callback) {
        this.context = context;
        this.args = args == null ? new JSONObject() : args;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public String optString(String name) {
        return args.optString(name);
    }

    public int optInt(String name, int fallback) {
        return args.optInt(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return args.optBoolean(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        return args.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return args.optJSONArray(name);
    }

    /** "widget://a/b" is the file a/b of the widget under the app's files folder. */
    public String makeRealPath(String path) {
        if (path != null && path.startsWith("widget://")) {
            return new File(new File(context.getFilesDir(), "widget"), path.substring("widget://".length())).getPath();
        }
        return path;
    }

    public void success(JSONObject result, boolean delete) {
        if (callback != null) {
            callback.onResult(result, delete);
        }
    }
}
