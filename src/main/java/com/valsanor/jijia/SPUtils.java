/*
 * Reads and writes three integers in the private "pintu" preferences file, under the keys "first",
 * "Level" and "open". Each getter opens the file and returns a default when its key has never been
 * saved. Each saver writes one key and commits it synchronously. Keys are case-sensitive, so
 * "Level" must keep its capital letter to match.
 */
package com.valsanor.jijia;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    public static int getFirst(Context activity) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        // Returns 0 when no value has been saved yet.
        return msharePreferences.getInt("first", 0);
    }

    public static void saveFist(Context activity, int first) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = msharePreferences.edit();
        myEditor.putInt("first", first);
        // commit() writes synchronously on the calling thread, and its success flag is ignored.
        myEditor.commit();
    }

    public static int getLevel(Context activity) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return msharePreferences.getInt("Level", 1);
    }

    public static void saveLevel(Context activity, int level) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = msharePreferences.edit();
        myEditor.putInt("Level", level);
        myEditor.commit();
    }

    public static int getOpen(Context activity) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        // Also defaults to 1 when unset.
        return msharePreferences.getInt("open", 1);
    }

    public static void saveOpen(Context activity, int open) {
        SharedPreferences msharePreferences = activity.getSharedPreferences("pintu", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = msharePreferences.edit();
        myEditor.putInt("open", open);
        myEditor.commit();
    }
}
