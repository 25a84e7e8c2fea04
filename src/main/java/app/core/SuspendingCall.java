/*
 * Holds the state of a suspended collectFlow call: resuming stores the incoming result, sets
 * label's sign bit and calls collectFlow again with this object, passing null and false for the
 * other arguments.
 */
package app.core;

import app.db.query.BillingFlow;
import app.db.query.CurrencyFormatter;
import functions.Function2;
import continuation.Continuation2;
import coroutine.ContinuationBase;

public final class SuspendingCall extends ContinuationBase {
    public boolean isFirstCall;
    public BillingFlow flow;
    public Function2 listener;
    public Object result;
    public int label;

    public SuspendingCall(Continuation2 c){
        super(c);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CurrencyFormatter.collectFlow(null,false,null,this);
    }
}
