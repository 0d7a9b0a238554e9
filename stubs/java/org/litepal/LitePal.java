// Small replacement of an SQLite object-storage library for this project.
package org.litepal;

import android.content.Context;

import java.util.List;

/**
 * Entry point: call {@link #initialize(Context)} once (from Application.onCreate). Each model
 * class gets its own table, created on first use; rows are kept in insertion order.
 */
public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        ModelStore.initialize(context);
    }

    /** The first saved row of the class, or null when there is none. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelStore.query(modelClass, "id ASC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The last saved row of the class, or null when there is none. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = ModelStore.query(modelClass, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All saved rows of the class, oldest first (empty when there is none). */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.query(modelClass, "id ASC", null);
    }
}
