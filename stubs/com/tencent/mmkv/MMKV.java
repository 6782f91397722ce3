package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

// Stands in for MMKV (com.tencent:mmkv), whose native library no JVM host can load: the default store
// keeps its values in the app's SharedPreferences file "mmkv.default".
public class MMKV {

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(Utils.getApp().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }
}
