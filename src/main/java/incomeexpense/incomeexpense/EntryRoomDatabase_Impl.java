/*
 * Implements the Room database. It names seven tables to the invalidation tracker and to
 * clearAllTables, supplies EntryDatabaseCallback as the open delegate, and declares no
 * auto-migrations. Each of the seven DAO accessors creates its DAO on first call and caches it in
 * its own volatile field, using double-checked locking on this so that concurrent first calls
 * share one instance. Field names don't match accessor names; noteDao, for one, caches in
 * accountDao_Impl.
 */
package incomeexpense.incomeexpense;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.ui2.RoomInserter;
import app.ui2.EntryDataLoader;
import app.ui2.EntryDatabaseCallback;
import app.ui2.ComponentHolder;
import app.ui2.ActionModeCallbackWrapper;
import app.ui2.EmojiMetadataLoader;
import app.ui2.ViewModelFactoryHelper;
import app.ui2.DaoHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EntryRoomDatabase_Impl extends EntryRoomDatabase {
    public static final int INITIAL_VALUE = 0;

    public volatile RoomInserter accountDao_Impl;

    public volatile DaoHolder notebookDao_Impl;

    public volatile EmojiMetadataLoader entryDao_Impl;

    public volatile ActionModeCallbackWrapper paymentMethodDao_Impl;

    public volatile ViewModelFactoryHelper categoryDao_Impl;

    public volatile EntryDataLoader budgetDao_Impl;

    public volatile ComponentHolder subcategoryDao_Impl;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty and only the seven
        // listed table names are watched.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "incomeexpense","category","paymentMethod","accounts","budget","notebook","subcategory");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openDelegate = new EntryDatabaseCallback(this);
        return _openDelegate;
    }

    /**
     * Called by the open delegate once the connection is open; the tracker init it runs is
     * protected, so the delegate, a class of its own, reaches it through here.
     */
    public final void onConnectionOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        // Lists the same seven tables as the tracker; a table added to the schema needs adding to
        // both lists.
        performClear(false, "incomeexpense", "category", "paymentMethod", "accounts", "budget", "notebook", "subcategory");
    }

    @Override
    public final List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet _typeConvertersSet = new HashSet();
        return _typeConvertersSet;
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the seven DAO classes maps to an empty list, telling Room that none of them
        // needs a type converter.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ViewModelFactoryHelper.class, Collections.emptyList());
        _typeConvertersMap.put(EntryDataLoader.class, Collections.emptyList());
        _typeConvertersMap.put(RoomInserter.class, Collections.emptyList());
        _typeConvertersMap.put(DaoHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ActionModeCallbackWrapper.class, Collections.emptyList());
        _typeConvertersMap.put(ComponentHolder.class, Collections.emptyList());
        _typeConvertersMap.put(EmojiMetadataLoader.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final RoomInserter noteDao() {
        // The unlocked read serves every call after the first. On first use the synchronized block
        // checks again, so two threads racing here still create one RoomInserter, and volatile
        // lets a reader that sees the field non-null also see the finished object.
        if (this.accountDao_Impl != null) {
            return this.accountDao_Impl;
        } else {
            synchronized(this) {
                if(this.accountDao_Impl == null) {
                    this.accountDao_Impl = new RoomInserter(this);
                }
                return this.accountDao_Impl;
            }
        }
    }

    @Override
    public final DaoHolder entryDao() {
        // Same double-checked creation; the DaoHolder is cached in notebookDao_Impl.
        if (this.notebookDao_Impl != null) {
            return this.notebookDao_Impl;
        } else {
            synchronized(this) {
                if(this.notebookDao_Impl == null) {
                    this.notebookDao_Impl = new DaoHolder(this);
                }
                return this.notebookDao_Impl;
            }
        }
    }

    @Override
    public final EmojiMetadataLoader reportDao() {
        // EmojiMetadataLoader is cached in entryDao_Impl, not in a field named for reportDao.
        if (this.entryDao_Impl != null) {
            return this.entryDao_Impl;
        } else {
            synchronized(this) {
                if(this.entryDao_Impl == null) {
                    this.entryDao_Impl = new EmojiMetadataLoader(this);
                }
                return this.entryDao_Impl;
            }
        }
    }

    @Override
    public final ActionModeCallbackWrapper categoryDao() {
        // categoryDao caches in paymentMethodDao_Impl; categoryDao_Impl belongs to transferDao
        // below.
        if (this.paymentMethodDao_Impl != null) {
            return this.paymentMethodDao_Impl;
        } else {
            synchronized(this) {
                if(this.paymentMethodDao_Impl == null) {
                    this.paymentMethodDao_Impl = new ActionModeCallbackWrapper(this);
                }
                return this.paymentMethodDao_Impl;
            }
        }
    }

    @Override
    public final ViewModelFactoryHelper transferDao() {
        // DriveBackupWorkManager gets this instance and reaches the database for its count query
        // through the instance's store field.
        if (this.categoryDao_Impl != null) {
            return this.categoryDao_Impl;
        } else {
            synchronized(this) {
                if(this.categoryDao_Impl == null) {
                    this.categoryDao_Impl = new ViewModelFactoryHelper(this);
                }
                return this.categoryDao_Impl;
            }
        }
    }

    @Override
    public final EntryDataLoader accountDao() {
        // The EntryDataLoader is cached in budgetDao_Impl.
        if (this.budgetDao_Impl != null) {
            return this.budgetDao_Impl;
        } else {
            synchronized(this) {
                if(this.budgetDao_Impl == null) {
                    this.budgetDao_Impl = new EntryDataLoader(this);
                }
                return this.budgetDao_Impl;
            }
        }
    }

    @Override
    public final ComponentHolder summaryDao() {
        // The ComponentHolder is cached in subcategoryDao_Impl.
        if (this.subcategoryDao_Impl != null) {
            return this.subcategoryDao_Impl;
        } else {
            synchronized(this) {
                if(this.subcategoryDao_Impl == null) {
                    this.subcategoryDao_Impl = new ComponentHolder(this);
                }
                return this.subcategoryDao_Impl;
            }
        }
    }
}
