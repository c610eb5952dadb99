/*
 * Forth word "d+" pops two Doubles and pushes their sum as a Double. Operand order does not matter
 * here, unlike "d-" or "d/".
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DPlus extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d+";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        is.getDataStack().push(c1 + c2);
    }

}
