/*
 * Keeps key-value settings in one private SharedPreferences file named by SP_NAME, using static
 * methods. Every method first opens that file into the shared static sp with whatever Context it
 * receives, so once the first call or init has run, later Context arguments are ignored. Writes go
 * through apply(), which updates the in-memory values at once and saves to disk in the background.
 * Arrays and lists are stored as one string joined by SEPARATOR and split again on read, so the
 * save and get methods for each collection type belong together on the same key.
 */
package com.ixvalia.guagua.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SharePrefUtil {
    private static final String SP_NAME = "BiXiang";
    /**
     * Cached handle shared by all methods; it stays null until the first call that receives a
     * Context.
     */
    private static SharedPreferences sp;
    private static String tag = SharePrefUtil.class.getSimpleName();
    public static final String SP_USER_INFO_SAVE_KEY = "sp_user_info_save_key";
    /**
     * Joining token for array and list values; an element that itself contains this text comes
     * back as extra elements when read.
     */
    public static final String SEPARATOR = "######";

    /**
     * Opens the file early if nothing has yet; every other method repeats the same null check, so
     * calling this first is not required.
     */
    public static void init(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }


    public static void saveBoolean(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    /**
     * Stores the value exactly as saveString does, as a plain string, so getString reads it back.
     */
    public static void saveObj(Context context,String key, String value){
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    /**
     * Removes every key in the file, including SP_USER_INFO_SAVE_KEY and any joined array or list
     * entries.
     */
    public static void clear(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().clear().apply();
    }

    public static void remove(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).apply();
    }

    public static void saveFloat(Context context, String key, float value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }


    public static long getLong(Context context, String key, long defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defValue);
    }


    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    public static String[] getStringArray(Context context, String key, String[] defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Reads with an empty-string default, so a missing key and a stored empty string both end
        // up returning defValue.
        String result = sp.getString(key, "");
        if ("".equals(result)) {
            return defValue;
        } else {
            // split reads SEPARATOR as a regular expression and drops trailing empty strings, e.g.
            // stored "a######b" gives {"a","b"} while "a######" gives {"a"}.
            return result.split(SEPARATOR);
        }
    }

    public static void saveStringArray(Context context, String key, String[] values) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // A null array leaves the stored value as it was; an empty array stores "", which
        // getStringArray then reports as defValue.
        if (values != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                builder.append(values[i]);
                // The separator goes only between elements, so {"a","b","c"} is stored as
                // "a######b######c".
                if (i != values.length - 1) {
                    builder.append(SEPARATOR);
                }
            }
            sp.edit().putString(key, builder.toString()).apply();
        }
    }

    public static List<String> getStringList(Context context, String key, List<String> defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        String result = sp.getString(key, "");
        // Same empty-string rule as getStringArray; otherwise each call builds a new ArrayList
        // from the split pieces, so the caller can change it without affecting the stored text.
        if ("".equals(result)) {
            return defValue;
        } else {
            String[] datas = result.split(SEPARATOR);
            List<String> saveList = new ArrayList<>();
            for (String s : datas) {
                saveList.add(s);
            }
            return saveList;
        }

    }

    public static void saveStringList(Context context, String key, List<String> values) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Same joining scheme as saveStringArray; a null list leaves the key unchanged, and a null
        // element is appended as the text "null".
        if (values != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                builder.append(values.get(i));
                if (i != values.size() - 1) {
                    builder.append(SEPARATOR);
                }
            }
            sp.edit().putString(key, builder.toString()).apply();
        }
    }

}
