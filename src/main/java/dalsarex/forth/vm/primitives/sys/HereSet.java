/*
 * Pops an address and makes it the new here, so later compiled cells are stored from there.
 * Anything other than an Integer throws before here changes.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class HereSet extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    Object obj = is.getDataStack().pop();
    if (!(obj instanceof Integer)) {
      throw new ForthException("Invalid here address: " + obj);
    }
    Integer address = (Integer)obj;
    is.setHere(address);
  }

  @Override
  public String getName() {
    return "here!";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
