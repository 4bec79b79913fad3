// Stand-in for a class of an outside record-codec library that can't be had: a decimal set to a
// fixed scale, its unscaled value written as a long.
package com.b.a.a;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class b_2 {
    private b_2() {
    }

    public static void b(BigDecimal value, int scale, m output) {
        h.b(value.setScale(scale, RoundingMode.HALF_UP).unscaledValue().longValue(), output);
    }

    public static BigDecimal b(g input, int scale) {
        return BigDecimal.valueOf(h.b(input), scale);
    }
}
