/*
 * Forth word "dround" pops a Double and rounds it with Math.round. Ties go upward, so 2.5 gives 3
 * and -2.5 gives -2.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DRound extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dround";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        // Math.round returns a long, which is narrowed to int so that an Integer is pushed.
        Integer value = (int) Math.round((Double) is.getDataStack().pop());
        is.getDataStack().push(value);
    }

}
