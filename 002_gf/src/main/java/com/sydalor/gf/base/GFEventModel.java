/*
 * Declares an empty class that the drawing manager extends; it adds no state or behavior.
 */
package com.sydalor.gf.base;

public class GFEventModel
{
}
