package app.db.query;

import app.tasks2.ActionRunnable;

/**
 * Seeds a new database with the default categories, payment methods and account. Started from the
 * database's onCreate callback on EntryRoomDatabase.executor; the seeding itself is
 * ActionRunnable's mode 11, which reads the three DAOs from this task.
 */
public final class CategoryPopulateTask implements Runnable {
    public final Object categoryDao;
    public final int kind;
    public final Object labelDao;
    /** Holds the accounts DAO, despite its name. */
    public final Object paymentMethodDao;

    public CategoryPopulateTask(Object categoryDao, int kind, Object labelDao, Object paymentMethodDao) {
        this.categoryDao = categoryDao;
        this.kind = kind;
        this.labelDao = labelDao;
        this.paymentMethodDao = paymentMethodDao;
    }

    @Override
    public void run() {
        new ActionRunnable(this, 11).run();
    }
}
