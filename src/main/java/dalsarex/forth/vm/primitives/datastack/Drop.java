/*
 * Forth word "drop" pops the top data-stack value and discards it. The stack shrinks by one and
 * nothing is written.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Drop extends AbstractPrimitive {

    @Override
    public String getName() {
        return "drop";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        is.getDataStack().pop();
    }

}
