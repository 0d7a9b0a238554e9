// Small replacement of an SQLite object-storage library for this project.
package org.litepal.crud;

import org.litepal.ModelStore;

/**
 * Base class of stored models. Fields declared by subclasses (long, int, boolean, String,
 * double, float and their boxed forms; not static or transient) become columns.
 */
public abstract class LitePalSupport {
    /** Row id once saved; 0 before. Fields of this class are never stored as columns. */
    transient long savedRowId;

    /** Inserts this object (or updates its row if it was saved before); false on failure. */
    public boolean save() {
        long id = ModelStore.save(this, savedRowId);
        if (id <= 0) {
            return false;
        }
        savedRowId = id;
        return true;
    }
}
