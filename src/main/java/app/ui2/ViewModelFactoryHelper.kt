/*
 * Holds four untyped slots whose meaning depends on the constructor. One form holds a
 * ViewModelStore, a factory, default extras and a private lock object for getViewModel. The other
 * holds a Room database, an insert binder and two write adapters for the query and write methods.
 * Each method casts the slots to what it expects, so calling a method on a helper built by the
 * other constructor ends in a ClassCastException.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl
import kotlin.reflect.KClass

class ViewModelFactoryHelper private constructor(
   @JvmField val store: Any,
   @JvmField val primary: Any,
   @JvmField val secondary: Any,
   @JvmField val tertiary: Any
) {
   /**
    * The fresh Any() in the last slot is used only as getViewModel's lock, so calls are serialized
    * per helper, not across helpers that share a store.
    */
   constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) : this(
      store,
      factory,
      defaultExtras,
      Any()
   )

   constructor(db: EntryRoomDatabase_Impl) : this(
      store = db,
      primary = EntityInsertBinder(3),
      secondary = EntityWriteAdapter(6),
      tertiary = EntityWriteAdapter(7)
   )

   /**
    * Appends one ? per category, or one when categories is null; three categories give IN (?,?,?).
    * Rows with isDeleted set are left out, and the rest come oldest date first. performBlocking
    * runs the query read-only and outside a transaction.
    */
   fun getEntriesByCategories(categories: Array<String?>?): List<EntryRecord> {
      val builder = StringBuilder("SELECT * FROM incomeexpense WHERE category IN (")
      appendPlaceholders(builder, categories?.size ?: 1)
      val wherePhrase = builder.append(")  AND isDeleted =0 ORDER BY date ASC ").toString()
      val sql = SqlQueryTask(wherePhrase, categories, 17)
      val proxy = performBlocking(
            store as EntryRoomDatabase_Impl,
            true,
            false,
            sql
      )
      return proxy as List<EntryRecord>
   }

   /**
    * Same shape as getEntriesByCategories, filtering on the accounts column instead.
    */
   fun getEntriesByAccounts(accounts: Array<String?>?): List<EntryRecord> {
      val builder = StringBuilder("SELECT * FROM incomeexpense WHERE accounts IN (")
      appendPlaceholders(builder, accounts?.size ?: 1)
      val wherePhrase = builder.append(")  AND isDeleted =0 ORDER BY date ASC ").toString()
      val query = SqlQueryTask(wherePhrase, accounts, 2)
      val proxy = performBlocking(
         store as EntryRoomDatabase_Impl,
         true,
         false,
         query
      )
      return proxy as List<EntryRecord>
   }

   /**
    * Runs the third slot's handleMultiple with all entries on a writable connection inside one
    * transaction, so the batch is applied together, and returns the Int it produces.
    */
   fun runAndCount(vararg entries: EntryRecord?): Int {
      val proxy = performBlocking(
            store as EntryRoomDatabase_Impl,
            false,
            true
      ) { connection: SQLiteConnection -> (tertiary as EntityWriteAdapter).handleMultiple(connection, entries) }
      return proxy as Int
   }

    fun <T : ViewModel> getViewModel(
      modelClass: KClass<T>,
      key: String
   ): T {
      synchronized(tertiary) {
         var viewModel = (store as ViewModelStore)[key]
         // An existing value is reused only if it is an instance of the requested class. Otherwise
         // a new one replaces it, and put clears the value it displaced.
         if (modelClass.isInstance(viewModel)) {
            (primary as ViewModelProvider.Factory)
            // A factory that implements OnRequeryFactory is told about the reused instance through
            // onRequery.
            if (primary is ViewModelProvider.OnRequeryFactory) {
               primary.onRequery(viewModel!!)
            }
         } else {
            // The creation extras are the defaults plus VIEW_MODEL_KEY set to key, so the factory
            // can see which key it is building for.
            val extras = MutableCreationExtras(secondary as CreationExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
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
            (store as ViewModelStore).put(key, viewModel)
         }
         // A reused value has passed the isInstance check; a new one is whatever the factory
         // returned.
         @Suppress("UNCHECKED_CAST")
         return viewModel as T
      }
   }


}
