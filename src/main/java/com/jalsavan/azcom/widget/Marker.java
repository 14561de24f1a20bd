/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalsavan.azcom.widget;

class Marker {
}
