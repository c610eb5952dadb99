/*
 * Forth word "dexp" replaces the top Double with e raised to it, using Math.exp. For example 0.0
 * gives 1.0 and 1.0 gives about 2.718.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DExp extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dexp";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        is.getDataStack().push(Math.exp(c1));
    }

}
