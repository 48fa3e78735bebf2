/*
 * Holds state only, with no methods: a static set and lock shared by all instances, plus
 * per-instance executor, handler, maps and context.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ii;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager
{

    static HashSet keys = new HashSet();
    /**
     * Static and final, so every instance shares this one object.
     */
    static final Object lock = new Object();
    ExecutorService executor;
    Handler handler;
    Map cachedBitmaps;
    Map pendingLoads;
    b loader;
    Context context;
    ii memoryCache;
}
