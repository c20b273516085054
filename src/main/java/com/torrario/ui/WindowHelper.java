/*
 * Declares an empty UI class that has no fields, constructors or methods.
 */
package com.torrario.ui;

public class WindowHelper {
}
