/*
 * Forth word "d<" tests whether the second Double is less than the top one. For example 2.0 3.0
 * pushes -1, while 3.0 2.0 pushes 0.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DLesser extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d<";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        // Forth flags: -1 is true, 0 is false
        is.getDataStack().push(c2.doubleValue() < c1.doubleValue() ? -1 : 0);
    }

}
