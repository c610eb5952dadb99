/*
 * Conditional branch used by if: it takes a flag from the data stack and jumps to a fixed address
 * only when that flag is zero.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class StaticJumpZero extends AbstractPrimitive {
    private int _addr;
    
    public StaticJumpZero(int addr) {
        _addr=addr;
    }
    
    @Override
    public void execute(VmStatus is) throws ForthException {
        Integer flag = (Integer)is.getDataStack().pop();
        // A nonzero flag leaves the program counter alone, so execution falls into the true
        // branch; the cast requires the flag to be an Integer.
        if (flag==0)
            is.setProgramCounter(_addr);
    }
    @Override
    public String getName() {
        return "JumpZero "+_addr;
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
