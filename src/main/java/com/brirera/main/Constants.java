/*
 * Declares an empty class with no members.
 */
package com.brirera.main;

public class Constants {

}
