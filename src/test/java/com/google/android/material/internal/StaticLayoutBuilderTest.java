/*
 * Checks that StaticLayoutBuilder builds a StaticLayout with the requested width and text, and
 * calls the configure callback while building.
 */
package com.google.android.material.internal;

import static org.junit.Assert.*;

import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class StaticLayoutBuilderTest {
    @Test
    public void buildsLayoutOfGivenWidth() throws Exception {
        boolean[] configured = {false};
        // The callback only sets a flag; the assert below shows that build calls it before it
        // returns.
        StaticLayout layout = StaticLayoutBuilder.obtain("hello world", new TextPaint(), 120)
                .setMaxLines(2)
                .setCallback(b -> configured[0] = true)
                .build();
        assertEquals(120, layout.getWidth());
        assertEquals("hello world", layout.getText().toString());
        assertTrue(configured[0]);
    }
}
