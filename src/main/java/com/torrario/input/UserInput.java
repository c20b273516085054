/*
 * Declares an empty class with no fields or methods.
 */
package com.torrario.input;

public class UserInput {
}
