/*
 * Forth word "dup" peeks at the top value and pushes that same reference again. The object is
 * shared between both slots, not copied.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Dup extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dup";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Object c = is.getDataStack().peek();
        is.getDataStack().push(c);
    }

}
