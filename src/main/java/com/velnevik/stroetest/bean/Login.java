/*
 * Declares an empty class with no members, so it holds no data.
 */
package com.velnevik.stroetest.bean;

public class Login {
}
