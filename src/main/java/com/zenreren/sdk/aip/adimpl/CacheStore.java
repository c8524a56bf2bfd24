/*
 * Keeps SDK values in a private SharedPreferences file whose name carries the configured app id: a
 * version code and file name, a set of codes, a debug flag and per-channel counters. One lazily
 * created instance is shared through getInstance, and each write is committed synchronously.
 */
package com.zenreren.sdk.aip.adimpl;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenreren.sdk.aip.base.common.env.AppContextHolder;
import com.zenreren.sdk.aip.base.common.env.SdkConfig;

import java.util.HashSet;
import java.util.Set;

public class CacheStore {

    public SharedPreferences prefs;
    public static CacheStore instance;

    public CacheStore(Context context) {
        prefs = context.getSharedPreferences("DLMG_CLT_SRAGE_" + SdkConfig.getInstance().getAppId(), Context.MODE_PRIVATE);
    }

    /**
     * Created on first use from AppContextHolder's context, so SdkConfig must already hold the app
     * id by then.
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore(AppContextHolder.getContext());
        }
        return instance;
    }

    public void setVersionCode(int vc) {
        prefs.edit().putInt("pn_l_vncd", vc).commit();
    }

    public int getVersionCode() {
        return prefs.getInt("pn_l_vncd", 0);
    }

    public Set<String> getCodeSet() {
        // Returns a new empty set when nothing has been stored.
        return prefs.getStringSet("pn_l_vs_cdlt", new HashSet<String>());
    }

    public boolean isDebugMode() {
        return prefs.getBoolean("dbg_mde", false);
    }

    public void clearVersionCode() {
        prefs.edit().remove("pn_l_vncd").commit();
    }

    public void clearCodeSet() {
        prefs.edit().remove("pn_l_vs_cdlt").commit();
    }

    public boolean setDebugMode(boolean mode) {
        // Returns the result of commit, which is true when the value reached storage.
        return prefs.edit().putBoolean("dbg_mde", mode).commit();
    }

    public void setFileName(String name) {
        prefs.edit().putString("pn_fl_nm", name).commit();
    }

    public String getFileName() {
        return prefs.getString("pn_fl_nm", "");
    }

    public void saveVersionInfo(int vc, String name) {
        // Writes the file name and version code in a single commit so the two are stored together.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pn_fl_nm", name);
        editor.putInt("pn_l_vncd", vc);
        editor.commit();
    }

    public void addCode(String code) {
        Set<String> set = prefs.getStringSet("pn_l_vs_cdlt", null);
        if (set == null) {
            set = new HashSet<>();
        } else {
            // the stored set must not be modified in place, or the change is not persisted
            set = new HashSet<>(set);
        }
        set.add(code);
        prefs.edit().putStringSet("pn_l_vs_cdlt", set).commit();
    }

    public int nextSequence(String channel) {
        String key = "pn_seq_nm_" + channel;
        // Starts from 100 when the channel has no value, so the first call returns 101 and the
        // next 102; each channel has its own key.
        int current = prefs.getInt(key, 100);
        current++;
        prefs.edit().putInt(key, current).commit();
        return current;
    }
}
