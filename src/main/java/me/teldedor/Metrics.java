/*
 * Hands out named counters from one shared static registry; the same class and name give back the
 * same counter.
 */
package me.teldedor;

import com.codahale.metrics.Counter;
import com.codahale.metrics.MetricRegistry;

/**
 * The library's one metric registry.
 */
public class Metrics {
    private static final MetricRegistry registry = new MetricRegistry();

    public static Counter counter(Class<?> klass, String name) {
        return registry.counter(MetricRegistry.name(klass, name));
    }
}
