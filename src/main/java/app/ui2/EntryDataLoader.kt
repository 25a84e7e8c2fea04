package app.ui2

import androidx.room.util.DBUtil
import cache.CacheKey
import cache.Resource
import cache.ResourceReference
import cache.ResultHolder
import cache.ResultListener
import collections.CollectionUtils
import deferred.CompletableResult
import deferred.Deferreds
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl
import locking.LockImpl
import locking.Locks
import storage.DataHolder
import storage.DataState
import storage.InitTask
import tasks.ReferenceCleanup
import threading.NamedThreadFactory
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds one of three setups, chosen by the constructor: tracking of cached
 * resources through weak references, a run-once load of stored data, or the
 * database adapters for entries.
 */
class EntryDataLoader {
    /**
     * Cleanup executor, lock or database, depending on the constructor.
     */
    val handle: Any

    /**
     * Map of tracked references by key, completion marker or insertion adapter.
     */
    val tracker: Any

    /**
     * Reference queue, list of pending items or adapter.
     */
    var pending: Any?

    /**
     * Listener for released resources, data owner or adapter.
     */
    var target: Any? = null

    /**
     * Starts a single worker thread that processes cleared references.
     */
    constructor() {
        // One worker thread, so cleared references are handled one at a time and off the thread
        // that registers them.
        val service: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
        // The tracker and the queue are assigned before the cleanup task is submitted, so the
        // worker never reads them unset.
        tracker = HashMap<CacheKey, ResourceReference>()
        pending = ReferenceQueue<Any>()
        handle = service
        (handle as Executor).execute(ReferenceCleanup(this, 5))
    }

    /**
     * Run-once setup. The lock and the completion marker let runInTransaction load at most once. A
     * null or empty list makes collectEntries read without the owner's lock.
     */
    constructor(owner: DataHolder, list: List<*>) {
        target = owner
        handle = Locks.create()
        tracker = Deferreds.create()
        pending = CollectionUtils.toList(list)
    }

    /**
     * Database setup. Tracker holds the insertion adapter, and pending and target hold the two
     * delete-or-update adapters. Only insertInTransaction applies to this setup.
     */
    constructor(database: EntryRoomDatabase_Impl) {
        handle = database
        tracker = InsertionAdapter(2)
        pending = DeletionOrUpdateAdapter(4)
        target = DeletionOrUpdateAdapter(5)
    }

    /**
     * Tracks a resource under its key.
     *
     * @param key
     * @param resource
     */
    @Synchronized
    fun register(key: CacheKey, resource: ResultHolder) {
        // Create a weak reference to the resource and track it by key
        val proxy = ResourceReference(key, resource, pending as ReferenceQueue<Any>)

        // put returns the reference that was tracked under this key, so each key keeps only its
        // newest resource.
        val oldRef = (tracker as HashMap<CacheKey, ResourceReference>).put(key, proxy)

        // Clear out any reference previously tracked under the same key
        if (oldRef != null) {
            // Nulling the resource first means that, if the old reference still reaches
            // cleanupReference, the `p.resource ?: return` check stops it. The listener is then
            // never handed a replaced resource.
            oldRef.resource = null
            oldRef.clear()
        }
    }

    /**
     * @param p the reference that is ready to be processed
     */
    fun cleanupReference(p: ResourceReference) {
        // Removal and the resource read share the monitor with register, so a concurrent register
        // cannot interleave.
        var work: Resource
        synchronized(this) {
            // Stop tracking the key
            (tracker as HashMap<CacheKey, ResourceReference>).remove(p.key)

            // Only cacheable references are handed back to the listener
            if (!p.isCacheable) {
                return
            }

            work = p.resource ?: return
        }

        // The listener runs outside the lock, so it can call back into this object without
        // blocking on the monitor.
        val workCallback = ResultHolder(work, true, false, p.key, target as ResultListener)
        (target as ResultListener).onResourceReleased(p.key, workCallback)
    }

    /**
     * Loads the data, under the owner's lock when there are pending items,
     * and stores the result in the owner's cache.
     */
    suspend fun collectEntries() {
        // A null or empty list takes the unlocked read.
        val list = pending as List<*>?
        val owner = target as DataHolder

        val state: DataState = if (list != null && !list.isEmpty()) {
            owner.lockProvider().withLock(InitTask(owner, this, null)) as DataState
        } else {
            DataHolder.readData(owner, false) as DataState
        }

        (target as DataHolder).stateCache.update(state)
    }

    /**
     * Runs [collectEntries] once; later calls return as soon as it has completed.
     */
    suspend fun runInTransaction() {
        // Fast path without the lock once loading has finished.
        if ((tracker as CompletableResult).isCompleted()) {
            return
        }
        val mutex = handle as LockImpl
        mutex.lock()
        try {
            // Check the completed state again after acquiring the lock.
            if ((tracker as CompletableResult).isCompleted()) {
                return
            }

            // The marker is completed only after this returns. If it throws, the marker stays
            // incomplete and the next call retries the load.
            collectEntries()

            (tracker as CompletableResult).complete(Unit)
        } finally {
            // unlock() should be in the finally block, because the action might throw an exception, and the lock will be held forever.
            mutex.unlock(null)
        }
    }

    fun insertInTransaction(entry: ExpenseRecord): Long {
        val lambda = DelegatingFunction(this, entry, 0)
        // The value returned by runInDatabase is cast to Long, so the lambda must produce one.
        return DBUtil.performBlocking(handle as EntryRoomDatabase_Impl, false, true, lambda) as Long
    }
}
