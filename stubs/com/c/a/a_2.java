// Stand-in for a class of an outside hashing library that can't be had: a seeded 64-bit hash,
// handed on to Guava's murmur3_128.
package com.c.a;

import com.google.common.hash.Hashing;

public enum a_2 {
    HASH_64_BITS;

    public long a(int length, byte[] data, int seed) {
        return Hashing.murmur3_128(seed).hashBytes(data, 0, length).asLong();
    }
}
