/*
 * Pops a cell count and adds it to here, reserving that many memory cells without storing anything
 * in them. A negative count moves here back.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Allot extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    Integer i = (Integer)is.getDataStack().pop();
    is.setHere(is.getHere() + i);
  }

  @Override
  public String getName() {
    return "allot";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
