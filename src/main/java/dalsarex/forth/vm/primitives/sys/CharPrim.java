/*
 * Compile-time [char] reads the next word and compiles, at here, a push of the code of its first
 * character. For example, "[char] abc" compiles a push of 97.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticPushData;

public class CharPrim extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    if (!is.isCompiling()) {
      throw new ForthException("You can't use [char] if you are not compiling.");
    }
    
    String wordName = is.getInputStream().readWord();
    // Only the first character counts; the rest of the word is ignored.
    Integer charCode = new Integer(wordName.charAt(0));
    is.getCurrentMemory().store(
      is.getHere(),
      new StaticPushData(charCode));
    is.setHere(is.getHere() + 1);

  }
  
  @Override
  public String getName() {
    return "[char]";
  }
  
  @Override
  public boolean isImmediate() {
    return true;
  }
}
