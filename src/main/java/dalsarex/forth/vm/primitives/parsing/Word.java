/*
 * Reads the next word from the input stream and pushes it on the data stack as a string. Unlike
 * Parse, no delimiter is taken from the stack.
 */
package dalsarex.forth.vm.primitives.parsing;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Word extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    is.getDataStack().push(is.getInputStream().readWord());
  }

  @Override
  public String getName() {
    return "word";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
