/*
 * Forth word "swap" exchanges the top two data-stack values. It pops both, then pushes them back
 * in reverse order, so 1 2 becomes 2 1.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Swap extends AbstractPrimitive {

    @Override
    public String getName() {
        return "swap";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Object c2 = is.getDataStack().pop();
        Object c1 = is.getDataStack().pop();
        is.getDataStack().push(c2);
        is.getDataStack().push(c1);
    }

}
