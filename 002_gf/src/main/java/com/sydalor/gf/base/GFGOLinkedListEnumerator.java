/*
 * Enumerates a GFGOList from firstGO by following getNextGO, reading each link only when it
 * advances, so changes made to the list during enumeration show up in what it yields.
 */
package com.sydalor.gf.base;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class GFGOLinkedListEnumerator implements Enumeration {
    GFGOList list;
    GF2DGO go;

protected GFGOLinkedListEnumerator(GFGOList aList) {
/*
    Create an enumerator over aList.
*/
    list = aList;
    go = list.firstGO();
}
public boolean hasMoreElements() {
    if (go == null) return false;
    return true;
}
public Object nextElement() {
    GF2DGO retVal;
    if (go == null) {
        throw new NoSuchElementException("GFGOLinkedListEnumerator");
    }
    retVal = go;
    go = go.getNextGO();
    return retVal;
}
}
