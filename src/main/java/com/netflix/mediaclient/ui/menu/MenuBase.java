/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.netflix.mediaclient.ui.menu;

public abstract class MenuBase {
}
