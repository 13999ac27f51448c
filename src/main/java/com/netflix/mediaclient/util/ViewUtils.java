/*
 * View helpers: one tints a drawable and scales it to a height, and the other widens a text
 * field's tap area to a minimum size through a touch delegate on its parent. The log tag and
 * message come from the string decoder when the class loads.
 */
package com.netflix.mediaclient.util;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.Log;

public abstract class ViewUtils {
    static String logTag;
    static String logMsg;

    static {
        initStrings(false);
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, int desiredHeight) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the tint off drawables that share the same state, and wrap lets the compat
        // tint apply.
        Drawable mutate = DrawableCompat.wrap(drawable.mutate());
        float ratio = (float) mutate.getIntrinsicWidth() / mutate.getIntrinsicHeight();
        // The width follows the intrinsic aspect ratio: a 48×24 drawable asked for height 12 gets
        // 24×12 bounds. A height of 0 or less leaves the bounds unchanged.
        int width = (int) (desiredHeight * ratio);
        if (desiredHeight > 0) {
            mutate.setBounds(0, 0, width, desiredHeight);
        }
        if (colorStateList != null) {
            DrawableCompat.setTintList(mutate, colorStateList);
        }
        return mutate;
    }

    public static void expandTouchAreaByMinSize(TextInputLayout textInputLayout, int minimalTouchTargetSize, TextInputEditText textInputEditText) {
        View viewToExpand = textInputLayout;
        if (textInputLayout == null) {
            // With no layout given, the edit text's parent is the view that receives the touch
            // delegate.
            viewToExpand = (View) textInputEditText.getParent();
            if (viewToExpand == null) {
                Log.warn(logTag, logMsg);
                return;
            }
        }
        View editText = textInputEditText;
        View parentView = viewToExpand;
        parentView.post(() -> {
            Rect bounds = new Rect();
            editText.getHitRect(bounds);
            // Each side that is too short grows by half the gap at both ends: a 30 px tall field
            // with a 48 px minimum gains 9 px above and 9 px below.
            int heightDiff = minimalTouchTargetSize - bounds.height();
            int widthDiff = minimalTouchTargetSize - bounds.width();
            if (heightDiff > 0) {
                bounds.top -= heightDiff / 2;
                bounds.bottom += heightDiff / 2;
            }
            if (widthDiff > 0) {
                bounds.left -= widthDiff / 2;
                bounds.right += widthDiff / 2;
            }
            parentView.setTouchDelegate(new TouchDelegate(bounds, editText));
        });
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logMsg = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }
}
