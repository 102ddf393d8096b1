package com.mirotra.base.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A cache keeps the value of each argument list apart, whatever digits their hash codes share. */
public class CacheFunctionUtilTest {

    @Test
    public void argumentListsWithTheSameDigitsKeepTheirOwnValues() {
        CacheFunctionUtil.CacheInstance cache = (CacheFunctionUtil.CacheInstance) CacheFunctionUtil.get();
        assertEquals("1 and 23", cache.computeCached(() -> "1 and 23", 1, 23));
        assertEquals("12 and 3", cache.computeCached(() -> "12 and 3", 12, 3));
    }
}
