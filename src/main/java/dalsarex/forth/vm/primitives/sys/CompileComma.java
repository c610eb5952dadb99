/*
 * Pops an execution token and compiles a StaticCall to it at here, then advances here by one. It
 * never reads the compiling flag, so it acts the same in either state.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticCall;

public class CompileComma extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    int xt = ((Integer)is.getDataStack().pop()).intValue();

    // Store the primitive inside the memory.
    is.getCurrentMemory().store(is.getHere(), new StaticCall(xt));
    is.setHere(is.getHere() + 1);
  }
    
  @Override
  public String getName() {
    return "compile,";
  }
}
