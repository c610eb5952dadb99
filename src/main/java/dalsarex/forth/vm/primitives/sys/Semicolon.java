/*
 * Ends a definition started by a colon definer. It appends a ReturnPrimitive at here, advances
 * here and clears the compiling flag. It never checks that compiling was on, so it appends the
 * return in either state.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.Memory;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.ReturnPrimitive;

public class Semicolon extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    Memory mem = is.getCurrentMemory();

    mem.store(is.getHere(), new ReturnPrimitive());
    is.setHere(is.getHere() + 1);
    is.setCompiling(false);
  }

  @Override
  public String getName() {
    return ";";
  }
  
  @Override
  public String getDocumentation() {
    return "The column definition must be ended with \";\"";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
