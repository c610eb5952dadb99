/*
 * Forth word "dtruncate" pops a Double and pushes an Integer that drops the fraction, truncating
 * toward zero.
 */
package dalsarex.forth.vm.primitives.doublemath;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DTruncate extends AbstractPrimitive {

    @Override
    public String getName() {
        return "dtruncate";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Double c1 = (Double) is.getDataStack().pop();
        // longValue cuts toward zero, so -2.7 gives -2 and 2.7 gives 2. The long is then narrowed
        // to int.
        Integer c2 = (int) c1.longValue();
        is.getDataStack().push(c2);
    }

}
