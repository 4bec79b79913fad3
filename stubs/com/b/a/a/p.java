// Stand-in for a class of an outside record-codec library that can't be had: a string as its
// UTF-8 byte count, then the bytes.
package com.b.a.a;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class p {
    private p() {
    }

    public static void a(String value, m output) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        h.a(bytes.length, output);
        try {
            output.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String c(g input) {
        byte[] bytes = new byte[(int) h.a(input)];
        try {
            input.readFully(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
