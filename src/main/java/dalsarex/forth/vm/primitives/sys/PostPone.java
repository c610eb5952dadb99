/*
 * Compile-time postpone reads the next word and compiles a StaticCall to its execution token at
 * here. The word is therefore called when the definition runs, even if it is immediate, rather
 * than while compiling.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticCall;

public class PostPone
  extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    if (!is.isCompiling()) {
      throw new ForthException("Can't use postpone if you are not compiling.");
    }
    
    // The name is the next word of input, the one following postpone.
    String wordName=is.getInputStream().readWord();
    int xt = is.getCurrentDictionary().getExecutionToken(wordName);
    
    is.getCurrentMemory().store(is.getHere(), new StaticCall(xt));
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return "postpone";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
