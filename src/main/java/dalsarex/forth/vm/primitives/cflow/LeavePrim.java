/*
 * Compile-time word for leaving a begin/repeat loop early: it reserves a cell and marks it on the
 * control stack, and repeat later fills that cell with a jump.
 */
package dalsarex.forth.vm.primitives.cflow;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.AbstractPrimitive;
import dalsarex.forth.vm.StackMarker;
import dalsarex.forth.vm.VmStatus;
import dalsarex.forth.vm.primitives.sys.Comment;

public class LeavePrim extends AbstractPrimitive {
    @Override
    public void execute(VmStatus is) throws ForthException {
        if (!is.isCompiling()) {
            throw new ForthException("\"leave\" is valid only in compiler mode");
        }
        
        // Any number of leave markers may sit above the begin marker, and repeat patches each one.
        // If an if structure lies in between, then puts the leave markers back so the enclosing
        // repeat still finds them.
        is.getControlStack().add(new StackMarker("leave", is.getHere()));
        // The Comment only holds the slot until repeat overwrites it with a StaticJump.
        is.getCurrentMemory().store(is.getHere(), new Comment("leave here"));
        is.setHere(is.getHere()+1);        
    }
    @Override
    public String getName() {
        return "leave";
    }
    
    @Override
    public boolean isImmediate() {
        return true;
    }
    
    @Override
    public String getDocumentation() {
        return "immediate\n"+
            "Compile the code to leave from a \"begin\"--\"repeat\" loop\n";
    }
}
