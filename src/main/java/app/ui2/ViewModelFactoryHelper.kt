package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import coroutines.CompletionCallback
import coroutines.JobHandle
import coroutines.JobImpl
import coroutines.JobKeys
import coroutines.Scope
import db.DaoFunction
import extras.BaseExtras
import extras.MutableExtras
import app.format.TextFormatHelper
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl
import sync.LockObject
import tasks.CompletionListener
import tasks.CompletionTask
import tasks.ElementHandler
import text.StringBuilders
import util.AppUtils
import kotlin.reflect.KClass

/**
 * The four slots hold different types depending on the constructor. Each method casts them to the
 * types its matching constructor stored, so calling it on an instance built by another constructor
 * throws ClassCastException.
 */
class ViewModelFactoryHelper private constructor(
   val owner: Any,
   val primary: Any,
   val secondary: Any,
   val tertiary: Any
) {
   constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: BaseExtras) : this(
      store,
      factory,
      defaultExtras,
      LockObject(9)
   )

   constructor(
      scope: Scope,
      listener: CompletionListener,
      handler: ElementHandler
   ) : this(
      owner = scope,
      primary = handler,
      secondary = AppUtils.createChannel(Int.MAX_VALUE, null, 6),
      tertiary = ActorState(4)
   ) {
      val x = scope.context().get(JobKeys.job) as JobHandle?
      if (x != null) {
         val task = CompletionTask(1, listener, this)
         (x as JobImpl).onCompletion(true, CompletionCallback(task, 2))
      }
   }


   constructor(db: EntryRoomDatabase_Impl) : this(
      owner = db,
      primary = EntryInsertAdapter(3),
      secondary = EntryUpdateAdapter(6),
      tertiary = EntryUpdateAdapter(7)
   )

   fun getEntriesByCategories(categories: Array<String?>?): List<Transaction> {
      val builder = StringBuilders.create("SELECT * FROM incomeexpense WHERE category IN (")
      // Adds one placeholder per category, or one when categories is null. Only rows with
      // isDeleted = 0 are returned, ordered by date ascending.
      val wherePhrase = TextFormatHelper.appendPlaceholders(
            categories?.size ?: 1,
            ")  AND isDeleted =0 ORDER BY date ASC ", builder
      )
      val sql = SimpleSqlQuery(wherePhrase, categories, 17)
      val proxy = AppUtils.runQuery(
            owner as EntryRoomDatabase_Impl,
            true,
            false,
            sql
      )
      return proxy as List<Transaction>
   }

   fun getEntriesByAccounts(accounts: Array<String?>?): List<Transaction> {
      val builder = StringBuilders.create("SELECT * FROM incomeexpense WHERE accounts IN (")
      val wherePhrase = TextFormatHelper.appendPlaceholders(
         accounts?.size ?: 1,
         ")  AND isDeleted =0 ORDER BY date ASC ", builder
      )
      val query = SimpleSqlQuery(wherePhrase, accounts, 2)
      val proxy = AppUtils.runQuery(
         owner as EntryRoomDatabase_Impl,
         true,
         false,
         query
      )
      return proxy as List<Transaction>
   }

   fun runAndCount(vararg entries: Transaction?): Int {
      val functionWrapper = DaoFunction(5, this, entries)
      val proxy = AppUtils.runQuery(
            owner as EntryRoomDatabase_Impl,
            false,
            true,
            functionWrapper
      )
      return proxy as Int
   }

    fun <T : ViewModel> getViewModel(
      modelClass: KClass<T>,
      key: String
   ): T {
      // Lookup and creation happen under one lock, so concurrent callers with the same key get a
      // single instance.
      synchronized(tertiary as LockObject) {
         var viewModel = (owner as ViewModelStore).a[key]
         // An existing value is reused only if it is an instance of the requested class. Otherwise
         // a new one replaces it, and a() is called on the value that put displaced.
         if (modelClass.isInstance(viewModel)) {
            (primary as ViewModelProvider.Factory)
            if (primary is androidx.lifecycle.T_2) {
               val keyedFactory = primary as androidx.lifecycle.T_2
               val lifecycle = keyedFactory.d
               if (lifecycle != null) {
                  val registry = keyedFactory.e!!
                  androidx.lifecycle.P_2.a(viewModel!!, registry, lifecycle)
               }
            }
         } else {
            // The key goes into a copy of secondary, so the shared default extras are left
            // unchanged.
            val extras = MutableExtras(secondary as BaseExtras)
            extras.map.put(androidx.lifecycle.P_2.d, key)
            // fall back to the older create overloads when the factory lacks the newer one
            viewModel = try {
               (primary as ViewModelProvider.Factory).create(modelClass, extras)
            } catch (e: AbstractMethodError) {
               try {
                  (primary as ViewModelProvider.Factory).create(modelClass.java, extras)
               } catch (e: AbstractMethodError) {
                  (primary as ViewModelProvider.Factory).create(modelClass.java)
               }
            }
            (owner as ViewModelStore).a.put(key, viewModel)?.a()
         }
         @Suppress("UNCHECKED_CAST")
         return viewModel as T
      }
   }


}
