// Stand-in for a class of an outside record-codec library that can't be had: variable-length
// longs. a: unsigned groups of 7 bits, low group first; b: zig-zag, then the same.
package com.b.a.a;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class h {
    private h() {
    }

    public static void a(long value, m output) {
        try {
            while ((value & ~0x7FL) != 0) {
                output.writeByte((int) (value & 0x7F) | 0x80);
                value >>>= 7;
            }
            output.writeByte((int) value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static long a(g input) {
        try {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                int group = input.readUnsignedByte();
                value |= (long) (group & 0x7F) << shift;
                if ((group & 0x80) == 0) {
                    return value;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void b(long value, m output) {
        a((value << 1) ^ (value >> 63), output);
    }

    public static long b(g input) {
        long value = a(input);
        return (value >>> 1) ^ -(value & 1);
    }
}
