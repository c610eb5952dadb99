/*
 * Pushes the VmStatus object itself onto the data stack, handing the running code the whole
 * interpreter state.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class VmStatusPrim extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    is.getDataStack().push(is);
  }

  @Override
  public String getName() {
    return "vmstatus";
  }
}
