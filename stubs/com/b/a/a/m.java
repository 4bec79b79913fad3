// Stand-in for a class of an outside record-codec library that can't be had: the output a record
// is written to.
package com.b.a.a;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class m extends DataOutputStream {
    public m(OutputStream out) {
        super(out);
    }
}
