package com.xiaomi.mistatistic.sdk.a;

/**
 * Replacement for the statistics SDK's task interface: one piece of bookkeeping, run by a().
 */
interface e {
    void a();
}
