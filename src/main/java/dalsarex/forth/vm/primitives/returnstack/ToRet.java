/*
 * Compile-time word >r. During compilation it appends a PushRet cell at here and advances here by
 * one, so the definition moves a value from the data stack to the return stack when run.
 */
package dalsarex.forth.vm.primitives.returnstack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.PushRet;

public class ToRet extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    // Outside compilation there is no definition to append to, so any use throws.
    if (!is.isCompiling()) {
      throw new ForthException("Cannot use >r if you are not compiling.");
    }
    
    is.getCurrentMemory().store(
      is.getHere(), new PushRet());
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return ">r";
  }
  
  @Override
  public String getDocumentation() {
    return "( a -- r:a )";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
