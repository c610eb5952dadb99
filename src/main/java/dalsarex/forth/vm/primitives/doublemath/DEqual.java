/*
 * Forth word "d=" pops two Doubles and pushes the Integer flag from an exact primitive comparison.
 * Because of that comparison, NaN never equals anything, itself included.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DEqual extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d=";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        double c1 = (Double)is.getDataStack().pop();
        double c2 = (Double)is.getDataStack().pop();
        // Forth flags: -1 is true, 0 is false
        is.getDataStack().push(c1 == c2 ? -1 : 0);
    }

}
