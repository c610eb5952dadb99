/*
 * Compile-time ['] reads the next word and looks up its execution token. It compiles a
 * StaticPushData holding that token at here, so the definition pushes the token at run time
 * instead of calling the word.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.StaticPushData;

public class BracketTick extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    if (!is.isCompiling()) {
      throw new ForthException("Can't use ['] if you are not compiling.");
    }
      
    String wordName = is.getInputStream().readWord();
    // The name is checked before getExecutionToken so that an unknown name produces an error
    // message quoting it.
    if (!is.getCurrentDictionary().hasWord(wordName)) {
      throw new ForthException("Can't find \"" + wordName + "\"");
    }
    int xt = is.getCurrentDictionary().getExecutionToken(wordName);
    is.getCurrentMemory().store(
      is.getHere(),
      new StaticPushData(xt));
    is.setHere(is.getHere() + 1);
  }
    
  @Override
  public String getName() {
    return "[']";
  }
    
  @Override
  public boolean isImmediate() {
    return true;
  }
}
