/*
 * A text view that behaves like AppCompatTextView; each constructor only passes its arguments to
 * the matching superclass constructor and adds no styling of its own.
 */
package com.prisazo.phonenumber.locator.locationfinder.compass.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RobotoTextView extends AppCompatTextView {
    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }
    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

}
