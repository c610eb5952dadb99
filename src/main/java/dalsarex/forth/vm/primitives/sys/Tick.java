/*
 * Reads the next word and pushes its execution token on the data stack, where Execute or compile,
 * can use it. It is not immediate, unlike ['], which compiles the token instead.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Tick extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    String wordName = is.getInputStream().readWord();
    is.getDataStack().push(is.getCurrentDictionary().getExecutionToken(wordName));
  }

  @Override
  public String getName() {
    return "'";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
