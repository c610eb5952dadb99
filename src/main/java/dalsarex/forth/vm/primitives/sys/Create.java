/*
 * Defines a word whose body is five cells: a create mark, a push of the data field address, a
 * return and two no-op placeholders. The data field starts right after them. DoDoes later finds
 * the mark by its text and rewrites the last three cells.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.ReturnPrimitive;
import dalsarex.forth.vm.primitives.StaticPushData;

public class Create extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    String wordName = is.getInputStream().readWord();
    is.getCurrentDictionary().getActiveVocabulary().registerWord(
      wordName,
      is.getHere(),
      false);
    
    is.getCurrentMemory().store(is.getHere(), new Comment("create mark"));
    is.setHere(is.getHere() + 1);
    
    // With the word registered at 100, this cell sits at 101 and pushes 105, the first cell after
    // the five-cell header.
    is.getCurrentMemory().store(
      is.getHere(),
      new StaticPushData(is.getHere() + 4));
    is.setHere(is.getHere() + 1);
    
    is.getCurrentMemory().store(
      is.getHere(),
      new ReturnPrimitive());
    is.setHere(is.getHere() + 1);
    
    // In that example the two nops fill cells 103 and 104, leaving room for DoDoes to patch in a
    // jump and a final return.
    is.getCurrentMemory().store(
      is.getHere(),
      new Comment("nop"));
    is.setHere(is.getHere() + 1);
    
    is.getCurrentMemory().store(
      is.getHere(),
      new Comment("nop"));
    is.setHere(is.getHere() + 1);
  }

  @Override
  public String getName() {
    return "create";
  }
  
  @Override
  public boolean isImmediate() {
    return false;
  }
}
