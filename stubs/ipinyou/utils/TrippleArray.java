// Stand-in for a class of an outside utility library that can't be had: a list of three-value
// entries, the last one added being the current one.
package ipinyou.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrippleArray<A, B, C> implements Serializable {
    private final List<Tripple<A, B, C>> entries = new ArrayList<>();

    public void add(A valueA, B valueB, C valueC) {
        entries.add(new Tripple<>(valueA, valueB, valueC));
    }

    /**
     * The last entry added, or null when there is none.
     */
    public Tripple<A, B, C> current() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public int size() {
        return entries.size();
    }

    public Tripple<A, B, C> get(int i) {
        return entries.get(i);
    }
}
