/*
 * Forth word "d-" subtracts the top Double from the second Double, so operand order matters. For
 * example 5.0 2.0 gives 3.0, not -3.0.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DMinus extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d-";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        is.getDataStack().push(c2 - c1);
    }

}
