// Stand-in for a class of an outside record-codec library that can't be had: a record that reads
// itself from a stream.
package com.b.a.a;

public interface c<T> {
    T decode(g input);
}
