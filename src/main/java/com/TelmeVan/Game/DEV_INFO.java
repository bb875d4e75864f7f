/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.TelmeVan.Game;

public class DEV_INFO {
}
