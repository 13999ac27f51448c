/*
 * Accessibility peer for a cell element. It tells accessibility services that the cell supports
 * click and long click, and passes those two actions to native code along with the inherited
 * m_elementId. Any other action goes to ElementPeer. The cell is always focusable, but it counts
 * as important for accessibility only while isEnabledAndVisible is true.
 */
package com.cymeria.minesweepersvc.accessibility;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.cymeria.engine.gui.accessibility.ElementPeer;

public class CellPeer extends ElementPeer {

    public CellPeer(Activity a) {
        super(a);
    }
    
    public native void Native_OnClick(int elementId);

    public native void Native_OnLongClick(int elementId);

    @Override
    public CharSequence getAccessibilityClassName() {
        return CellPeer.class.getName();
    }    
    
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The two actions are added after super has filled in the node, so the base info is kept.
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle args) {
    
        switch(action)
        {
            case AccessibilityNodeInfo.ACTION_LONG_CLICK:
                Native_OnLongClick(m_elementId);
                // Returning true tells the accessibility service that the action was handled.
                return true;
                
            case AccessibilityNodeInfo.ACTION_CLICK:
                Native_OnClick(m_elementId);
                return true;
                
            default:
                // Other actions count as handled only when ElementPeer handles them; otherwise
                // false is returned.
                if(super.performAccessibilityAction(action, args))
                    return true;
                return false;
        }
    }

    @Override
    public boolean sgiFocusable() { return true; }

    @Override
    public int sgiImportantForAccessibility() {
        // Checked again on every call, so a disabled or hidden cell stops being reported as
        // important.
        return isEnabledAndVisible() ? 
            View.IMPORTANT_FOR_ACCESSIBILITY_YES :
            View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }
}
