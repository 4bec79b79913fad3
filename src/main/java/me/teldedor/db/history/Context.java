/*
 * Holds an event's target, target type and referer, and turns them into a row or a binary record.
 * toStringArray follows the order of headers, and readFrom reads fields in the order encode writes
 * them: two length-prefixed UTF-8 strings around the type's zig-zag encoded ordinal.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;
import com.b.a.a.p;

import java.io.Serializable;

import me.teldedor.model.types.TargetType;
import me.teldedor.db.Row;

/**
 * What an event was aimed at and where it came from.
 */
public class Context implements com.b.a.a.c, com.b.a.a.d<Context>, Serializable, Row {
    public static final String[] headers = new String[]{
            "Target",
            "Target Type",
            "Referer"};

    String target;
    TargetType targetType = TargetType.NULL;
    String referer;

    public Context() {
    }

    public Context(String target, TargetType targetType, String referer) {
        this.target = target;
        this.targetType = targetType;
        this.referer = referer;
    }

    @Override
    public String[] toStringArray() {
        return new String[]{
                target,
                targetType.name(),
                referer
        };
    }

    public Context readFrom(g input) {
        this.target = p.c(input);
        // An ordinal outside TargetType's constants throws ArrayIndexOutOfBoundsException here,
        // and reordering that enum changes what stored records mean.
        this.targetType = TargetType.fromOrdinal((int) h.b(input));
        this.referer = p.c(input);
        return this;
    }

    @Override
    public void encode(m output) {
        p.a(target, output);
        h.b(targetType.ordinal(), output);
        p.a(referer, output);
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
