/*
 * Unconditional jump whose target is fixed when the instruction is built; running it just
 * overwrites the program counter.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class StaticJump extends AbstractPrimitive {
    /**
     * then and repeat build these when they patch placeholder cells, for example Jump 13 for a
     * leave when repeat sits at 12.
     */
    private int _addr;
    
    public StaticJump(int addr) {
        _addr=addr;
    }
    
    @Override
    public void execute(VmStatus is) throws ForthException {
        is.setProgramCounter(_addr);
    }
    @Override
    public String getName() {
        return "Jump "+_addr;
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
