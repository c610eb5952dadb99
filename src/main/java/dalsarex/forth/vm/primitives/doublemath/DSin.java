/*
 * Forth word "dsin" replaces the top value, which must be a Double, with its sine in radians,
 * using Math.sin.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DSin extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dsin";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        is.getDataStack().push(Math.sin(c1));
    }

}
