/*
 * Forth word "d*" pops two Doubles and pushes their product as a Double. For example 3.0 2.5 gives
 * 7.5 on the stack.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DMultiply extends AbstractPrimitive {

    @Override
    public String getName() {
        return "d*";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        Double c2 = (Double) is.getDataStack().pop();
        is.getDataStack().push(c2 * c1);
    }

}
