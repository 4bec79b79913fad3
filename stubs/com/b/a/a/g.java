// Stand-in for a class of an outside record-codec library that can't be had: the input a record
// is read from.
package com.b.a.a;

import java.io.DataInputStream;
import java.io.InputStream;

public class g extends DataInputStream {
    public g(InputStream in) {
        super(in);
    }
}
