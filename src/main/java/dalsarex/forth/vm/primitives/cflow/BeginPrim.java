/*
 * Compile-time word that opens a begin/repeat loop by recording the current compile address on the
 * control stack; it emits no code of its own.
 */
package dalsarex.forth.vm.primitives.cflow;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;

public class BeginPrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"begin\" is valid only in compiler mode");
        }
        // The marker's address is the next cell to be compiled, so repeat's backward jump lands on
        // the first instruction of the loop body; if here is 5, the loop restarts at 5.
        is.getControlStack().add(new StackMarker("begin", is.getHere()));
    }
    @Override
    public String getName() {
        return "begin";
    }
    
    /**
     * Being immediate, it runs while a definition is compiled and is not stored into it.
     */
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "immediate\n"+
            "This will start a cycle that will be ended by the \"repeat word\"\n"+
            "Please see \"repeat\"";
    }
}
