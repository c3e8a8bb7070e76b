/*
 * Lets a source learn which element arrays a cache loaded or released.
 */
package com.sydalor.base.util;

public interface OSICachedIntDictSource {

	public void cached(Object[] array);
	public void uncached(Object[] array);
}
