package com.google.gson.internal;

/**
 * The app's unsafe allocator: gson's UnsafeAllocator (the library's, handed on to), which makes an
 * instance of a class without calling a constructor.
 */
public final class t_2 {
    /** The shared allocator. */
    public static final t_2 a = new t_2();

    private t_2() {
    }

    /** A new instance of type; fails when the platform offers no way to allocate one. */
    public <T> T b(Class<T> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
