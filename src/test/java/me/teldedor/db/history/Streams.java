package me.teldedor.db.history;

import com.b.a.a.d;
import com.b.a.a.g;
import com.b.a.a.m;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The input that reads back what a record encodes.
 */
final class Streams {
    /**
     * Encodes into memory and returns an input over exactly those bytes, so reading starts at the
     * record's first byte.
     */
    static g written(d<?> record) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record.encode(new m(bytes));
        return new g(new ByteArrayInputStream(bytes.toByteArray()));
    }
}
