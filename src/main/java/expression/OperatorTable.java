/*
 * Static table of the eight operators, filled once by the static block. lookup maps a character to
 * one of them and uses i to choose between the unary and binary forms of + and -.
 */
package expression;

public abstract class OperatorTable {
    public static final Operator[] OPERATORS = new Operator[8];

    /**
     * i == 1 selects the unary form, and only for + and -. Any character without a case, including
     * the other entries of Operator.SYMBOLS, returns null.
     */
    public static Operator lookup(char c, int i) {
        Operator[] ops = OPERATORS;
        switch (c) {
            case '+': return i == 1 ? ops[7] : ops[0];
            case '-': return i == 1 ? ops[6] : ops[1];
            case '*': return ops[2];
            case '/': return ops[3];
            case '^': return ops[4];
            case '%': return ops[5];
            default: return null;
        }
    }

    static {
        OPERATORS[0] = new Operator(2, 500, "+", 0, true);
        OPERATORS[1] = new Operator(2, 500, "-", 1, true);
        OPERATORS[6] = new Operator(1, 5000, "-", 2, false);
        OPERATORS[7] = new Operator(1, 5000, "+", 3, false);
        OPERATORS[2] = new Operator(2, 1000, "*", 4, true);
        OPERATORS[3] = new Operator(2, 1000, "/", 5, true);
        OPERATORS[4] = new Operator(2, 10000, "^", 6, false);
        OPERATORS[5] = new Operator(2, 1000, "%", 7, true);
    }
}
