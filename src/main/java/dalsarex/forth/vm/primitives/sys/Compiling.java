/*
 * Pushes the compiling state as a Forth flag: -1 (all bits set) while compiling, 0 otherwise.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Compiling extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    is.getDataStack().push(
      is.isCompiling() ? -1 : 0);
  }

  @Override
  public String getName() {
    return "compiling";
  }
}
