/*
 * Immutable description of one arithmetic operator: arity, precedence, associativity and a numeric
 * kind. apply evaluates the operator on doubles by switching on that kind.
 */
package expression;

public final class Operator {
    public static final char[] SYMBOLS = {
            '+', '-', '*', '/', '%', '^', '!', '#', '§', 
            '$', '&', ';', ':', '~', '<', '>', '|', '='
    };

    public final int arity;
    public final int kind;
    public final int precedence;
    public final boolean leftAssoc;
    public final String symbol;

    public Operator(int arity, int precedence, String symbol, int kind, boolean leftAssoc) {
        this.kind = kind;
        this.arity = arity;
        this.leftAssoc = leftAssoc;
        this.symbol = symbol;
        this.precedence = precedence;
    }

    /**
     * Picks the formula by kind, so kind, not symbol, decides the result. Any kind other than 0 to
     * 6 falls to the remainder case. The caller must pass at least arity operands, or the array
     * access throws. Both division and remainder throw ArithmeticException when the second operand
     * equals 0.0, and -0.0 also compares equal to it. Example: kind 6 with (2, 3) returns
     * Math.pow(2, 3) = 8.0.
     */
    public final double apply(double... operands) {
        switch (this.kind) {
            case 0: // +
                return operands[0] + operands[1];
            case 1: // -
                return operands[0] - operands[1];
            case 2: // unary -
                return -operands[0];
            case 3: // unary +
                return operands[0];
            case 4: // *
                return operands[0] * operands[1];
            case 5: // /
                if (operands[1] == 0.0) throw new ArithmeticException("Division by zero!");
                return operands[0] / operands[1];
            case 6: // ^
                return Math.pow(operands[0], operands[1]);
            default: // %
                if (operands[1] == 0.0) throw new ArithmeticException("Division by zero!");
                return operands[0] % operands[1];
        }
    }
}
