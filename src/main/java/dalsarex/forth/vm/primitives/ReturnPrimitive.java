/*
 * Ends a call by taking the address saved on the return stack, moving it to the data stack, and
 * then running a new Jump primitive against the same status.
 */
package dalsarex.forth.vm.primitives;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.sys.Jump;

public class ReturnPrimitive extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        // The cast expects an Integer on top of the return stack; unlike popret, no emptiness
        // check is made first.
        Integer returnAddress = (Integer)is.getReturnStack().pop();
        is.getDataStack().push(returnAddress);
        new Jump().execute(is);
    }
    @Override
    public String getName() {
        return "return";
    }
    
    @Override
    public String getDocumentation() {
        return "This is an internal primitive and doesn't corrispond to any forth word";
    }
}
