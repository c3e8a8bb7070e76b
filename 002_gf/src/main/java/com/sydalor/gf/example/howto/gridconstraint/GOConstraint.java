/*
 * Grid constraint that follows the children of a composite. Each GF2DGO child is registered for
 * location changes when it is added and unregistered when it is removed, and any other child is
 * ignored. These callbacks run only after the constraint has been added as a composite listener,
 * as GridConstraint does with the active layer.
 */
package com.sydalor.gf.example.howto.gridconstraint;

import com.sydalor.gf.base.GF2DGO;
import com.sydalor.gf.base.GFGO;
import com.sydalor.gf.base.geometry.GF2DDimension;
import com.sydalor.gf.go.adapter.GF2DGridConstraint;
import com.sydalor.gf.go.event.GFCompositeGOChildEvent;
import com.sydalor.gf.go.event.GFCompositeGOListener;

class GOConstraint extends GF2DGridConstraint implements GFCompositeGOListener{

  protected GOConstraint(GF2DDimension gs) {
    super(gs);
  }

  protected GOConstraint(float xg, float yg){
    this(new GF2DDimension(xg, yg));
  }

  public void aboutToAddGO(GFCompositeGOChildEvent e){
  }

  public void goAdded(GFCompositeGOChildEvent e){
    GFGO child = e.getChildGO();
    if(child instanceof GF2DGO)
      ((GF2DGO)child).addLocationListener(this);
  }

  public void aboutToRemoveGO(GFCompositeGOChildEvent e){
  }

  public void goRemoved(GFCompositeGOChildEvent e){
    GFGO child = e.getChildGO();
    if(child instanceof GF2DGO)
      ((GF2DGO)child).removeLocationListener(this);
  }

}
