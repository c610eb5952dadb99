/*
 * Pops a terminator character code from the data stack, then reads input characters one at a time
 * until that code or a 0 appears. It pushes the collected text as a string; the terminator is
 * consumed but not kept.
 */
package dalsarex.forth.vm.primitives.parsing;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Parse extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    int charEnd = ((Integer)is.getDataStack().pop()).intValue();

    StringBuffer sb=new StringBuffer();
    while (true) {
      int c=is.getInputStream().readChar();
      // A 0 from readChar also ends the loop. For example, terminator 41 on input "ab)c" pushes
      // "ab" and leaves "c" unread.
      if (c == charEnd || c==0) { break; }
      sb.append((char)c);
    }
    
    is.getDataStack().push(sb.toString());
  }

  @Override
  public String getName() {
    return "parse";
  }

  @Override
  public boolean isImmediate() {
    return false;
  }
}
