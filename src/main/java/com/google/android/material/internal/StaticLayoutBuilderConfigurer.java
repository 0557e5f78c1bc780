package com.google.android.material.internal;

import android.text.StaticLayout;

/**
 * Gets the last word on a StaticLayout.Builder before StaticLayoutBuilder builds the layout.
 */
public interface StaticLayoutBuilderConfigurer {
    void configure(StaticLayout.Builder builder);
}
