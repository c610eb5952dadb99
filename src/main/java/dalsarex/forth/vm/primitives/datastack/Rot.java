/*
 * Forth word "rot" moves the third value to the top.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Rot  extends AbstractPrimitive {

    @Override
    public String getName() {
        return "rot";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        // The three pops take the values top first, so with 1 2 3 pushed the stack becomes 2 3 1.
        Object c3 = is.getDataStack().pop();
        Object c2 = is.getDataStack().pop();
        Object c1 = is.getDataStack().pop();
        
        is.getDataStack().push(c2);
        is.getDataStack().push(c3);
        is.getDataStack().push(c1);
    }

}
