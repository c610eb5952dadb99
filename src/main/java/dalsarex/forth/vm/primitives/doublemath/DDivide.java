/*
 * Forth word "d/" divides the second Double by the top Double. For example 7.0 2.0 gives 3.5, and
 * dividing by 0.0 gives Infinity or NaN.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DDivide extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d/";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        is.getDataStack().push(c2 / c1);
    }

}
