package app.ui2

import androidx.sqlite.SQLiteConnection
import androidx.lifecycle.A_2
import androidx.lifecycle.B_2
import androidx.lifecycle.C_2
import androidx.lifecycle.W
import kotlin.jvm.internal.Ref
import app.db.query.EntryQueryTask

/**
 * kind selects the behaviour, and first, second and third change meaning with it.
 */
class CategoryUpdateAction  (
        @JvmField val first: Any?,
        @JvmField val kind: Int,
        @JvmField val second: Any?,
        @JvmField val third: Any?): D3.l_2 {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (first as ViewModelFactoryHelper).runAndCount(arrayOf(second as EntryRecord))
                // runAndCount on second runs first; only runSingle's result is returned.
                return first.runSingle(third as EntryRecord)
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                // Every row whose category equals third gets category first and icon second.
                // Placeholders are 1-based, and a null value takes g instead of z.
                val statement = connection.prepare("UPDATE incomeexpense SET category=?, icon=? WHERE category =?")
                try {
                    val _tmpCategory_ = first as String?
                    if (_tmpCategory_ == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, _tmpCategory_)
                    }
                    val _tmpIconName_ = second as String?
                    if (_tmpIconName_ == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpIconName_)
                    }
                    val _tmpOldCategory_ = third as String?
                    if (_tmpOldCategory_ == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpOldCategory_)
                    }
                    statement.step()
                    return android.support.v4.media.session.a_2.m(connection)
                } finally {
                    // Closed even when binding or execution throws.
                    statement.close()
                }
            }
            else -> {
                val newSourceValue = (first as D3.l_2).invoke(p1) as A_2?
                val holder = second as Ref.ObjectRef<Any?>
                val current = holder.element

                // Only a different instance (by identity) triggers a swap. The old source is
                // detached before the new one is added, so at most one is attached.
                if (current !== newSourceValue) {
                    val mediator = third as C_2

                    if (current != null) {
                        val oldSource = current as A_2
                        val source = mediator.l.b(oldSource) as B_2?
                        if (source != null) {
                            source.a.i(source)
                        }
                    }
                    // A null result leaves no source attached.
                    holder.element = newSourceValue

                    if (newSourceValue != null) {
                        mediator.k(newSourceValue, W(EntryQueryTask(mediator, 10)))
                    }
                }
                return Unit
            }
        }
    }
}
