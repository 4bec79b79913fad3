/*
 * Keeps three values of any types together; the fields are final, and with no equals of its own
 * two triplets compare by identity.
 */
package me.teldedor.util;

/**
 * Three values held together.
 */
public class Triplet<A, B, C> {
    private final A valueA;
    private final B valueB;
    private final C valueC;

    public Triplet(A valueA, B valueB, C valueC) {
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
}
