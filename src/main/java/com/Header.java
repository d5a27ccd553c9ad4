package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The title bar of the puzzle screens (layout pt_header): btnLeft, tvTitle and btnRight.
 */
public class Header extends LinearLayout {
    /**
     * Layout inflation calls this two-argument constructor; without it the XML tag cannot be
     * inflated.
     */
    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
