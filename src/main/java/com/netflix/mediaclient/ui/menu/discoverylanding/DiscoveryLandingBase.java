/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding;

public abstract class DiscoveryLandingBase {
}
