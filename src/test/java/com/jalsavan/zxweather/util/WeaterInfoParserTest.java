/*
 * Checks that parseCity splits comma-separated "name|code" pairs into rows, skipping the empty
 * entry between ",,", and returns null for null or blank text.
 */
package com.jalsavan.zxweather.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WeaterInfoParserTest {

    @Test
    public void parseCity() {
        assertArrayEquals(new String[][]{{"北京", "101010100"}, {"上海", "101020100"}},
                WeaterInfoParser.parseCity("北京|101010100,,上海|101020100"));
        assertNull(WeaterInfoParser.parseCity(null));
        assertNull(WeaterInfoParser.parseCity("  "));
    }
}
