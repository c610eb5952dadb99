/*
 * Forth word ".s" walks the data stack with its iterator without popping. It writes each value
 * followed by a space, the last one too. An empty stack writes nothing.
 */
package dalsarex.forth.vm.primitives.datastack;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.VmStatus;

public class DotS extends AbstractPrimitive {

    @Override
    public String getName() {
        return ".s";
    }

    @Override
    public void execute(VmStatus is) throws ForthException {
        for(Object o: is.getDataStack()) {
            is.getForthOutputStream().putObject(o);
            is.getForthOutputStream().putObject(" ");
        }
    }

}
