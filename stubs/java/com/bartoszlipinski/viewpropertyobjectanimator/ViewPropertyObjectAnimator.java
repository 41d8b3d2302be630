// Stand-in for com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator: only the members the app calls.
package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Builds one ObjectAnimator for a view from property targets (here: scrollY). */
public class ViewPropertyObjectAnimator {
    private final View view;
    private final List<PropertyValuesHolder> values = new ArrayList<>();

    private ViewPropertyObjectAnimator(View view) {
        this.view = view;
    }

    public static ViewPropertyObjectAnimator animate(View view) {
        return new ViewPropertyObjectAnimator(view);
    }

    /** Scrolls the view from its current scrollY to scrollY. */
    public ViewPropertyObjectAnimator scrollY(int scrollY) {
        values.add(PropertyValuesHolder.ofInt("scrollY", view.getScrollY(), scrollY));
        return this;
    }

    public ObjectAnimator get() {
        return ObjectAnimator.ofPropertyValuesHolder(view, values.toArray(new PropertyValuesHolder[0]));
    }
}
