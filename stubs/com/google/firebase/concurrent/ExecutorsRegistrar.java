// Stand-in for the app platform's shared executors, not in the served firebase-common 20.0.0: the blocking-work pool, built on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import u6.m_2;

public class ExecutorsRegistrar {
    /** The pool for blocking work. */
    public static final m_2<ScheduledExecutorService> a =
            new m_2<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
}
