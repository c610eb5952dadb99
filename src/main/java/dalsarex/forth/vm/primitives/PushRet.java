/*
 * Moves the top value of the data stack onto the return stack, mirroring popret, so code can park
 * a value out of the data stack's way.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class PushRet extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        // An empty data stack raises a ForthException before any pop is tried.
        if (is.getDataStack().size() == 0) {
            throw new ForthException("Underflow on data stack");
        }
        
        Object obj = is.getDataStack().pop();
        is.getReturnStack().push(obj);
    }
    @Override
    public String getName() {
        return "pushret";
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
