package com.sydalor.gf.go.event;

import java.util.EventListener;

/**
 * Listens to a graphic object's meta object.
 */
public interface GFGOMetaListener extends EventListener {
}
