/*
 * Caches one wrapper per SharedPreferences file name and offers typed reads and writes on it.
 * Writes pick the setter from the runtime type of the value. Reads pick the getter from the type
 * of the default, and the typed getters cast the Object that get returns back to their own type.
 * Files are opened in private mode through the application instance, so EbikeApplication must
 * exist before the first getInstance.
 */
package com.elrelia.yzt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.elrelia.yzt.common.EbikeApplication;

import java.util.HashMap;
import java.util.Map;

public class SPHelper {

    /**
     * Keyed by file name; the first getInstance for a name creates the helper, and later calls
     * with that name return the same object.
     */
    private static Map<String, SPHelper> sSPMap = new HashMap<>();
    private SharedPreferences spInstance;


    public static SPHelper getInstance(String name) {
        SPHelper helper = sSPMap.get(name);
        if (helper == null) {
            helper = new SPHelper(name);
            sSPMap.put(name, helper);
        }
        return helper;
    }

    private SPHelper(String name) {
        spInstance = EbikeApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据
     */
    public void put(String key, Object obj) {
        final SharedPreferences.Editor editor = spInstance.edit();

        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            // Any other type, such as Double, is stored as its toString text and must be read back
            // with getString; a null obj throws here.
            editor.putString(key, obj.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        editor.apply();
    }

    /**
     * 获取一个字符串
     */
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defValue) {
        return (String) get(key, defValue);
    }

    /**
     * 获取一个整型
     */
    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defValue) {
        // If a value of another type is stored under the key, SharedPreferences throws
        // ClassCastException.
        return (int) get(key, defValue);
    }

    /**
     * 获取一个长整型
     */
    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defValue) {
        return (long) get(key, defValue);
    }

    /**
     * 获取一个浮点型
     */
    public float getFloat(@NonNull String key) {
        return getFloat(key, -1F);
    }

    public float getFloat(@NonNull String key, float defValue) {
        return (float) get(key, defValue);
    }

    /**
     * 获取一个布尔型
     */
    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return (boolean) get(key, defValue);
    }

    /**
     * 获取数据，类型由默认值决定
     */
    public Object get(String key, Object obj) {
        if (obj instanceof String) {
            return spInstance.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            return spInstance.getInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return spInstance.getBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            return spInstance.getFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            return spInstance.getLong(key, (Long) obj);
        } else {
            // A null default, or one of any other type, returns null without a lookup.
            return null;
        }
    }

    /**
     * 移除某个key对应的值
     */
    public void remove(@NonNull String key) {
        spInstance.edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        spInstance.edit().clear().apply();
    }

}
