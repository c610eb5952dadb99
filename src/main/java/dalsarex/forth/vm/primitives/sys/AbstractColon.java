/*
 * Starts a colon definition. It reads the new word's name, registers it in the active vocabulary
 * at the current here address, turns compiling on and stores a marker Comment as the definition's
 * first cell. Semicolon later clears the compiling flag.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

abstract public class AbstractColon
  extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    String wordName=is.getInputStream().readWord();
    is.getCurrentDictionary().getActiveVocabulary().registerWord(
      wordName,
      is.getHere(),
      isCreatedWordImmediate());
    
    is.setCompiling(true);
    
    // The marker sits at the registered address, so running the word first executes this no-op.
    // For the name "sq" the cell holds "Colondef sq".
    is.getCurrentMemory().store(is.getHere(),
      new Comment("Colondef " + wordName));
    is.setHere(is.getHere() + 1);
  }

  @Override
  public boolean isImmediate() {
    return true;
  }
  
  /**
   * Subclasses decide only whether the word being defined is registered as immediate.
   */
  abstract public boolean isCreatedWordImmediate();
}
