/*
 * Compile-time literal pops a value of any type and compiles a StaticPushData of it at here, so
 * the definition pushes that value when run.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticPushData;

public class Literal extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    // This check runs before the pop, so a failed use leaves the data stack unchanged.
    if (!is.isCompiling()) {
      throw new ForthException("Cannot use literal if you are not compiling");
    }
    Object value = is.getDataStack().pop();
    is.getCurrentMemory().store(is.getHere(), new StaticPushData(value));
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return "literal";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
