/*
 * Forth word "length" pushes the data stack's current size. The size is read before the push, so
 * an empty stack ends up holding a single 0.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Length extends AbstractPrimitive {

    @Override
    public String getName() {
        return "length";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        is.getDataStack().push(is.getDataStack().size());
    }

}
