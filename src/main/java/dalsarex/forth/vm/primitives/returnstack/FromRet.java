/*
 * Compile-time word r>. During compilation it appends a PopRet cell at here and advances here by
 * one, so the definition moves a value from the return stack to the data stack when run.
 */
package dalsarex.forth.vm.primitives.returnstack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.PopRet;

public class FromRet extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    // Outside compilation there is no definition to append to, so any use throws.
    if (!is.isCompiling()) {
      throw new ForthException("Cannot use r> if you are not compiling.");
    }
    
    is.getCurrentMemory().store(
      is.getHere(), new PopRet());
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return "r>";
  }
  
  @Override
  public String getDocumentation() {
    return "( r:a -- a )";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
