/*
 * Forth word "." pops the top data-stack value and writes it to the VM's Forth output stream, so
 * the value is removed rather than copied.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class Dot extends AbstractPrimitive {

    @Override
    public String getName() {
        return ".";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        Object c = is.getDataStack().pop();
        is.getForthOutputStream().putObject(c);
    }

}
