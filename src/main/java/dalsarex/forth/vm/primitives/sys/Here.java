/*
 * Pushes the current here address, the next memory cell that compiling words write to before
 * advancing it.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Here extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    is.getDataStack().push(is.getHere());
  }

  @Override
  public String getName() {
    return "here";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
