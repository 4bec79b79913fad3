/*
 * Hashes a byte array with Guava's 32-bit murmur3; the int result may be negative.
 */
package me.teldedor.util;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

/**
 * A 32-bit murmur3 hash of bytes.
 */
public class ByteHasher {
    private static final HashFunction function = Hashing.murmur3_32();

    public int hash(byte[] bytes) {
        return function.hashBytes(bytes).asInt();
    }
}
