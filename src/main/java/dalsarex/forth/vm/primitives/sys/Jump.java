/*
 * Pops a target address and sets the program counter to it. A non-Integer throws with the popped
 * value in the message, and the counter is left unchanged.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Jump
  extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    Object obj = is.getDataStack().pop();
    if (obj instanceof Integer) {
      int i = ((Integer)obj).intValue();
      is.setProgramCounter(i);
    } else {
      throw new ForthException("Invalid jump location: " + obj);
    }
  }

  @Override
  public String getName() {
    return "JMP";
  }
}
