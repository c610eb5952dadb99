/*
 * Forth word "dmod" pushes the second Double modulo the top Double, using Java's %. The result
 * keeps the dividend's sign, so -7.0 3.0 gives -1.0.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DMod extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dmod";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        is.getDataStack().push(c2 % c1);
    }

}
