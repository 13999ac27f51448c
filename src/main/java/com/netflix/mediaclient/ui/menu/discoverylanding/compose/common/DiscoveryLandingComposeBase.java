/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common;

public abstract class DiscoveryLandingComposeBase {
}
