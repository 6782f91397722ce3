/*
 * Wraps an Android View, keeps the last value given to each padding setter, and after every setter
 * recomputes the view's padding from all stored values. The one-argument Object constructor
 * matches the constructor that BindingTarget looks up when it creates and caches wrapper
 * instances. A uniform padding wins over start/end, which wins over left/right/top/bottom.
 */
package com.bravirex.uidesigner;

import android.os.Build;
import android.view.View;

import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

/**
 * Exposes the paddings of a view as settable properties.
 */
@TypeMark(clazz = 232054640984430660L, container = 232054640984430660L, user = true)
public class ProxyViewPaddings {
    @FieldMark(field = 583791923828363040L)
    private View view;

    @FieldMark(field = -3093936463656996900L)
    private int paddingRight;
    @FieldMark(field = -941965546655400267L)
    private int paddingEnd;
    @FieldMark(field = -3007477963878563320L)
    private int paddingStart;
    @FieldMark(field = -3138892354802734225L)
    private int paddingLeft;
    @FieldMark(field = 2502059665285126269L)
    private int paddingBottom;
    @FieldMark(field = 1283934071954100160L)
    private int padding;
    @FieldMark(field = -942836894611569765L)
    private int paddingTop;

    @MethodMark(method = 119232343853179327L)
    public ProxyViewPaddings(Object target) {
        // A target that is not a View throws ClassCastException here.
        this.view = (View) target;
    }

    @MethodMark(method = -1906919809088034468L)
    private void updatePadding() {
        // When every stored value is zero or negative, no branch runs and the view keeps its
        // current padding. For example, padding=8 with paddingLeft=4 gives 8 on every side, and
        // the left value stays ignored until padding is 0 or less.
        if (this.padding > 0) {
            this.view.setPadding(this.padding, this.padding, this.padding, this.padding);
        } else if (this.paddingStart > 0 || this.paddingEnd > 0) {
            // Below API 17 this branch does nothing, and stored left/right values are not used in
            // its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Top and bottom also apply here, so start=4 with top=2 gives (4, 2, 0, 0).
                this.view.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom);
            }
        } else if (this.paddingLeft > 0 || this.paddingRight > 0 || this.paddingTop > 0 || this.paddingBottom > 0) {
            // Sides that were never set are passed as 0.
            this.view.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        }
    }

    @MethodMark(method = 1585590419183488480L)
    public void setPadding(int padding) {
        this.padding = padding;
        updatePadding();
    }

    @MethodMark(method = 4279360732535106043L)
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        updatePadding();
    }

    @MethodMark(method = -2104963297473766071L)
    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
        updatePadding();
    }

    @MethodMark(method = -4483937289866336991L)
    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        updatePadding();
    }

    @MethodMark(method = -1743731056094194440L)
    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        updatePadding();
    }

    @MethodMark(method = -3350458374137764604L)
    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
        updatePadding();
    }

    @MethodMark(method = 1903002579121354515L)
    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        updatePadding();
    }
}
