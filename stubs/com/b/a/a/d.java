// Stand-in for a class of an outside record-codec library that can't be had: a record that writes
// itself to a stream.
package com.b.a.a;

public interface d<T> {
    void encode(m output);
}
