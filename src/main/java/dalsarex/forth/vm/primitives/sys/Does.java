/*
 * Compile-time does> appends a DoDoes cell at here inside the definition being compiled. The code
 * that follows it becomes what words made by the latest create run.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Does extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    if (!is.isCompiling()) {
      throw new ForthException("cannot use \"does>\" while interpreting.");
    }
    
    is.getCurrentMemory().store(is.getHere(), new DoDoes());
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return "does>";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
