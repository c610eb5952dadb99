/*
 * Pops an execution token and runs it at once through a temporary StaticCall, the same call cell
 * that CompileComma stores in memory.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticCall;

public class Execute extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    Integer xt = (Integer)is.getDataStack().pop();
    new StaticCall(xt).execute(is);
  }
  @Override
  public String getName() {
    return "execute";
  }
}
