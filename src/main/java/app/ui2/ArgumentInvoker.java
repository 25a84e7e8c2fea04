package app.ui2;

/**
 * Adapts a one-argument call to a write on owner. The argument must be a J0.a_2, or the cast
 * throws ClassCastException.
 */
public final class ArgumentInvoker implements D3.l_2 {
    public final int kind;
    public final ActionModeCallbackWrapper owner;
    public final Budget helper;

    public ArgumentInvoker(ActionModeCallbackWrapper owner, Budget helper, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object argument) {
        J0.a_2 connection;
        int kind = this.kind;
        connection = (J0.a_2)argument;
        // Kind 0 inserts through owner.context, and any other kind writes through
        // owner.actionModes.
        switch (kind) {
            case 0: {
                return ((v_2) owner.context).insert(connection, helper);
            }
            default: {
                return ((EntityWriteAdapter) owner.actionModes).write(connection, helper);
            }
        }
    }
}
