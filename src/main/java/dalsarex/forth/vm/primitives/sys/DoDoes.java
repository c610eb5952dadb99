/*
 * Run-time half of does>. It finds the most recent create mark below here and patches that word so
 * that, after pushing its data address, it jumps to a two-cell stub compiled at here. The stub
 * jumps to the program counter as it is while this cell runs. The program counter is then moved
 * forward to the next ReturnPrimitive, so the code after does> is skipped on this run.
 */
package dalsarex.forth.vm.primitives.sys;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.ReturnPrimitive;
import dalsarex.forth.vm.primitives.StaticJump;
import dalsarex.forth.vm.primitives.StaticPushRet;

public class DoDoes extends AbstractPrimitive {
  @Override
  public void execute(VmStatus is) throws ForthException {
    int latestCreate=-1;
    // Scanning backwards from just below here makes the nearest mark win. With marks at 100 and
    // 200 and here at 210, 200 is picked.
    for (int i=is.getHere()-1; i>=0; i--) {
      if (is.getCurrentMemory().get(i) instanceof Comment) {
        Comment c=(Comment)is.getCurrentMemory().get(i);
        if (c.getContents().equals("create mark")) {
          latestCreate = i;
          break;
        }
      }
    }
    if (latestCreate == -1) {
      throw new ForthException("Cannot find latest create definition");
    }
    
    // With the mark at 100, cell 102 pushes 104 on the return stack, cell 103 jumps to the stub
    // and cell 104 returns. The data push at 101 is kept.
    is.getCurrentMemory().store(latestCreate + 2,
      new StaticPushRet(latestCreate + 4));
    is.getCurrentMemory().store(latestCreate + 3,
      new StaticJump(is.getHere()));
    is.getCurrentMemory().store(latestCreate + 4,
      new ReturnPrimitive());
    
    is.getCurrentMemory().store(is.getHere(),
      new Comment("Created by does>"));
    is.setHere(is.getHere() + 1);
    // The stub jumps back into the defining word's code at the current program counter.
    is.getCurrentMemory().store(is.getHere(),
        new StaticJump(is.getProgramCounter()));
    is.setHere(is.getHere() + 1);
    
    // If the counter already points at a ReturnPrimitive, it is not moved.
    while (true) {
      if (is.getCurrentMemory().get(is.getProgramCounter()) instanceof ReturnPrimitive) {
        break;
      }
      is.setProgramCounter(is.getProgramCounter()+1);
    }
  }

  @Override
  public String getName() {
    return "dodoes";
  }
}
