package app.styles;

import com.garmedor.learnhindi.R;

/**
 * FlowLayout's attribute arrays, declared in res/values/attrs.xml.
 */
public final class StyleResourceIds {
    public static final int[] FlowLayout = R.styleable.FlowLayoutAttrs;
    public static final int[] FlowLayout_Layout = R.styleable.FlowLayoutAttrs_Layout;
}
