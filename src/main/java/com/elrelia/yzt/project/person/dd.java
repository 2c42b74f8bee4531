/*
 * Declares an empty class with no fields or methods.
 */
package com.elrelia.yzt.project.person;

public class dd {
}
