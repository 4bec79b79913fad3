/*
 * Pins BucketHash's bucket range, key layout and hash value.
 */
package me.teldedor.hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BucketHashTest {
    @Test
    public void bucketOfIsStableInRangeAndSpread() {
        Set<Integer> buckets = new HashSet<>();
        // A hundred keys must each land in 0 to 59 on every call and spread over more than ten
        // buckets.
        for (int i = 0; i < 100; i++) {
            String key = "user-" + i;
            int bucket = BucketHash.bucketOf(key);
            assertEquals(bucket, BucketHash.bucketOf(key));
            assertTrue(bucket >= 0 && bucket < 60);
            buckets.add(bucket);
        }
        assertTrue(buckets.size() > 10);
    }

    @Test
    public void composeKeyPadsBucketAndReversedTime() {
        // A two-digit bucket, then the zero-padded time part; 2147483547 equals Integer.MAX_VALUE
        // minus the time 100.
        assertEquals("07" + "000000000000000000002147483547", BucketHash.composeKey(100, 7));
    }

    @Test
    public void hashStringIsStable() {
        // murmur3_32 of "abc" with seed 0
        assertEquals(0xB3DD93FA, BucketHash.hashString("abc"));
        // One changed character must change the hash.
        assertNotEquals(BucketHash.hashString("abc"), BucketHash.hashString("abd"));
    }
}
