/*
 * Maps one input to one result by calling a static method chosen by selector, so one class can act
 * as any of thirty functions. Selector 0 expects a String and calls a_2.b. Selectors 1 to 28, and
 * every other value, expect a DynamicScheme and each call one MaterialDynamicColors method. An
 * input of the wrong type for the selector fails with ClassCastException when apply casts it.
 */
package app.tasks;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    /**
     * Set once in the constructor, so an instance applies the same branch on every call.
     */
    public final int selector;

    public ColorSchemeFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0:
                // This is the only branch that takes a String rather than a DynamicScheme. It
                // returns whatever a_2.b gives, unchanged.
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b((String) obj);
            case 1:
                // Each DynamicScheme case returns the called method's result as it is. What each
                // method computes is decided by MaterialDynamicColors, not here.
                return MaterialDynamicColors.m1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.k((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.m((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.f0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            // Every selector not listed, negatives and values above 28 alike, calls v, so no
            // selector value throws here.
            default:
                return MaterialDynamicColors.v((DynamicScheme) obj);
        }
    }
}
