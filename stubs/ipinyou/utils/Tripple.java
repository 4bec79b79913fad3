// Stand-in for a class of an outside utility library that can't be had: one entry of three values.
package ipinyou.utils;

import java.io.Serializable;

public class Tripple<A, B, C> implements Serializable {
    private final A valueA;
    private final B valueB;
    private C valueC;

    public Tripple(A valueA, B valueB, C valueC) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    public A getValueA() {
        return valueA;
    }

    public B getValueB() {
        return valueB;
    }

    public C getValueC() {
        return valueC;
    }

    public void setValueC(C valueC) {
        this.valueC = valueC;
    }
}
