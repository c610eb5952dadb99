/*
 * Moves the top value of the return stack onto the data stack, the inverse of pushret; it is an
 * internal step, not a user-facing word.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class PopRet extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        // Checking the size first turns an empty return stack into a ForthException before any pop
        // is tried.
        if (is.getReturnStack().size() == 0) {
            throw new ForthException("Underflow on return stack");
        }
        
        Object obj = is.getReturnStack().pop();
        is.getDataStack().push(obj);
    }
    @Override
    public String getName() {
        return "popret";
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
