/*
 * Each argument becomes one Event whose time, position, target and action are fixed, so only the
 * device columns differ from row to row. The event is encoded into memory and a fresh Event is
 * decoded from those bytes, so a column that differs in the read-back row points at the encoding.
 */
import com.b.a.a.g;
import com.b.a.a.m;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import me.teldedor.db.history.Event;
import me.teldedor.hashing.BucketHash;
import me.teldedor.model.types.Action;
import me.teldedor.model.types.TargetType;

/**
 * For each user agent given, builds an event and prints its row, its row key and the row read back
 * after encoding.
 */
public class Example {
    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: java -cp \"target/classes:target/dependency/*\" examples/Example.java \"<user agent>\" ...");
            return;
        }
        // One fixed time serves as the start, as the stop minus 60 and as the time in the row key.
        int time = 1765526400;
        System.out.println(String.join(" | ", Event.headers));
        for (String ua : args) {
            Event event = new Event(time, time + 60, "116.40", "39.90", "50", "", ua, TargetType.NULL, "https://example.com/", Action.VIEW, 1, "");
            System.out.println(String.join(" | ", event.toStringArray()));
            System.out.println("row key: " + BucketHash.composeKey(time, BucketHash.bucketOf(ua)));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            event.encode(new m(bytes));
            Event back = (Event) new Event().decode(new g(new ByteArrayInputStream(bytes.toByteArray())));
            System.out.println("read back: " + String.join(" | ", back.toStringArray()));
        }
    }
}
