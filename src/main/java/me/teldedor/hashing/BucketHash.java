/*
 * Maps strings to one of 60 buckets with a seeded hash and builds row keys from a bucket and a
 * time.
 */
package me.teldedor.hashing;

import com.google.common.base.Strings;

import me.teldedor.util.ByteHasher;

public class BucketHash {
    private static final int bucketCount = 60;


    private static final int hashSeed = 12093209;

    /**
     * Java's % keeps the sign, so a remainder of -17 becomes 17 after abs, giving a result from 0
     * to max-1.
     */
    protected static int hashBucket(String s, int max) {
        long hash = com.c.a.a_2.HASH_64_BITS.a(s.length(), s.getBytes(), BucketHash.hashSeed) % max;
        return Math.abs((int) hash);
    }

    public static int bucketOf(String s) {
        return hashBucket(s, bucketCount);
    }

    private static ByteHasher hasher = new ByteHasher();

    public static int hashString(String s) {
        return hasher.hash(s.getBytes());
    }


    /**
     * Bucket 7 and time 100 give "07" followed by 2147483547 padded to 30 digits. Later times give
     * smaller suffixes, so they sort first within a bucket.
     */
    public static String composeKey(int time, int bucket) {
        return Strings.padStart(String.valueOf(bucket), 2, '0') +
                Strings.padStart(String.valueOf(Integer.MAX_VALUE - time), 30, '0');
    }
}
