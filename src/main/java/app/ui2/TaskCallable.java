/*
 * Runs one database write chosen by kind. call passes the stored source and arguments to
 * fetchData, which routes each kind from 0 to 6 to a helper. Each helper casts source to a
 * specific wrapper and reads the DAO-like object from its target. For most kinds it wraps the cast
 * array or list in a DaoOperation whose numeric code selects the statement. It then runs that
 * operation through Room's performBlocking as a writable transaction and returns an Integer. Kind
 * 4 instead calls runAndCount on a ViewModelFactoryHelper.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.db.query.ReportRepository;
import app.dispatch.DispatchListener;
import app.interop.CallbackAdapter;
import app.room.DaoOperation;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object source;
    public final Object arguments;

    /**
     * Nothing is checked here; a source or arguments of the wrong type fails with
     * ClassCastException only when call runs.
     */
    public TaskCallable(int kind, Object source, Object arguments) {
        this.kind = kind;
        this.source = source;
        this.arguments = arguments;
    }

    @Override
    public Object call() throws Exception {
        Object data = fetchData(source, arguments);
        return data;
    }

    // Runs the write or task selected by kind
    private Object fetchData(Object source, Object arguments) {
        // Mapping: 0 is DaoHolder with ValueHolder[], 1 is Budget[], 2 is a List, 3 is
        // ExpenseRecord[], 4 is EntryRecord[], 5 is LabelItem[] and 6 is EntrySource[]; any other
        // kind throws IllegalArgumentException.
        switch (kind) {
            case 0:
                return queryDatabaseC2(source, arguments);
            case 1:
                return fetchDataC3(source, arguments);
            case 2:
                return fetchDataC4(arguments);
            case 3:
                return fetchDataC5(arguments);
            case 4:
                return processDataC1();
            case 5:
                return fetchDataC6(arguments);
            case 6:
                return fetchDataC7(source, arguments);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private Object fetchDataC3(Object source, Object arguments) {
        // The helpers for kinds 1 to 6 read this.source and this.arguments rather than their
        // parameters; fetchData passes those same fields, so the result is the same.
        CallbackAdapter tdC3 = (CallbackAdapter) this.source;
        ActionModeCallbackWrapper tdC = (ActionModeCallbackWrapper) tdC3.target;
        DaoOperation operationC3 = new DaoOperation(2, tdC, (Budget[]) arguments);
        // Passing false then true makes this a writable call inside a transaction; the Integer is
        // whatever the operation returns.
        Integer result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) tdC.callback, false, true, operationC3);

        return result;
    }

    private Object fetchDataC4(Object arguments) {
        CallbackAdapter transactionDaoC5 = (CallbackAdapter) this.source;
        ActionModeCallbackWrapper transactionDaoC4 = (ActionModeCallbackWrapper) transactionDaoC5.target;
        // Kinds 1 and 2 share the same wrapper and database field. They differ only in operation
        // code and in whether the rows come as an array or a List.
        DaoOperation transactionOpsC4 = new DaoOperation(3, transactionDaoC4, (List) arguments);
        Integer result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) transactionDaoC4.callback, false, true, transactionOpsC4);

        return result;
    }

    private Object fetchDataC5(Object arguments) {
        DispatchListener transactionDaoC7 = (DispatchListener) this.source;
        EntryDataLoader transactionDaoC6 = (EntryDataLoader) transactionDaoC7.target;
        DaoOperation transactionDaoOperationsC6 = new DaoOperation(4, transactionDaoC6, (ExpenseRecord[]) arguments);
        Integer result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) transactionDaoC6.database, false, true, transactionDaoOperationsC6);

        return result;
    }

    private Object fetchDataC6(Object source) {
        DispatchListener transactionDaoC9 = (DispatchListener) this.source;
        RoomInserter transactionDaoC8 = (RoomInserter) transactionDaoC9.target;
        DaoOperation operationC = new DaoOperation(6, transactionDaoC8, (LabelItem[]) this.arguments);
        Integer result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) transactionDaoC8.database, false, true, operationC);

        return result;
    }

    private Object fetchDataC7(Object source, Object arguments) {
        DispatchListener transactionDaoC11 = (DispatchListener) this.source;
        EmojiMetadataLoader transactionDaoC10 = (EmojiMetadataLoader) transactionDaoC11.target;

        DaoOperation sqliteQueryOperation = new DaoOperation(7, transactionDaoC10, (EntrySource[]) arguments);
        Integer resultSet = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) transactionDaoC10.source, false, true, sqliteQueryOperation);

        return resultSet;
    }

    private Object processDataC1() {
        // Source here must be a ReportRepository whose target is a ViewModelFactoryHelper.
        ViewModelFactoryHelper sqLiteDatabase = (ViewModelFactoryHelper) ((ReportRepository) source).target;
        Object records = arguments;

        Object result = sqLiteDatabase.runAndCount((EntryRecord[]) records);

        return result;
    }

    private Object queryDatabaseC2(Object source, Object arguments) {
        DispatchListener transactionDao = (DispatchListener) source;
        DaoHolder daoHolder = (DaoHolder) transactionDao.target;

        DaoOperation operation = new DaoOperation(1, daoHolder, (ValueHolder[]) arguments);
        Integer result = (Integer) DBUtil.performBlocking((EntryRoomDatabase_Impl) daoHolder.database, false, true, operation);

        return result;
    }
}
